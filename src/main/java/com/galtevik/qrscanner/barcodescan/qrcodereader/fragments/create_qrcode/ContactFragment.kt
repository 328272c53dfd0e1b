/*
 * Validation runs twice: each field rechecks itself as it is edited, and the activity's create
 * button rechecks all three before generateQRCode runs. A valid form becomes vCard text, which is
 * drawn into a 512×512 bitmap, compressed to PNG bytes and stored in history. The activity's
 * showInterCreate then hands back a launcher, and SuccessGenerateActivity opens through it with
 * the PNG bytes, a summary and the contact icon and name. Address, company and note are read only
 * at that point and are never checked.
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
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentContactBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setVisible
import java.io.ByteArrayOutputStream
import java.util.Calendar

/**
 * Form that builds a vCard 3.0 QR code from a contact, and saves it to history before opening the
 * result screen. The name is required; a phone number or e-mail address, when given, must be
 * valid.
 */
class ContactFragment : BaseFragment<FragmentContactBinding>(FragmentContactBinding::inflate) {
    /**
     * Both patterns are used with matches, so the whole trimmed text must fit, not just a part of
     * it.
     */
    private val phonePattern = Patterns.PHONE.toRegex()
    private val emailPattern = Patterns.EMAIL_ADDRESS.toRegex()

    override fun initView() {
        (activity as? GenerateQRActivity)?.setOnClickCreate {
            val name = binding.name.text.toString().trim()
            val phone = binding.phoneNumber.text.toString().trim()
            val email = binding.email.text.toString().trim()
            // The checks are put into a list before all runs, so all three run and every field
            // redraws its warning; with && a bad name would leave the phone and e-mail marks
            // stale.
            val isValid = listOf(checkName(name), checkPhone(phone), checkEmail(email)).all { it }
            if (isValid) {
                generateQRCode(name, phone, email)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Live checks mark a field as the user types, e.g. clearing the name turns its line red at
        // once.
        binding.name.doAfterTextChanged { checkName(it.toString().trim()) }
        binding.phoneNumber.doAfterTextChanged { checkPhone(it.toString().trim()) }
        binding.email.doAfterTextChanged { checkEmail(it.toString().trim()) }
    }

    override fun initData() {
    }

    override fun initActionView() {
        binding.gmailTag.setOnClickListener { binding.email.append(getString(R.string.gmail_tag)) }
        binding.hotmailTag.setOnClickListener { binding.email.append(getString(R.string.hotmail_tag)) }
        binding.icloudTag.setOnClickListener { binding.email.append(getString(R.string.icloud_tag)) }
    }

    private fun checkName(name: String) = showField(name.isNotEmpty(), 0)

    /**
     * An empty phone or e-mail counts as valid, since both are optional; only filled ones must
     * match.
     */
    private fun checkPhone(phone: String) = showField(phone.isEmpty() || phonePattern.matches(phone), 1)

    private fun checkEmail(email: String) = showField(email.isEmpty() || emailPattern.matches(email), 2)

    /** Marks the field (0 name, 1 phone, 2 e-mail) valid or not, and returns whether it is. */
    private fun showField(isValid: Boolean, field: Int): Boolean {
        // Any field number other than 0 or 1 lands on the e-mail views.
        val (warning, message, line) = when (field) {
            0 -> Triple(binding.warningName, binding.nameMessage, binding.linearName)
            1 -> Triple(binding.warningPhone, binding.phoneMessage, binding.linearPhone)
            else -> Triple(binding.warningEmail, binding.emailMessage, binding.linearEmail)
        }
        warning.setVisible(!isValid)
        message.setVisible(!isValid)
        line.setBackgroundResource(if (isValid) R.drawable.bg_text else R.drawable.bg_error)
        return isValid
    }

    private fun generateQRCode(name: String, phone: String, email: String) {
        // These three are only trimmed and may be empty; they go into the vCard as typed.
        val address = binding.address.text.toString().trim()
        val company = binding.company.text.toString().trim()
        val description = binding.description.text.toString().trim()
        // The fields ContactActionFragment reads back from a scanned vCard.
        val vCard = """
            BEGIN:VCARD
            VERSION:3.0
            N:$name
            TEL:$phone
            EMAIL:$email
            ORG:$company
            ADR:;;$address
            NOTE:$description
            END:VCARD
        """.trimIndent()
        val bitmap = createQrCode(vCard)
        val baos = ByteArrayOutputStream()
        // Quality 100 has no effect for PNG, which is lossless; the bytes are taken out later for
        // the intent.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // The code is stored in history before the ad runs, so the entry is kept even if the
        // result screen never opens.
        ScanDatabaseHelper.getInstance()
            .insertData(vCard, name, Calendar.getInstance().timeInMillis, "ADDRESSBOOK", 1, 0)
        val byteArray: ByteArray = baos.toByteArray()
        (activity as GenerateQRActivity?)?.showInterCreate {
            val intent = Intent(requireContext(), SuccessGenerateActivity::class.java)
            // Summary lines for the result screen; an empty phone or e-mail still gives its title
            // line, so a name alone still yields three lines.
            val eventKey = "${getString(R.string.name_title)}$name\n${getString(R.string.phone_title)}$phone\n" +
                "${getString(R.string.email_title)}$email"
            intent.putExtra("bimap", byteArray)
            intent.putExtra("event", eventKey)
            intent.putExtra("image", R.drawable.ic_contact)
            intent.putExtra("name", R.string.contact)
            intent.putExtra("content", name)
            it.launch(intent)
        }
    }

    private fun createQrCode(data: String): Bitmap {
        val width = 512
        val height = 512
        // The UTF-8 hint lets text outside Latin-1 be encoded; the matrix is scaled to fill 512 by
        // 512.
        val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Each of the 262,144 pixels is set one at a time: set modules black, all others
                // white.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
