/*
 * Shows a scanned plain-text result read from Common.parsedResult and offers collapse, copy and
 * web-search actions on it. It also renders Common.contentCode as a QR image that can be shared or
 * saved. initData picks up the result, or finishes the activity when there is none. initView fills
 * the text views and starts QR generation, and initActionView wires the buttons. The bitmap field
 * is set only after background drawing completes, and share and save check it before acting.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.client.result.TextParsedResult
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentTextActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.createWebSearchIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextActionFragment : BaseFragment<FragmentTextActionBinding>(FragmentTextActionBinding::inflate) {
    /**
     * Stays null when no result was available, so the text actions below fall back to an empty
     * string or do nothing.
     */
    private var text: TextParsedResult? = null
    /**
     * Starts true to match the expanded layout, and each tap on expand flips it.
     */
    private var isContentShown = true
    lateinit var bitmap: Bitmap
    override fun initData() {
        if (Common.parsedResult != null) {
            // The cast needs a TextParsedResult; any other result subtype makes it throw
            // ClassCastException.
            text = Common.parsedResult as TextParsedResult
        } else {
            requireActivity().finish()
        }
    }

    override fun initView() {
        // The content_title string is prepended before formatting, so a null text shows only the
        // title.
        binding.txtContent.text = formatText(getString(R.string.content_title) + (text?.text ?: ""))
        binding.content.text = text?.text ?: ""
        // The image encodes Common.contentCode rather than the parsed text shown above.
        generateQrCode(Common.contentCode)
    }

    override fun initActionView() {
        binding.expand.setOnClickListener {
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }

        binding.tvCopy.setOnClickListener {
            text?.let { copyToClipboard(it.text) }
        }

        binding.tvShare.setOnClickListener {
            if (::bitmap.isInitialized) {
                context?.let { Common.shareBitmap(it, bitmap) }
            }
        }
        binding.tvSearch.setOnClickListener {
            try {
                // When text is null the intent is null and the !! below throws, which the catch
                // turns into the error toast, as it does when no activity can handle the search.
                val intent = text?.let { createWebSearchIntent(it.text) }
                startActivity(intent!!)
            } catch (e:Exception) {
                Toast.makeText(requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT).show()
            }
        }
        binding.tvSave.setOnClickListener {
            if (::bitmap.isInitialized) {
                Common.saveBitmapToGallery(bitmap, requireContext())
            }
        }
    }

    private fun copyToClipboard(content: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same string serves as both the clip label and its content.
        val clip = ClipData.newPlainText(content, content)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Encodes inside the try, so content that is empty or too long for a QR code is caught here,
     * then draws on Dispatchers.IO and posts the image back on Main.
     */
    private fun generateQrCode(content: String) {
        try {
            val qrCodeWriter = QRCodeWriter()
            // Requests a 300 by 300 matrix, and the UTF-8 hint keeps non-ASCII text encodable.
            val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            CoroutineScope(Dispatchers.IO).launch {
                val width = bitMatrix.width
                val height = bitMatrix.height
                // bitmap is assigned on Main once drawn; the share and save handlers check
                // isInitialized, so taps before drawing finishes do nothing.
                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                for (i in 0 until width) {
                    for (j in 0 until height) {
                        // Each matrix cell maps to one pixel, with set cells drawn black and clear
                        // cells white.
                        drawn.setPixel(i, j, if (bitMatrix.get(i, j)) Color.BLACK else Color.WHITE)
                    }
                }
                // The field assignment and the view update are switched to the main thread, since
                // views must only be touched there.
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }

            }
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
