/*
 * Shows a scanned phone number and offers to add it as a contact, call it, copy it, hide or show
 * its details, and save a QR image of it. initData casts the shared Common.parsedResult into
 * result, and every other method reads that field. initView fills the text views and starts
 * building a QR code for "tel:" plus the number. The bitmap is drawn on a background thread and
 * handed back on the main thread, and the save button works only once that has happened.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action

import android.graphics.Bitmap
import android.graphics.Color
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentPhoneActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.addPhoneNumberIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.callPhoneNumberIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneActionFragment :
    BaseFragment<FragmentPhoneActionBinding>(FragmentPhoneActionBinding::inflate) {
    /**
     * Stays null until initData finds a shared parsed result, and each action checks it before
     * doing anything.
     */
    private var result: TelParsedResult? = null
    /**
     * Starts true because the details view starts visible, and each tap on expand flips it.
     */
    private var isContentShown = true
    /**
     * Set only on the main thread after the QR pixels are drawn, so the save button checks
     * isInitialized first.
     */
    lateinit var bitmap: Bitmap
    override fun initData() {
        Common.parsedResult?.let {
            // The cast assumes the shared result is a TelParsedResult, and any other type throws a
            // ClassCastException.
            result = it as TelParsedResult
        }
    }

    override fun initView() {
        binding.content.text = result?.number.orEmpty()
        binding.txtContent.text =
            formatText("${getString(R.string.phone_title)}${result?.number}")
        // For example, the number 5551234 is encoded as the text "tel:5551234".
        generateQrCode("tel:${result?.number.orEmpty()}")
    }

    override fun initActionView() {
        binding.tvAddContact.setOnClickListener {
            // With no parsed result, nothing is started.
            result?.let { startActivity(addPhoneNumberIntent(it)) }
        }

        binding.tvCall.setOnClickListener {
            result?.let { parsedResult ->
                parsedResult.number?.let {
                    val intent = callPhoneNumberIntent(parsedResult)
                    startActivity(intent)
                }
            }
        }
        binding.tvCopy.setOnClickListener {
            result?.number?.let { copyToClipboard(it) }
        }

        binding.expand.setOnClickListener {
            // Tapping once from the shown state sets this to false, hides the text and shows the
            // down arrow, and a second tap restores both.
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }
        binding.tvSave.setOnClickListener {
            // A tap before drawing has finished, or after encoding failed, saves nothing.
            if (::bitmap.isInitialized) {
                Common.saveBitmapToGallery(bitmap, requireContext())
            }
        }
    }

    private fun copyToClipboard(content: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied number is used as both the clip label and the clip text.
        val clip = ClipData.newPlainText(content, content)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * The matrix size is read from the result of encode, not from the 300 by 300 that is
     * requested.
     */
    private fun generateQrCode(text: String) {
        try {
            // Encoding runs inside the try, so a WriterException thrown by encode is caught here;
            // only the drawing runs in the coroutine.
            val bitMatrix: BitMatrix =
                QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            CoroutineScope(Dispatchers.IO).launch {
                val width = bitMatrix.width
                val height = bitMatrix.height
                // The bitmap field is assigned on Main once its pixels are filled, so the save
                // button never sees it partly drawn.
                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // Set cells of the matrix become black pixels and unset cells become
                        // white.
                        drawn.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            // When encoding fails, no coroutine is launched, bitmap stays uninitialized and the
            // image view stays empty.
            e.printStackTrace()
        }

    }


}
