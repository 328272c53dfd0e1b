/*
 * Shows a scanned SMS code: the first phone number and the message body taken from
 * Common.parsedResult, plus a QR code re-encoded from them. initView fills the text views and
 * starts QR generation, and initActionView wires the send, copy, save and expand buttons. The QR
 * bitmap is drawn in an IO coroutine and assigned to bitmap on the main thread. Saving before that
 * assignment is skipped by an isInitialized check.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentMessageActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.createSendSmsToSmsNumberIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageActionFragment : BaseFragment<FragmentMessageActionBinding>(FragmentMessageActionBinding::inflate) {
    lateinit var bitmap :Bitmap
    /**
     * Starts true, so the details are visible at first and the first expand click hides them.
     */
    private var isContentShown = true

    /**
     * Read once when the fragment is constructed. The cast throws if parsedResult is null or is
     * not an SMSParsedResult.
     */
    val message = Common.parsedResult as SMSParsedResult
    override fun initView() {
        val phoneTitleText = getString(R.string.phone_title)
        val formattedText = """
            $phoneTitleText${message.numbers?.firstOrNull() ?: ""}
            ${getString(R.string.message_title)}${message.body ?: ""}
        """.trimIndent()
        binding.txtContent.text = formatText(formattedText)
        binding.content.text = message.numbers?.firstOrNull() ?: ""
        // Uses the smsto:number:body form. Number 12345 and body Hi give smsto:12345:Hi, and a
        // missing number or body becomes an empty part.
        generateQrCode("smsto:${message.numbers?.firstOrNull() ?: ""}:${message.body ?: ""}")
    }

    override fun initActionView() {
        binding.tvSendSms.setOnClickListener {
            startActivity(createSendSmsToSmsNumberIntent(message))
        }
        binding.tvCopy.setOnClickListener {
            // Copies only the body, not the number. A null body copies an empty string.
            copyToClipboard(message.body ?: "")
        }
        binding.expand.setOnClickListener {
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(
                if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )
        }
        binding.tvSave.setOnClickListener {
            // bitmap is set asynchronously by generateQrCode, so a tap before drawing finishes
            // does nothing.
            if (::bitmap.isInitialized) {
                Common.saveBitmapToGallery(bitmap, requireContext())
            }
        }
    }

    override fun initData() {

    }
    private fun copyToClipboard(content: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("sms_message", content)
        clipboard.setPrimaryClip(clip)
    }

    private fun generateQrCode(content: String) {
        try {
            val qrCodeWriter = QRCodeWriter()
            // Encoding runs on the calling thread, so only a WriterException from this synchronous
            // part is caught. 300 is a minimum size and the matrix may be larger, which is why the
            // loop below reads the matrix's own width and height.
            val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            CoroutineScope(Dispatchers.IO).launch {

                val width = bitMatrix.width
                val height = bitMatrix.height
                // Each matrix cell becomes one pixel: a set cell is black and an unset cell is
                // white.
                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        drawn.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                    }
                }
                // Switch to the main thread to keep the drawn bitmap and update the ImageView
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
