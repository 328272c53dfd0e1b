/*
 * Builds a tel: QR code from a phone number typed by the user. A TextWatcher on the number field
 * keeps isValid and the error styling current. The create action registered with the host
 * GenerateQRActivity checks that flag before calling generateQRCode. generateQRCode renders the
 * payload with createQrCode, saves a history row and compresses the image to PNG bytes. It then
 * sends the bytes and the number to SuccessGenerateActivity from inside showInterCreate's
 * callback.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SuccessGenerateActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentPhoneBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import java.io.ByteArrayOutputStream
import java.util.Calendar

class PhoneFragment : BaseFragment<FragmentPhoneBinding>(FragmentPhoneBinding::inflate) {
    private val phonePattern = Patterns.PHONE.toRegex()
    /**
     * Stays false until the watcher sees a matching number, so an untouched field always leads to
     * the toast.
     */
    private var isValid = false
    override fun initView() {
        (activity as? GenerateQRActivity)?.setOnClickCreate {
            if (isValid) {
                val phone = binding.phoneNumber.text.toString()
                // Full-string match against Patterns.PHONE, so a partial match such as a number
                // followed by letters fails.
                if (phonePattern.matches(phone)) {
                    generateQRCode(phone)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on each edit with the whole field text and flips the flag and the error
                // styling together, so the two stay consistent.
                if (!phonePattern.matches(s.toString())) {
                    binding.warningPhone.visible()
                    binding.phoneMessage.visible()
                    binding.linearPhone.setBackgroundResource(R.drawable.bg_error)
                    isValid = false
                } else {
                    binding.warningPhone.invisible()
                    binding.phoneMessage.gone()
                    binding.linearPhone.setBackgroundResource(R.drawable.bg_text)
                    isValid = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun generateQRCode(phone: String) {
        // Example: the number 555123 becomes the payload tel:555123.
        val phoneContent = "tel:${phone}"
        val bitmap = createQrCode(phoneContent)
        // Saves the payload, the raw number, the current epoch milliseconds and the TEL label
        // right away, before the activity callback below runs.
        ScanDatabaseHelper.getInstance()
            .insertData(
                phoneContent,
                phone,
                Calendar.getInstance().timeInMillis,
                "TEL",
                1,
                0
            )
        val baos = ByteArrayOutputStream()
        // PNG ignores the quality value because it is lossless; the resulting bytes travel under
        // the bimap extra key.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val byteArray: ByteArray = baos.toByteArray()
        (activity as GenerateQRActivity?)?.showInterCreate {
            val intent = Intent(requireContext(), SuccessGenerateActivity::class.java)
            intent.putExtra("bimap", byteArray)
            intent.putExtra("event", phone)
            intent.putExtra("image", R.drawable.ic_telephone)
            intent.putExtra("name", R.string.telephone)
            intent.putExtra("content", phone)
            it.launch(intent)
        }
    }

    private fun createQrCode(data: String): Bitmap {
        val width = 512
        val height = 512
        // The UTF-8 hint fixes the byte encoding, and the writer returns a matrix of the requested
        // 512 by 512 size with a quiet-zone margin.
        val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // True cells become black pixels and false cells become white, covering every one
                // of the 512 by 512 positions.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    override fun initData() {
    }

    override fun initActionView() {
    }
}
