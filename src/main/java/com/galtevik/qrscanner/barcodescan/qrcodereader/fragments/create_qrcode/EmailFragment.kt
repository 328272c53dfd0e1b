/*
 * The create button rechecks the trimmed address and, when it is valid, generateQRCode joins it
 * with the untrimmed subject and message into MATMSG text. That text is drawn as a 512×512 QR
 * bitmap, compressed to PNG and saved in history; once showInterCreate hands back a launcher,
 * SuccessGenerateActivity opens with the PNG bytes, a three-line summary and the e-mail icon and
 * name. Edits to the address field recheck it live.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Patterns
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SuccessGenerateActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentEmailBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setVisible
import java.io.ByteArrayOutputStream
import java.util.Calendar

/**
 * Form that builds a MATMSG QR code from an e-mail address, subject and message, and saves it to
 * history before opening the result screen. The address is required and must be valid.
 */
class EmailFragment : BaseFragment<FragmentEmailBinding>(FragmentEmailBinding::inflate) {
    private val emailPattern = Patterns.EMAIL_ADDRESS.toRegex()

    override fun initView() {
        (activity as? GenerateQRActivity)?.setOnClickCreate {
            val email = binding.email.text.toString().trim()
            // An empty address fails, since the pattern needs at least one character; the same
            // call also redraws the warning.
            if (checkEmail(email)) {
                // Subject and message are passed untrimmed and unchecked, and either may be empty.
                generateQRCode(email, binding.edtSubject.text.toString(), binding.edtMessage.text.toString())
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.email.doAfterTextChanged { checkEmail(it.toString().trim()) }
    }

    override fun initData() {
    }

    override fun initActionView() {
        // Each tag is appended to the end of the current text, so tapping it twice adds it twice.
        binding.gmailTag.setOnClickListener { binding.email.append(getString(R.string.gmail_tag)) }
        binding.hotmailTag.setOnClickListener { binding.email.append(getString(R.string.hotmail_tag)) }
        binding.icloudTag.setOnClickListener { binding.email.append(getString(R.string.icloud_tag)) }
    }

    /**
     * Only the address has a warning; its result decides whether the create button goes on.
     */
    private fun checkEmail(email: String): Boolean {
        val isValid = emailPattern.matches(email)
        binding.warningEmail.setVisible(!isValid)
        binding.emailMessage.setVisible(!isValid)
        binding.linearEmail.setBackgroundResource(if (isValid) R.drawable.bg_text else R.drawable.bg_error)
        return isValid
    }

    private fun generateQRCode(email: String, subject: String, message: String) {
        // The same form EmailActionFragment encodes a scanned e-mail in.
        val content = "MATMSG:TO:$email;SUB:$subject;BODY:$message;;"
        val bitmap = createQrCode(content)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Saved before the ad runs, so history holds the entry even if the result screen never
        // opens.
        ScanDatabaseHelper.getInstance()
            .insertData(content, email, Calendar.getInstance().timeInMillis, "EMAIL_ADDRESS", 1, 0)
        val byteArray: ByteArray = baos.toByteArray()
        (activity as GenerateQRActivity?)?.showInterCreate {
            val intent = Intent(requireContext(), SuccessGenerateActivity::class.java)
            // Three summary lines for the result screen; an empty subject or message still leaves
            // its title.
            val eventKey = "${getString(R.string.email_title)}$email\n${getString(R.string.subject_title)}$subject\n" +
                "${getString(R.string.message_title)}$message"
            intent.putExtra("bimap", byteArray)
            intent.putExtra("event", eventKey)
            intent.putExtra("image", R.drawable.ic_email)
            intent.putExtra("name", R.string.email)
            intent.putExtra("content", email)
            it.launch(intent)
        }
    }

    private fun createQrCode(data: String): Bitmap {
        val width = 512
        val height = 512
        // The UTF-8 hint lets subjects and messages outside Latin-1 encode; the matrix fills the
        // 512×512 size.
        val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Set modules become black and the rest white, one pixel at a time.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
