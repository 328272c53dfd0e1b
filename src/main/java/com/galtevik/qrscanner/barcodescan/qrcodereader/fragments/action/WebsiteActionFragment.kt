/*
 * Shows a website result that was scanned or built elsewhere and hands it to the open, copy, share
 * and save buttons. initData reads the shared Common.parsedResult into website. initView fills the
 * views from website and renders Common.contentCode as a QR bitmap. The bitmap field is assigned
 * only after a background coroutine finishes, so share and save first check isBitmapInitialized
 * and do nothing until then.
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
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentWebsiteActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.createOpenUrlIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebsiteActionFragment :
    BaseFragment<FragmentWebsiteActionBinding>(FragmentWebsiteActionBinding::inflate) {
    private var website: URIParsedResult? = null
    private lateinit var bitmap: Bitmap
    private var isContentShown: Boolean = true
    override fun initData() {
        if (Common.parsedResult != null) {
            // Common.parsedResult must be a URIParsedResult here, because this unchecked cast
            // throws for any other result type.
            website = Common.parsedResult as URIParsedResult
        } else {
            // website stays null on this path, so the later null-safe reads fall back to empty
            // strings.
            requireActivity().finish()
        }
    }

    override fun initView() {
        // A null website turns into an empty URL, so the title shows only the url_title prefix and
        // the icon and name lookups get an empty string.
        val webUrl = website?.uri ?: ""
        binding.txtContent.text = formatText(getString(R.string.url_title) + webUrl)
        binding.content.text = webUrl
        binding.imgCategory.setImageResource(Common.getWebIconId(webUrl))
        binding.tvType.text = Common.getWebName(webUrl, requireContext())
        // The QR image encodes Common.contentCode, which is not necessarily the same text as the
        // URL shown above it.
        generateQrCode(Common.contentCode)
    }

    override fun initActionView() {
        binding.tvShare.setOnClickListener {
            if (isBitmapInitialized()) {
                context?.let {
                    Common.shareBitmap(
                        it, bitmap
                    )
                }

            }
        }
        binding.tvOpenUrl.setOnClickListener {
            val openSiteIntent = createOpenUrlIntent(website?.uri.orEmpty())
            try {
                startActivity(openSiteIntent)
            } catch (e: Exception) {
                // Any failure to start the intent, such as no app being able to open the link,
                // ends up here as a short toast.
                Toast.makeText(requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT).show()
            }
        }
        binding.tvCopy.setOnClickListener {
            website?.let { site ->
                copyToClipboard(site.uri)
            }
        }
        binding.expand.setOnClickListener {
            // Toggle the content and the expand icon
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }
        binding.tvSave.setOnClickListener {
            if (isBitmapInitialized()) {
                Common.saveBitmapToGallery(
                    bitmap,
                    requireContext()
                )
            }
        }
    }

    private fun isBitmapInitialized(): Boolean {
        // This is true only once the coroutine in generateQrCode has assigned the bitmap, and it
        // stays false if encoding failed.
        return ::bitmap.isInitialized
    }
    private fun copyToClipboard(content: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The URL serves as both the clip label and the copied text.
        val clip = ClipData.newPlainText(content, content)
        clipboard.setPrimaryClip(clip)

    }
    private fun generateQrCode(text: String) {

        try {
            // Encoding runs inside the try, so content that is empty or too long for a QR code is
            // caught here; only the drawing runs in the coroutine.
            val bitMatrix: BitMatrix
            val qrCodeWriter = QRCodeWriter()
            // The writer may return a matrix larger than 300 by 300 when the code needs more room,
            // so the drawing below uses the matrix's own size and not these numbers.
            bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            CoroutineScope(Dispatchers.IO).launch {
                val width = bitMatrix.width
                val height = bitMatrix.height

                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // A set module becomes a black pixel and any other becomes white, so a 300
                        // by 300 matrix takes 90,000 setPixel calls.
                        drawn.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                    }
                }
                // The bitmap is built off the main thread, and only this step touches the view and
                // keeps the finished bitmap, so it switches to Main.
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }

            }
        } catch (e: WriterException) {
            // Errors are only logged, so no image is shown and the share and save buttons stay
            // inactive.
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }


}
