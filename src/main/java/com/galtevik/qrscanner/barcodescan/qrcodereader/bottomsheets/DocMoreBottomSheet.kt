package com.galtevik.qrscanner.barcodescan.qrcodereader.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.BottomSheetDocumentMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.github.drararo.quickie.utils.setOnUnDoubleClick

/**
 * The actions on a document. The chosen one is reported, once the sheet is closed, by its index:
 * 0 share as PDF, 1 share as images, 2 rename, 3 export to PDF, 4 export to images, 5 delete.
 */
class DocMoreBottomSheet : BottomSheetDialogFragment() {
    private var onClick: (Int) -> Unit = {}

    /** A sheet recreated by the system has lost its callback, so it closes itself. */
    private var isInit = false

    fun init(onClick: (Int) -> Unit): DocMoreBottomSheet {
        isInit = true
        this.onClick = onClick
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDocumentMoreBinding.inflate(inflater, container, false)
        listOf(
            binding.lShareAsPdf, binding.lShareAsImage, binding.lRename,
            binding.lExportToPDF, binding.lExportToImage, binding.lDelete
        ).forEachIndexed { index, row ->
            row.setOnUnDoubleClick {
                dismiss()
                onClick(index)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isInit) dismiss()
    }
}
