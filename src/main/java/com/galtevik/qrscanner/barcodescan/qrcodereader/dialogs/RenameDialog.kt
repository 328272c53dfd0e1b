/*
 * Dialog that asks for a file name and passes it to the callback given to init. An instance that
 * was never set up through init dismisses itself in initView. On save, blank text or a name
 * rejected by DocumentScanHelper.validate shows a toast and keeps the dialog open. A name that
 * passes closes the dialog and is then handed to the callback.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs

import android.widget.Toast

import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseDialogFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.DialogRenameBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document.DocumentScanHelper

import io.github.drararo.quickie.utils.setOnUnDoubleClick

class RenameDialog : BaseDialogFragment<DialogRenameBinding>(DialogRenameBinding::inflate) {
    private var isInit = false
    /**
     * No-op default, so save does nothing useful unless init supplied a callback.
     */
    private var onSaveClick: (String) -> Unit = {}

    fun init(
        onSaveClick: (String) -> Unit,
    ): RenameDialog {
        // init must run before the dialog is shown, because initView dismisses any instance where
        // isInit is still false.
        isInit = true
        this.onSaveClick = onSaveClick
        return this
    }

    override fun initView() {
        if (isInit.not()) {
            dismiss()
        }
    }

    override fun initActionView() {
        binding.btnCancel.setOnUnDoubleClick {
            dismiss()
        }
        binding.btnSave.setOnUnDoubleClick {
            // Trimming first means "  report  " is checked and delivered as "report", and
            // whitespace-only input counts as blank.
            val value = binding.edtName.text.toString().trim()
            if (value.isBlank()) {
                Toast.makeText(requireContext(), getString(R.string.file_name_cannot_blank), Toast.LENGTH_SHORT).show()
            } else if (DocumentScanHelper.validate(requireContext(), value)) {
                dismiss()
                onSaveClick(value)
            } else {
                Toast.makeText(requireContext(), getString(R.string.file_name_is_duplicated), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
