/*
 * Turns a web address typed into one field into a QR code and hands it to a result screen. A
 * TextWatcher reruns checkUriValid on every edit, recolouring the field and setting isValid. The
 * create callback on the host GenerateQRActivity needs both that flag and a fresh checkUriValid
 * pass. It then inserts the address with ScanDatabaseHelper before rendering it with createQrCode
 * and passing a PNG onward in generateQRCode. initActionView wires buttons that add prefixes or a
 * suffix to the field's text.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SuccessGenerateActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentWebsiteBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import java.io.ByteArrayOutputStream
import java.util.Calendar

class WebsiteFragment : BaseFragment<FragmentWebsiteBinding>(FragmentWebsiteBinding::inflate) {
    /**
     * Starts false, so create before any edit shows the toast; only onTextChanged changes it.
     */
    private var isValid = false
    override fun initView() {
        (activity as? GenerateQRActivity)?.setOnClickCreate {
            if (isValid) {
                val content = binding.edtUrl.text.toString()
                // Rechecks the text at click time; if this fails, nothing happens and no toast is
                // shown.
                if (checkUriValid(content)) {
                    // Here the row is inserted before the code is rendered, tagged "URI", with the
                    // address in both of the first two arguments.
                    ScanDatabaseHelper.getInstance()
                        .insertData(
                            content,
                            content,
                            Calendar.getInstance().timeInMillis,
                            "URI",
                            1,
                            0
                        )
                    generateQRCode(content)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        binding.edtUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val websiteText = s.toString()
                if (!checkUriValid(websiteText)) {
                    binding.warningLink.visible()
                    binding.linearLink.setBackgroundResource(R.drawable.bg_error)
                    binding.linkMessage.visible()
                    isValid = false
                } else {
                    binding.warningLink.invisible()
                    binding.linearLink.setBackgroundResource(R.drawable.bg_text)
                    binding.linkMessage.gone()
                    isValid = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initActionView() {
        // Each check runs once, against the field's text when initActionView is called, not on
        // each tap. A button whose prefix is already present then gets no listener; otherwise
        // every tap inserts the prefix at position 0 again, whatever the text has become.
        if (!checkWWW(binding.edtUrl.text.toString()))
            binding.www.setOnClickListener {
                binding.edtUrl.text.insert(0, getString(R.string.www))
            }
        if (!checkHttps(binding.edtUrl.text.toString()))
            binding.https.setOnClickListener {
                binding.edtUrl.text.insert(0, getString(R.string.https))
            }
        if (!checkHttp(binding.edtUrl.text.toString()))
            binding.http.setOnClickListener {
                binding.edtUrl.text.insert(0, getString(R.string.http))
            }
        if (!checkCom(binding.edtUrl.text.toString()))
            // The com button appends at the end of the text instead of inserting at the start.
            binding.com.setOnClickListener {
                binding.edtUrl.text.append(getString(R.string.com))
            }
    }

    override fun initData() {
    }

    fun checkUriValid(url: String): Boolean {
        return url.isNotEmpty() && (url.startsWith(getString(R.string.http)) || url.startsWith(
            getString(R.string.https)
        ) || url.startsWith("www."))
    }

    private fun checkHttp(url: String): Boolean {
        return url.startsWith(getString(R.string.http))
    }

    private fun checkHttps(url: String): Boolean {
        return url.startsWith(getString(R.string.https))
    }

    private fun checkWWW(url: String): Boolean {
        return url.startsWith("www.")
    }

    /**
     * Used only by initActionView to decide whether the com button gets a listener.
     */
    private fun checkCom(url: String): Boolean {
        return url.endsWith(getString(R.string.com))
    }

    private fun createQrCode(data: String): Bitmap {
        val writer = QRCodeWriter()
        // Produces a 512 by 512 BitMatrix, with the UTF-8 hint applied to the address.
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 512, 512, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        // Writes each cell as a black or white pixel, 262,144 setPixel calls in all.
        for (x in 0 until 512) {
            for (y in 0 until 512) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private fun generateQRCode(web: String) {
        val bitmap = createQrCode(web)
        val stream = ByteArrayOutputStream()
        // PNG ignores the quality value; the bytes go into the Intent under the key "bimap".
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        (activity as GenerateQRActivity?)?.showInterCreate {
            val intent =
                Intent(requireContext(), SuccessGenerateActivity::class.java).apply {
                    putExtra("bimap", byteArray)
                    putExtra(
                        "event",
                        getString(R.string.url_title) + web
                    )
                    putExtra("image", R.drawable.ic_website)
                    putExtra("name", R.string.website)
                    putExtra("content", web)
                }
            it.launch(intent)
        }
    }
}
