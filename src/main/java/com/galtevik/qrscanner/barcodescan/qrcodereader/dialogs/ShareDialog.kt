/*
 * Dialog that offers PDF or image sharing, plus a close button. Its setup matches ExportDialog:
 * only Builder.build() sets isInit, and initView dismisses any instance without it. Clicking a
 * format closes the dialog, then calls the matching lambda from setListener.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs

import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseDialogFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.DialogShareBinding

import io.github.drararo.quickie.utils.setOnUnDoubleClick

class ShareDialog : BaseDialogFragment<DialogShareBinding>(DialogShareBinding::inflate) {
    /**
     * False unless build() ran, and initView closes the dialog while it is false.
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
     * No-op defaults keep the buttons from failing when setListener was skipped.
     */
    private var onPdfClick: () -> Unit = {}
    private var onImageClick: () -> Unit = {}

    class Builder {
        /**
         * The dialog is created with the Builder, so repeated build() calls share one instance.
         */
        private val dialog = ShareDialog()

        fun setListener(
            onPdfClick: () -> Unit,
            onImageClick: () -> Unit,
        ): Builder {
            dialog.onPdfClick = onPdfClick
            dialog.onImageClick = onImageClick
            return this
        }

        fun build(): ShareDialog {
            dialog.isInit = true
            return dialog
        }
    }
}
