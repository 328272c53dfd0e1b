/*
 * Shows the barcode types from Common.getListBarcode in a two-column grid. When one is tapped, it
 * asks the hosting MainActivity's showInter to run a callback, and that callback starts
 * GenerateBarcodeActivity with the chosen BarcodeModel under the "type" extra.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateBarcodeActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.BarcodeAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentGenerateBarcodeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.BarcodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common

class GenerateBarcodeFragment : BaseFragment<FragmentGenerateBarcodeBinding>(
    FragmentGenerateBarcodeBinding::inflate
) {

    /**
     * The adapter is created on first access, so initView and initActionView both work on the same
     * instance whichever runs first.
     */
    private val adapter: BarcodeAdapter by lazy {
        BarcodeAdapter()
    }

    override fun initView() {
        binding.rcvType.adapter = adapter
        binding.rcvType.layoutManager =
            GridLayoutManager(requireContext(), 2)
        adapter.submitList(Common.getListBarcode(requireContext()))
    }

    override fun initData() {

    }

    override fun initActionView() {
        adapter.setOnClickType(object : BarcodeAdapter.OnClickType {
            // If the host activity is null or not a MainActivity, the safe cast gives null and the
            // tap does nothing. The intent is built only inside the callback and started through
            // the launcher it receives.
            override fun onClick(type: BarcodeModel) {
                (activity as MainActivity?)?.showInter {
                    val intent = Intent(requireContext(), GenerateBarcodeActivity::class.java)
                    intent.putExtra("type", type)
                    it.launch(intent)
                }
            }
        })
    }
}
