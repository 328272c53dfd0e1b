/*
 * Turns free text typed into one field into a QR code and hands it to a result screen. A
 * TextWatcher on the field keeps isValid and the warning views in step with whether the text is
 * empty. The create callback registered on the host GenerateQRActivity reads that flag. On success
 * it renders the code through createQrCode, PNG-encodes it in generateQRCode for an Intent, and
 * records the text with ScanDatabaseHelper.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SuccessGenerateActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentTextBinding
import java.io.ByteArrayOutputStream
import java.util.Calendar

class TextFragment : BaseFragment<FragmentTextBinding>(FragmentTextBinding::inflate) {

    /**
     * Starts false, so pressing create before anything is typed shows the toast; only
     * onTextChanged changes it.
     */
    private var isValid = false
    /**
     * Because of the safe cast, no create handler is set when the host is not a
     * GenerateQRActivity.
     */
    override fun initView() {
        (activity as? GenerateQRActivity)?.setOnClickCreate {
            if (isValid) {
                val content = binding.edtContent.text.toString()
                // Rendering and the launch request come before the insert; the same text fills
                // both of the first two insertData arguments, tagged "TEXT".
                generateQRCode(content)
                ScanDatabaseHelper.getInstance()
                    .insertData(
                        content,
                        content,
                        Calendar.getInstance().timeInMillis,
                        "TEXT",
                        1,
                        0
                    )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textInput: String = s.toString()
                // Any non-empty string, even a single space, counts as valid; clearing the field
                // shows both warning views again.
                if (textInput.isNotEmpty()) {
                    isValid = true
                    binding.warningContent.visibility = View.GONE
                    binding.contentErrorMessage.visibility = View.GONE
                } else {
                    isValid = false
                    binding.warningContent.visibility = View.VISIBLE
                    binding.contentErrorMessage.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    override fun initActionView() {

    }

    override fun initData() {
    }

    private fun createQrCode(data: String): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 512, 512, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        // Copies each of the 262,144 matrix cells one pixel at a time, set bits black and the rest
        // white; RGB_565 drops alpha, which this two-colour image does not use.
        for (x in 0 until 512) {
            for (y in 0 until 512) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private fun generateQRCode(text: String) {
        val bitmap = createQrCode(text)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; the bytes go into the Intent
        // under the key "bimap".
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        (activity as GenerateQRActivity?)?.showInterCreate {
            val intent =
                Intent(requireContext(), SuccessGenerateActivity::class.java).apply {
                    putExtra("bimap", byteArray)
                    putExtra(
                        "event",
                        getString(R.string.content_title) + text
                    )
                    putExtra("image", R.drawable.ic_text_square)
                    putExtra("name", R.string.text)
                    putExtra("content", text)
                }
            it.launch(intent)
        }
    }
}
