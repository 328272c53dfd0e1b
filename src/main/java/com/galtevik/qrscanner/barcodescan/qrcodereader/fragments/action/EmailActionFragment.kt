/*
 * Shows an email read from a QR code and turns it back into a shareable QR image. initData takes
 * the shared parsed result from Common, or finishes the activity if there is none. initView reads
 * emailResult from initData; if it is still null, every field falls back to an empty string. It
 * builds the labelled text, packs address, subject and body into a MATMSG string and encodes it.
 * The bitmap is drawn in a background coroutine and assigned on the main thread, so the share and
 * save buttons wired in initActionView stay inert until drawing finishes.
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
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentEmailActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.addEmailIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.sendEmailIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailActionFragment :
    BaseFragment<FragmentEmailActionBinding>(FragmentEmailActionBinding::inflate) {
    private var emailResult: EmailAddressParsedResult? = null
    lateinit var bitmap: Bitmap
    private var isContentShown = true
    override fun initData() {
        Common.parsedResult?.let {
            // The cast requires the shared result to be an EmailAddressParsedResult; any other
            // result type throws here.
            emailResult = Common.parsedResult as EmailAddressParsedResult
        } ?: run {
            requireActivity().finish()
        }

    }

    override fun initView() {
        val emailLabel = getString(R.string.email_title)
        // Only the first recipient is shown and encoded; a result with no recipients yields an
        // empty string.
        val emailTo = emailResult?.tos?.firstOrNull() ?: ""
        val subjectLabel = getString(R.string.subject_title)
        val subject = emailResult?.subject ?: ""
        val messageLabel = getString(R.string.message_title)
        val body = emailResult?.body ?: ""
        // trimIndent strips the shared leading indentation, so each of the three lines starts with
        // its label followed directly by the value.
        val textToShow = """
            $emailLabel$emailTo
            $subjectLabel$subject
            $messageLabel$body
        """.trimIndent()
        binding.txtContent.text = formatText(textToShow)
        binding.content.text = emailResult?.tos?.firstOrNull() ?: ""
        val formattedText = "MATMSG:TO:$emailTo;SUB:$subject;BODY:$body;;"
        generateQrCode(formattedText)
    }


    override fun initActionView() {
        binding.tvAddContact.setOnClickListener {
            startActivity(addEmailIntent(emailResult!!))
        }
        binding.tvSendEmail.setOnClickListener {
            startActivity(sendEmailIntent(requireContext(), emailResult!!))
        }
        binding.tvCopy.setOnClickListener {
            copyToClipboard(binding.txtContent.text.toString())
        }

        binding.tvShare.setOnClickListener {
            // bitmap is lateinit and set only after the coroutine in generateQrCode finishes, so a
            // tap before then, or after a failed encode, does nothing.
            if (::bitmap.isInitialized) {
                context?.let { Common.shareBitmap(it, bitmap) }
            }
        }
        binding.tvSave.setOnClickListener {
            if (::bitmap.isInitialized) {
                Common.saveBitmapToGallery(bitmap, requireContext())
            }
        }
        binding.expand.setOnClickListener {
            // The content starts visible; the up arrow marks the shown state and the down arrow
            // the hidden one.
            isContentShown = !isContentShown
            binding.txtContent.visibility =
                if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(
                if (isContentShown)
                    R.drawable.ic_arrow_up
                else
                    R.drawable.ic_arrow_down
            )
        }
    }

    private fun copyToClipboard(content: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text serves as both the clip label and its content.
        val clip = ClipData.newPlainText(content, content)
        clipboard.setPrimaryClip(clip)
    }

    private fun generateQrCode(content: String) {
        try {
            // Encoding runs inside the try, so content too long for a QR code is caught here; only
            // the drawing runs in the coroutine.
            val qrCodeWriter = QRCodeWriter()
            // The UTF-8 hint lets non-ASCII characters in the subject or body be encoded; 300x300
            // is the requested size.
            val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            CoroutineScope(Dispatchers.IO).launch {
                val width = bitMatrix.width
                val height = bitMatrix.height
                // bitmap is assigned on Main once its pixels are filled, so a share or save tap
                // never sends a partly drawn image.
                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // A set module in the matrix becomes a black pixel and an unset one white.
                        drawn.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                withContext(Dispatchers.Main) {
                    this@EmailActionFragment.bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            // On failure bitmap is never assigned, so the image view stays empty and share and
            // save stay inert.
            e.printStackTrace()
        }
    }
}
