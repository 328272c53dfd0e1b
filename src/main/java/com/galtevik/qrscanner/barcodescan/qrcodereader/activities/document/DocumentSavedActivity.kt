/*
 * Shows a saved scanned document and lets the user open, share or export it. The activity reads a
 * file name from its launching intent. initData loads the matching DocumentModel on the IO
 * dispatcher into a nullable field, and the save, share and export buttons each read and
 * null-check that field before acting. While it is still null, for instance before the load
 * returns, each button shows an error toast instead. Back and the home icon both finish the
 * activity, and a native ad is requested on every resume when remote config enables it.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document

import android.content.Intent
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityDocumentSavedBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.ExportDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.ShareDialog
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

class DocumentSavedActivity :
    BaseActivity<ActivityDocumentSavedBinding>(ActivityDocumentSavedBinding::inflate) {
    /**
     * Lazy, so the extra is read on first use; it is null when the launcher omitted
     * "file_name_extra_key", and initData then leaves doc null.
     */
    private val fileName: String? by lazy {
        intent.getStringExtra("file_name_extra_key")
    }

    /**
     * Set by the coroutine in initData and read by the button handlers; it stays null until that
     * load returns, so an early tap shows the error toast.
     */
    private var doc: DocumentModel? = null

    /**
     * Registered in initView with this activity as lifecycle owner; system back and the home icon
     * both end here in finish().
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Loading runs off the main thread; the assignment happens after withContext returns,
            // back on lifecycleScope's main dispatcher.
            doc = withContext(Dispatchers.IO){
                fileName?.let { DocumentScanHelper.getDocument(this@DocumentSavedActivity, it) }
            }
        }
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun initActionView() {
        // Goes through the dispatcher so the home icon takes the same path as system back,
        // reaching the callback's finish().
        binding.ivHome.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnSave.setOnUnDoubleClick {
            // A local val gives a stable value that smart-casts to non-null, which the mutable
            // field itself cannot.
            val doc = doc
            if (doc == null){
                Toast.makeText(
                    this,
                    getString(R.string.has_error_while_get_document),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnUnDoubleClick
            }
            // Forwards the same file name key this activity received, so ViewDocumentActivity can
            // load the document itself.
            val intent = Intent(this, ViewDocumentActivity::class.java)
            intent.putExtra("file_name_extra_key", fileName)
            startActivity(intent)
        }

        binding.btnShare.setOnUnDoubleClick {
            val doc = doc
            if (doc == null){
                Toast.makeText(
                    this,
                    getString(R.string.has_error_while_get_document),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnUnDoubleClick
            }
            ShareDialog.Builder()
                .setListener(
                    onPdfClick = { DocumentScanHelper.sharePdf(this, doc) },
                    onImageClick = { DocumentScanHelper.shareImages(this, doc) }
                )
                .build()
                .show(supportFragmentManager, ShareDialog::class.simpleName)
        }

        binding.btnExport.setOnUnDoubleClick {
            val doc = doc
            if (fileName == null || doc == null){
                Toast.makeText(
                    this,
                    getString(R.string.has_error_while_get_document),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnUnDoubleClick
            }
            ExportDialog.Builder()
                .setListener(
                    onPdfClick = {
                        DocumentScanHelper.exportPdf(this, doc){
                            // withContext(Dispatchers.Main) keeps the toast on the main thread
                            // whatever thread runs the callback; the boolean it chooses between
                            // the success and error messages.
                            lifecycleScope.launch {
                                withContext(Dispatchers.Main){
                                    Toast.makeText(
                                        this@DocumentSavedActivity,
                                        getString(
                                            if (it) R.string.exported
                                            else R.string.has_error_while_exporting
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    },
                    onImageClick = {
                        DocumentScanHelper.exportImages(this, doc){
                            // Unlike the PDF path, the message here does not depend on the
                            // callback's argument.
                            lifecycleScope.launch {
                                withContext(Dispatchers.Main){
                                    Toast.makeText(
                                        this@DocumentSavedActivity,
                                        getString(R.string.exported),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                )
            .build()
            .show(supportFragmentManager, ExportDialog::class.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is requested again after returning from another activity
        // such as ViewDocumentActivity.
        showNative()
    }

    // Native ad is shown only when enabled by remote config
    private fun showNative() {
        // Only the value 1 enables the ad; any other value returns early and leaves frNative at
        // its layout visibility.
        if (RemoteConfig.remoteNativeOther != 1L) return
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeOtherModel,
            binding.frNative,
            GoogleENative.UNIFIED_MEDIUM,
            R.layout.custom_ads_template_medium
        )
    }
}
