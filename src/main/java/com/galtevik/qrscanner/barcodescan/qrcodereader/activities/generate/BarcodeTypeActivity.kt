/*
 * Shows a two-column grid of barcode types taken from Common.getListBarcode and, when one is
 * tapped, opens GenerateBarcodeActivity with the chosen BarcodeModel and closes itself. The system
 * back gesture and the on-screen back button both end up in the same callback, which just finishes
 * the screen.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.generate

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateBarcodeActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.BarcodeAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityBarcodeTypeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.BarcodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import io.github.drararo.quickie.utils.setOnUnDoubleClick

class BarcodeTypeActivity : BaseActivity<ActivityBarcodeTypeBinding>(ActivityBarcodeTypeBinding::inflate) {

    /**
     * Registered as enabled, so every back press, system or routed from btnBack, finishes this
     * screen.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
    private val adapter: BarcodeAdapter by lazy { BarcodeAdapter() }

    override fun initData() {
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.rcvItems.adapter = adapter
        binding.rcvItems.layoutManager = GridLayoutManager(this,2)
        // The list is submitted once, when the view is set up.
        adapter.submitList(Common.getListBarcode(this))
    }

    override fun initActionView() {
        binding.btnBack.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        adapter.setOnClickType(object : BarcodeAdapter.OnClickType{
            override fun onClick(type: BarcodeModel) {
                startActivity(
                    Intent(this@BarcodeTypeActivity, GenerateBarcodeActivity::class.java).apply {
                        // Sends the chosen BarcodeModel under the key "type". putExtra only
                        // accepts it if BarcodeModel is Parcelable or Serializable.
                        putExtra("type",type)
                    }
                )
                // Finishing here means back from the generator screen does not return to this
                // picker.
                finish()
            }
        })
    }
}
