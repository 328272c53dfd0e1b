/*
 * Home screen with two scan buttons and a 4-column grid of code types taken from
 * Common.qrCodeList. Tapping a type goes through MainActivity.showInter, whose navAction receives
 * a launcher. The action then opens GenerateQRActivity with the type's name as "code_type", or
 * BarcodeTypeActivity for the barcode tile. Every action uses a safe cast to MainActivity, so
 * under any other host the buttons, tiles and onResume hook do nothing.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.generate.BarcodeTypeActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.TypeCodeAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentHomeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.TypeCodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import io.github.drararo.quickie.utils.setOnUnDoubleClick

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Created once per fragment instance and attached again in initView each time the view is
     * rebuilt.
     */
    private val adapter: TypeCodeAdapter by lazy {
        TypeCodeAdapter()
    }

    override fun initView() {
        binding.rcvItems.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rcvItems.layoutManager = layoutManager
        adapter.submitList(Common.qrCodeList)
    }

    override fun initData() {

    }

    override fun initActionView() {
        binding.btnQrCode.setOnUnDoubleClick {
            (activity as MainActivity?)?.goToQrScan()
        }
        binding.btnDocument.setOnUnDoubleClick {
            (activity as MainActivity?)?.scan()
        }
        adapter.setOnClickType(object : TypeCodeAdapter.OnClickType {
            override fun onClick(type: TypeCodeModel) {
                // The barcode tile is recognised by its icon resource, not by its name.
                if (type.icon != R.drawable.ic_home_generate_barcode) {
                    (activity as MainActivity?)?.showInter(navAction = {
                        val intent = Intent(requireContext(), GenerateQRActivity::class.java).apply {
                            // The type name is the only data passed; GenerateQRActivity reads it
                            // under the key "code_type".
                            putExtra("code_type", type.name)
                        }
                        it.launch(intent)
                    })
                } else {
                    (activity as MainActivity?)?.showInter(navAction = {
                        val intent =
                            Intent(requireContext(), BarcodeTypeActivity::class.java)
                        it.launch(intent)
                    })
                }
            }
        })
    }

    /**
     * Asks the host to fill binding.frNative on each resume, not just once when the view is
     * created.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.showNativeHome(binding.frNative)
    }
}
