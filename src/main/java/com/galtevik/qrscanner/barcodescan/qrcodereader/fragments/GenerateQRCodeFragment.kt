/*
 * Lists the QR code types from Common.qrCodeList in a four-column grid. A tap passes the chosen
 * TypeCodeModel to replaceActivity, which goes through MainActivity's showInter callback to start
 * GenerateQRActivity.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.TypeCodeAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentGererateQrCodeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.TypeCodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common

class GenerateQRCodeFragment : BaseFragment<FragmentGererateQrCodeBinding>(
    FragmentGererateQrCodeBinding::inflate
) {

    /**
     * Lazily created, so initView binds it to the RecyclerView and initActionView attaches the
     * click listener to this same instance.
     */
    private val adapter: TypeCodeAdapter by lazy {
        TypeCodeAdapter()
    }

    override fun initView() {
        binding.rcvType.adapter = adapter
        binding.rcvType.layoutManager =
            GridLayoutManager(
                requireContext(),
                4
            )
        adapter.submitList(Common.qrCodeList)
    }

    override fun initData() {

    }

    override fun initActionView() {
        adapter.setOnClickType(object : TypeCodeAdapter.OnClickType {
            override fun onClick(type: TypeCodeModel) {
                replaceActivity(type)
            }
        })
    }

    /**
     * Only type.name is sent under "code_type", not the model itself, so the receiving activity
     * has to resolve the type from that string. If the host is null or not a MainActivity, nothing
     * is launched.
     */
    fun replaceActivity(type: TypeCodeModel) {
        (activity as MainActivity?)?.showInter {
            val intent = Intent(
                requireContext(),
                GenerateQRActivity::class.java
            )
            intent.putExtra("code_type", type.name)
            it.launch(intent)
        }

    }
}
