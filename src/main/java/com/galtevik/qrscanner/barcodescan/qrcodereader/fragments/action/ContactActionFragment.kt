/*
 * Shows a scanned contact taken from the shared Common.parsedResult as labeled text and as a QR
 * code of the same fields rebuilt into a vCard 3.0 string. initView and the button handlers all
 * read the contact that initData stores, and if no result was parsed the hosting activity is
 * finished. Drawing the QR bitmap happens on a background coroutine, and the bitmap is stored only
 * once it has been drawn. The Save button uses that stored bitmap.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentContactActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.addContactIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.callNumberIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactActionFragment :
    BaseFragment<FragmentContactActionBinding>(FragmentContactActionBinding::inflate) {

    /**
     * Set only in initData and null when nothing was parsed, so every later read uses safe calls
     * that fall back to empty strings.
     */
    private var contact: AddressBookParsedResult? = null

    private var isContentShown = true
    private var bitmap: Bitmap? = null

    override fun initData() {
        if (Common.parsedResult != null) {
            contact = Common.parsedResult as AddressBookParsedResult
        } else {
            // Finishing does not return early, so contact stays null and the views below are still
            // filled, just with empty values.
            requireActivity().finish()
        }
    }

    override fun initView() {
        // Each line pairs a label with the first entry of its list, so a contact with two phone
        // numbers shows only the first. A missing field leaves the label with nothing after it.
        val content = """
            ${getString(R.string.name_title)}${contact?.names?.firstOrNull().orEmpty()}
            ${getString(R.string.phone_title)}${contact?.phoneNumbers?.firstOrNull().orEmpty()}
            ${getString(R.string.email_title)}${contact?.emails?.firstOrNull().orEmpty()}
            ${getString(R.string.address_title)}${contact?.addresses?.firstOrNull().orEmpty()}
            ${getString(R.string.company_title)}${contact?.org.orEmpty()}
            ${getString(R.string.description_title)}${contact?.note.orEmpty()}
        """.trimIndent()
        binding.txtContent.text = formatText(content)
        binding.content.text = contact?.names?.first().orEmpty()

        // The vCard repeats the same first-entry fields. Empty fields still produce their property
        // lines, for example "EMAIL:" with no value.
        val cardContent = """
                BEGIN:VCARD
                VERSION:3.0
                N:${contact?.names?.firstOrNull().orEmpty()}
                TEL;TYPE:${contact?.phoneNumbers?.firstOrNull().orEmpty()}
                EMAIL:${contact?.emails?.firstOrNull().orEmpty()}
                ORG:${contact?.org.orEmpty()}
                ADR;TYPE=WORK:;;${contact?.addresses?.firstOrNull().orEmpty()}
                NOTE:${contact?.note.orEmpty()}
                END:VCARD
            """.trimIndent()
        Log.e("card", cardContent)
        // The QR code encodes this vCard, not the labeled text shown above.
        generateQrCode(cardContent)
    }

    override fun initActionView() {
        binding.tvAddContact.setOnClickListener {
            startActivity(addContactIntent(contact!!))
        }

        binding.tvCall.setOnClickListener {
            // The toast appears only when the phone list itself is null. Otherwise the tel: URI is
            // built from the first number.
            contact?.phoneNumbers?.let { phoneNumbers ->
                startActivity(callNumberIntent("tel:${phoneNumbers.first()}"))
            } ?: run {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.there_are_no_phone_numbers),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        binding.tvCopy.setOnClickListener {
            // Copies the formatted text that is on screen, not the vCard.
            copyToClipboard(binding.txtContent.text.toString())
        }

        binding.tvSendMail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                // The whole email array becomes the recipient list, and the instant-messenger
                // value is put in as the message body.
                putExtra(Intent.EXTRA_EMAIL, contact?.emails)
                putExtra(Intent.EXTRA_TEXT, contact?.instantMessenger)
            }
            startActivity(intent)
        }

        binding.expand.setOnClickListener {
            // Starts true, so the first tap hides the details and shows the down arrow.
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }

        binding.tvSave.setOnClickListener {
            // Nothing happens until the background drawing has assigned bitmap, so a tap right
            // after opening does nothing.
            bitmap?.let { Common.saveBitmapToGallery(it, requireContext()) }
        }
    }

    private fun copyToClipboard(content: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same string serves as both the clip label and its text.
        val clip = ClipData.newPlainText(content, content)
        clipboard.setPrimaryClip(clip)
    }

    private fun generateQrCode(content: String) {
        try {
            // Encoding runs on the calling thread with a 300 by 300 size request. The UTF-8 hint
            // lets names in other scripts be encoded.
            val bitMatrix =
                QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            // Only the per-pixel loop moves off the main thread, which is 90,000 setPixel calls at
            // 300 by 300.
            CoroutineScope(Dispatchers.IO).launch {
                val width = bitMatrix.width
                val height = bitMatrix.height
                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // Set modules become black pixels and all others white.
                        drawn.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                // Views may only be touched on the main thread, so the finished bitmap is handed
                // back there, and only then kept for saving.
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            // On failure bitmap stays null, so the image stays empty and Save does nothing.
            e.printStackTrace()
        }
    }

}
