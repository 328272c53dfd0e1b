/*
 * Builds a QR code for a phone number with an optional SMS body, and checks the number as it is
 * typed. A TextWatcher on the phone field keeps isValid and the error styling in step with the
 * text. The create action registered with the host GenerateQRActivity reads that flag, checks the
 * number again and calls generateQRCode. That method picks an smsto: or tel: payload, renders it
 * through createQrCode and stores a history row. It then hands the PNG bytes and display strings
 * to SuccessGenerateActivity from inside the activity's showInterCreate callback.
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
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentMessageBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import java.io.ByteArrayOutputStream
import java.util.Calendar

class MessageFragment : BaseFragment<FragmentMessageBinding>(FragmentMessageBinding::inflate) {
    private val phonePattern = Patterns.PHONE.toRegex()
    private val databaseHelper by lazy {
        ScanDatabaseHelper.getInstance()
    }

    /**
     * Starts false, so pressing create before any text is typed shows the toast; only
     * onTextChanged ever changes it.
     */
    private var isValid = false
    override fun initView() {
        (activity as? GenerateQRActivity)?.setOnClickCreate {
            if (isValid) {
                val phone = binding.phoneNumber.text.toString()
                val message = binding.edtMessage.text.toString()
                // Regex.matches needs the whole string to fit the phone pattern, so a number
                // followed by letters is rejected even though its prefix would match.
                if (phonePattern.matches(phone)) {
                    generateQRCode(phone, message)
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
                // Runs on every edit with the full current text, so the flag, the warning views
                // and the background always reflect the latest content together.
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

    override fun initData() {
    }

    override fun initActionView() {
    }

    private fun generateQRCode(phone: String, message: String) {
        var phoneContent = ""
        // Example: phone 555123 with message hi gives smsto:555123:hi, while the same phone with a
        // blank message gives tel:555123.
        if (phone.isNotBlank() && message.isNotBlank()) {
            phoneContent = "smsto:${phone}:${message}"
        } else if (phone.isNotBlank()) {
            phoneContent = "tel:${phone}"
        }
        val bitmap = createQrCode(phoneContent)
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 does not change the output bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Records the payload, the raw number, the current epoch milliseconds and the SMS label
        // before the success screen is requested.
        ScanDatabaseHelper.getInstance()
            .insertData(
                phoneContent, phone, Calendar.getInstance().timeInMillis, "SMS", 1, 0
            )
        val byteArray: ByteArray = baos.toByteArray()
        (activity as GenerateQRActivity?)?.showInterCreate {
            val intent = Intent(requireContext(), SuccessGenerateActivity::class.java)
            // Two lines that join the localized phone and message labels with the entered values,
            // for display on the success screen.
            val eventKey =
                "${getString(R.string.phone)}: $phone\n${getString(R.string.message)}: ${message}"
            intent.putExtra("bimap", byteArray)
            intent.putExtra("event", eventKey)
            intent.putExtra("image", R.drawable.ic_message)
            intent.putExtra("name", R.string.message)
            intent.putExtra("content", phone)
            it.launch(intent)
        }
    }

    private fun createQrCode(data: String): Bitmap {
        val width = 512
        val height = 512
        // The UTF-8 hint makes non-ASCII message text encode as UTF-8 bytes; the matrix comes back
        // at the requested 512 by 512 size.
        val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))

        // RGB_565 has no alpha channel, which is enough for a pure black and white image.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // A true matrix cell is a dark module; the loop sets all 262,144 pixels one at a
                // time.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
