/*
 * Dialog that offers PDF or image export, plus a close button. Only Builder.build() sets isInit,
 * so any other instance dismisses itself as soon as initView runs. Each export button dismisses
 * the dialog first and then runs the callback given to setListener. If setListener was never
 * called, those callbacks do nothing.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs

import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseDialogFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.DialogExportBinding

import io.github.drararo.quickie.utils.setOnUnDoubleClick

class ExportDialog : BaseDialogFragment<DialogExportBinding>(DialogExportBinding::inflate) {
    /**
     * Stays false for any instance that was not returned by Builder.build(), and initView uses
     * that to close such instances.
     */
    private var isInit = false

    override fun initView() {
        if (isInit.not()) {
            dismiss()
        }
    }

    override fun initActionView() {
        binding.btnClose.setOnUnDoubleClick {
            dismiss()
        }
        binding.btnPDF.setOnUnDoubleClick {
            dismiss()
            onPdfClick()
        }
        binding.btnImage.setOnUnDoubleClick {
            dismiss()
            onImageClick()
        }
    }

    /**
     * Defaults to a no-op lambda, so clicks are harmless before setListener assigns real handlers.
     */
    private var onPdfClick: () -> Unit = {}
    private var onImageClick: () -> Unit = {}


    class Builder {
        /**
         * Each Builder wraps one dialog, so calling build() again returns the same instance.
         */
        private val dialog = ExportDialog()

        fun setListener(
            onPdfClick: () -> Unit,
            onImageClick: () -> Unit,
        ): Builder {
            dialog.onPdfClick = onPdfClick
            dialog.onImageClick = onImageClick
            return this
        }

        fun build(): ExportDialog {
            dialog.isInit = true
            return dialog
        }
    }
}
