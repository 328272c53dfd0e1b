/*
 * Shows one scanned document, looked up by the name passed in the launching intent, as a vertical
 * list of page images, and offers share, rename, export and delete actions from a bottom sheet.
 * initView loads the document off the main thread into doc and binds it. The more button reads
 * that field, so before loading finishes, or after it fails, it shows an error toast instead.
 * Helper callbacks are moved back onto the main thread through lifecycleScope before they touch
 * views. A successful rename reloads and rebinds the document, and a successful delete closes the
 * screen.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.document.DocPageAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bottomsheets.DocMoreBottomSheet
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityViewDocumentBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.RenameDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.document.DocumentModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document.DocumentScanHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative
import io.github.drararo.quickie.utils.setOnUnDoubleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewDocumentActivity :
    BaseActivity<ActivityViewDocumentBinding>(ActivityViewDocumentBinding::inflate) {
    /**
     * Read from the intent on first access. It is null when the launcher set no extra, and that
     * case ends in the same error toast as a failed lookup.
     */
    private val fileName by lazy {
        intent.getStringExtra("file_name_extra_key")
    }
    /**
     * Null until the load in initView completes, and stays null if that load fails. A successful
     * rename replaces it with the reloaded document.
     */
    private var doc: DocumentModel? = null
    /**
     * Registered in initView against this activity's lifecycle. The on-screen back button also
     * goes through the dispatcher, so system back and that button both end here.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The lookup runs on IO. Assigning doc and binding run back on lifecycleScope's main
        // dispatcher, and the coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            doc = withContext(Dispatchers.IO) {
                // A missing file name gives null without calling the helper.
                fileName?.let {
                    return@withContext DocumentScanHelper.getDocument(this@ViewDocumentActivity, it)
                } ?: run {
                    return@withContext null
                }
            }
            doc?.let {
                bind(it)
            } ?: run {
                Toast.makeText(this@ViewDocumentActivity, getString(R.string.has_error_while_get_document), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initActionView() {
        binding.btnBack.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // A tap before loading completes, or after it failed, finds doc null and only shows the
        // toast.
        binding.btnMore.setOnUnDoubleClick {
            doc?.let {
                showMore(it)
            } ?: run {
                Toast.makeText(this@ViewDocumentActivity, getString(R.string.has_error_while_get_document), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs on every resume, so the ad is requested again each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        showNative()
    }

    private fun showMore(document: DocumentModel) {
        val docMoreBottomSheet = DocMoreBottomSheet()
        // Each index the sheet reports maps to one action. Indexes outside 0 to 5 match no branch
        // and do nothing.
        docMoreBottomSheet.init { index ->
            when (index) {
                0 -> {
                    DocumentScanHelper.sharePdf(this, document)
                }

                1 -> {
                    DocumentScanHelper.shareImages(this, document)
                }

                2 -> {
                    rename(document)
                }

                3 -> {
                    // The result is posted through lifecycleScope onto the main thread before the
                    // toast, whichever thread the helper calls back on.
                    DocumentScanHelper.exportPdf(this, document) { isExported ->
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                if (isExported) {
                                    Toast.makeText(this@ViewDocumentActivity, getString(
                                        R.string.exported), Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(this@ViewDocumentActivity, getString(R.string.has_error_while_exporting), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

                4 -> {
                    // This callback's argument is not checked, so the exported message is shown
                    // whenever the helper calls back.
                    DocumentScanHelper.exportImages(this, document) {
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(this@ViewDocumentActivity, getString(
                                    R.string.exported), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                5 -> {
                    delete(document)
                }
            }
        }
        docMoreBottomSheet.show(supportFragmentManager, DocMoreBottomSheet::class.simpleName)
    }

    /**
     * On success the screen finishes, because the document it shows has been removed.
     */
    private fun delete(doc: DocumentModel) {
        DocumentScanHelper.delete(this, doc) { isDeleted ->
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    if (isDeleted) {
                        Toast.makeText(this@ViewDocumentActivity, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@ViewDocumentActivity, getString(R.string.has_error_while_deleting), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun rename(doc: DocumentModel) {
        val renameDialog = RenameDialog()
        // The callback acts on the doc passed in here, and the new name becomes the key for the
        // reload below.
        renameDialog.init { newName ->
            DocumentScanHelper.rename(this, doc, newName) { isRenamed ->
                lifecycleScope.launch {
                    // The document is read again, so the pages and later actions use the renamed
                    // files.
                    val renamed = if (isRenamed) withContext(Dispatchers.IO) {
                        // The helper looks up the document by its new name, the same way initView
                        // looks it up by the intent's name.
                        DocumentScanHelper.getDocument(this@ViewDocumentActivity, newName)
                    } else null
                    withContext(Dispatchers.Main) {
                        if (isRenamed) {
                            // If the reload returns null, doc becomes null while the old pages
                            // stay on screen. Later taps on the more button then show the error
                            // toast.
                            this@ViewDocumentActivity.doc = renamed
                            renamed?.let { bind(it) }

                            Toast.makeText(this@ViewDocumentActivity, getString(R.string.renamed), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@ViewDocumentActivity, getString(R.string.has_error_while_renaming), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        renameDialog.show(supportFragmentManager, RenameDialog::class.simpleName)
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever a previous bind set.
     * Rename relies on this to show the reloaded pages.
     */
    private fun bind(document: DocumentModel) {
        binding.tvName.text = document.name
        // A TextView only runs a marquee ellipsize while selected, so a long name scrolls if the
        // layout asks for marquee.
        binding.tvName.isSelected = true

        val adapter = DocPageAdapter(Glide.with(this), document.images)
        binding.rcvPages.adapter = adapter
        binding.rcvPages.layoutManager = LinearLayoutManager(this)
    }

    private fun showNative() {
        // Any flag value other than 1 skips loading and leaves the container as the layout defines
        // it.
        if (RemoteConfig.remoteNativeOther != 1L) return

        val frNative = binding.frNative
        frNative.visible()

        AdmobLib.loadAndShowNative(
            activity = this,
            adModel = AdsManager.nativeOtherModel,
            container = frNative,
            style = GoogleENative.UNIFIED_SMALL,
            layout = R.layout.admob_ad_template_small_custom,
        )
    }
}
