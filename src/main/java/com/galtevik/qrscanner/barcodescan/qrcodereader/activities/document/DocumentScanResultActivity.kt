/*
 * Shows the pages of one document scan, lets the user rename it and saves it under that name. The
 * scan result is not put in the intent: createIntent stores it in the companion's `result` and
 * sets a flag, and isFinishNow returns true when that flag is missing, so the screen must be
 * started through createIntent. initView lists each page image and sets a default name, and the
 * rename dialog can replace it. Saving goes through DocumentScanHelper. On success it runs
 * loadAndShowInterOther, then opens DocumentSavedActivity with the name and finishes; on failure
 * it shows a toast.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.document.DocPageAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityDocumentScanResultBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.RenameDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterOther
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document.DocumentScanHelper
import io.github.drararo.quickie.utils.setOnUnDoubleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentScanResultActivity :
    BaseActivity<ActivityDocumentScanResultBinding>(ActivityDocumentScanResultBinding::inflate) {

    /**
     * The setter is private, so only this activity changes the name, and each change is copied
     * into the title view. Setting the same value again does nothing.
     */
    var fileName: String = ""
        private set(value) {
            if (field == value) return
            field = value
            binding.tvTitle.text = fileName
        }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    // Only valid when started through createIntent, which hands over the scan result
    override fun isFinishNow(): Boolean {
        return !intent.getBooleanExtra(IS_BY_CREATE_INTENT, false)
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.tvTitle.isSelected = true
        // If `result` is null, no list is shown, but the default title is still set below.
        result?.pages?.let { list ->
            binding.rcvItems.adapter = DocPageAdapter(Glide.with(this), list.map { it.imageUri })
            binding.rcvItems.layoutManager = LinearLayoutManager(this)
        }
        // For example, a clock reading of 1700000000000 ms gives "Document_1700000000000".
        fileName = "Document_${System.currentTimeMillis()}"
    }

    override fun initActionView() {
        binding.btnBack.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnRename.setOnUnDoubleClick {
            // The dialog's text goes through the fileName setter, so the title updates at once.
            RenameDialog().init {
                fileName = it
            }.show(supportFragmentManager, RenameDialog::class.simpleName)
        }
        binding.btnSave.setOnUnDoubleClick {
            // `result` is copied into a local because a mutable companion property cannot be
            // smart-cast after the null check.
            val res = result
            if (res == null) {
                Toast.makeText(this, getString(R.string.has_error_while_save_document), Toast.LENGTH_SHORT).show()
            } else {
                DocumentScanHelper.saveToAppFolder(
                    this@DocumentScanResultActivity,
                    fileName,
                    res,
                    onSuccess = {
                        lifecycleScope.launch {
                            // Launching in lifecycleScope ties this work to the activity, so it is
                            // cancelled once the activity is destroyed. withContext(Main) makes
                            // sure the UI calls run on the main thread.
                            withContext(Dispatchers.Main) {
                                // The saved screen opens only after loadAndShowInterOther invokes
                                // this callback.
                                loadAndShowInterOther(binding.vShowInterAds) {
                                    val intent = Intent(
                                        this@DocumentScanResultActivity,
                                        DocumentSavedActivity::class.java
                                    )
                                    // The extra key is a literal here, so the receiving screen
                                    // must read the same string.
                                    intent.putExtra("file_name_extra_key", fileName)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    },
                    onFailure = {
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    this@DocumentScanResultActivity,
                                    getString(R.string.has_error_while_save_document),
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    },
                )
            }
        }
    }

    override fun initData() {

    }

    companion object {
        private const val IS_BY_CREATE_INTENT = "is_by_create_intent"

        /**
         * A single static slot shared by every instance. Each createIntent call overwrites it, so
         * a later scan replaces the pages that an earlier screen would read.
         */
        private var result: GmsDocumentScanningResult? = null

        fun createIntent(
            mContext: Context,
            result: GmsDocumentScanningResult
        ): Intent {
            return Intent(
                mContext, DocumentScanResultActivity::class.java
            ).apply {
                putExtra(IS_BY_CREATE_INTENT, true)
                // `this@Companion` is needed because the parameter named `result` shadows the
                // property.
                this@Companion.result = result
            }
        }
    }
}
