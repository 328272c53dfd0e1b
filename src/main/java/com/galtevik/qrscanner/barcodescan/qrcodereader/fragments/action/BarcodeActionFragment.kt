/*
 * Shows a scanned code's content and type, draws the code again as an image, and offers copy, web
 * search, marketplace lookup and save actions. initView fills the text views and picks a generator
 * from the type string. Each generator encodes with ZXing and stores its image in the shared
 * bitmap field, which the save button reads. The linear and UPC-E generators draw on the calling
 * thread and add a caption and white frame. The matrix and QR generators encode on the calling
 * thread, paint pixels on the IO dispatcher and assign the field back on Main.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.Toast

import androidx.core.graphics.createBitmap
import androidx.core.graphics.set

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentBarcodeActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.createOpenUrlIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.createWebSearchIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BarcodeActionFragment :
    BaseFragment<FragmentBarcodeActionBinding>(FragmentBarcodeActionBinding::inflate) {
    /**
     * Both values are read from Common once, when the fragment is constructed, so later
     * reassignments in Common do not reach this instance.
     */
    val content: String = Common.contentCode
    val type: String = Common.typeCode
    /**
     * Both flags start true, so the first tap on either arrow hides its view and switches to the
     * down arrow.
     */
    private var isContentShown = true
    private var isDetailShown = true
    /**
     * This stays uninitialized if encoding fails, or until a matrix or QR coroutine finishes,
     * which is why the save listener checks isInitialized first.
     */
    private lateinit var bitmap: Bitmap

    @SuppressLint("UseKtx")
    override fun initView() {
        // Underscores become spaces for display, so "EAN_13" is shown as "EAN 13".
        binding.tvType.text = type.replace("_", " ")
        binding.txtContent.text = formatText(getString(R.string.code_title) + content)
        binding.codeDescription.text = Common.getBarcodeDescription(requireContext(), type)
        binding.content.text = content

        // Branches match exact upper-case format names; any other string, including "QR_CODE", an
        // unknown name or an empty string, falls through to the QR generator.
        when (type) {
            "DATA_MATRIX" -> {
                // The 2D formats (Data Matrix, PDF417, Aztec) use the square 300x300 request and
                // get no caption or frame.
                generateMatrixBarcode(content, BarcodeFormat.DATA_MATRIX)
            }

            "CODE_128" -> {
                generateLinearBarcode(content, BarcodeFormat.CODE_128)
            }

            "ITF" -> {
                generateLinearBarcode(content, BarcodeFormat.ITF)
            }

            "PDF_417" -> {
                generateMatrixBarcode(content, BarcodeFormat.PDF_417)
            }

            "AZTEC" -> {
                generateMatrixBarcode(content, BarcodeFormat.AZTEC)
            }

            "EAN_8" -> {
                generateLinearBarcode(content, BarcodeFormat.EAN_8)
            }

            "UPC_A" -> {
                generateLinearBarcode(content, BarcodeFormat.UPC_A)
            }

            "UPC_E" -> {
                // UPC-E has its own generator only because it requests a 360 pixel height instead
                // of 180; drawing and framing are otherwise identical to the linear path.
                generateUPCEBarcode(content, BarcodeFormat.UPC_E)
            }

            "CODABAR" -> {
                generateLinearBarcode(content, BarcodeFormat.CODABAR)
            }

            "CODE_39" -> {
                generateLinearBarcode(content, BarcodeFormat.CODE_39)
            }

            "CODE_93" -> {
                generateLinearBarcode(content, BarcodeFormat.CODE_93)
            }

            "EAN_13" -> {
                generateLinearBarcode(content, BarcodeFormat.EAN_13)
            }

            else -> {
                generateQrCode(content)
            }
        }
    }

    override fun initActionView() {
        binding.tvCopy.setOnClickListener {
            copyToClipboard(content)
        }

        // Toggling flips the flag first, then derives both the description's visibility and the
        // arrow icon from the new value, so icon and view cannot drift apart.
        binding.expandInfor.setOnClickListener {
            isDetailShown = !isDetailShown
            binding.codeDescription.visibility = if (isDetailShown) View.VISIBLE else View.GONE
            binding.expandInfor.setImageResource(if (isDetailShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }

        binding.expand.setOnClickListener {
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }

        binding.tvEbay.setOnClickListener {
            try {
                // The content is substituted into the string resource's format placeholder to
                // build the lookup URL.
                val ebayUrl = getString(R.string.ebay_url, content)
                val intent = createOpenUrlIntent(ebayUrl)
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.tvAmazon.setOnClickListener {
            try {
                val amazonUrl = getString(R.string.amazon_url, content)
                val intent = createOpenUrlIntent(amazonUrl)
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.tvSearch.setOnClickListener {
            try {
                val intent = createWebSearchIntent(content)
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.tvSave.setOnClickListener {
            // Without this guard, reading an unassigned lateinit field would throw; a tap before
            // drawing completes, or after a failed encode, does nothing.
            if (::bitmap.isInitialized) {
                Common.saveBitmapToGallery(bitmap, requireContext())
            }
        }
    }

    override fun initData() {

    }

    private fun copyToClipboard(text: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The scanned text is used as both the clip label and the clip content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }

    private fun generateLinearBarcode(contents: String, format: BarcodeFormat) {
        try {
            val writer = MultiFormatWriter()
            // The returned matrix's own width and height are used for the bitmap below, rather
            // than the requested 300x180.
            val matrix: BitMatrix = writer.encode(contents, format, 300, 180)
            val width = matrix.width
            val height = matrix.height
            val bmp = createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Each set module becomes a black pixel and each unset one white, so the
                    // bitmap matches the matrix pixel for pixel.
                    bmp[x, y] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            // The framed copy replaces the raw bitmap, so both the image view and a later save get
            // the captioned version.
            bitmap = addTextAndFrameToBitmap(bmp, contents)
            binding.barCodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            Toast.makeText(
                requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // The writer rejects a content of the wrong length, checksum or characters this way.
            Toast.makeText(
                requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun generateUPCEBarcode(contents: String, format: BarcodeFormat) {
        try {
            val writer = MultiFormatWriter()
            val matrix: BitMatrix = writer.encode(contents, format, 300, 360)
            val width = matrix.width
            val height = matrix.height
            val bmp = createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp[x, y] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            bitmap = addTextAndFrameToBitmap(bmp, contents)
            binding.barCodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            Toast.makeText(
                requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // The writer rejects a content of the wrong length, checksum or characters this way.
            Toast.makeText(
                requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun generateMatrixBarcode(contents: String, format: BarcodeFormat) {
        try {
            // Encoding runs inside the try, so an encode failure shows the toast; the drawing runs
            // on the IO dispatcher. The scope is not tied to the fragment's lifecycle.
            val writer = MultiFormatWriter()
            // Encoding happens here, synchronously inside the try, so only encoding errors reach
            // the catch blocks; errors inside the launched coroutine do not.
            val matrix: BitMatrix = writer.encode(contents, format, 300, 300)
            CoroutineScope(Dispatchers.IO).launch {
                val width = matrix.width
                val height = matrix.height
                // The shared field is assigned on the main thread once drawn, so the save button
                // never sees a bitmap whose pixel loop has not finished.
                val drawn = createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        drawn[x, y] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                    }
                }
                // Switching to Main before touching the field and the view keeps UI access on the
                // main thread.
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            Toast.makeText(
                requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
            ).show()
        } catch (e: IllegalArgumentException) {
            // Data Matrix rejects characters outside ISO-8859-1 this way.
            Toast.makeText(
                requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun generateQrCode(contents: String) {
        try {
            val writer = QRCodeWriter()
            // The UTF-8 hint makes non-ASCII content encode as UTF-8 bytes in the QR symbol.
            val matrix: BitMatrix = writer.encode(contents, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            CoroutineScope(Dispatchers.IO).launch {
                val width = matrix.width
                val height = matrix.height
                val drawn = createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        drawn[x, y] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                    }
                }
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            Toast.makeText(
                requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // Non-writer failures here are only printed to the log; unlike the other generators,
            // no toast is shown.
            e.printStackTrace()
        }
    }

    /**
     * Returns a new bitmap with the barcode inset by padding on a white background and the text
     * centred below it; the input bitmap is drawn from, not modified.
     */
    private fun addTextAndFrameToBitmap(bitmap: Bitmap, text: String): Bitmap {
        val paint = Paint().apply {
            color = Color.BLACK
            textSize = 24f
            textAlign = Paint.Align.CENTER
        }

        // Ascent is negative in font metrics, so descent minus ascent gives the full positive line
        // height for the 24f text.
        val textHeight = (paint.descent() - paint.ascent()).toInt()
        val padding = 10
        // With a 300x180 barcode and a textHeight of, say, 28, the result is 320 wide and 180 + 28
        // + 40 = 248 high: padding on the left and right, and four paddings in total vertically.
        val newBitmap = Bitmap.createBitmap(
            bitmap.width + padding * 2, bitmap.height + textHeight + padding * 4, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newBitmap)
        canvas.drawColor(Color.WHITE)
        // The barcode's top-left corner is placed at (10, 10), leaving one padding above it and
        // one on each side.
        canvas.drawBitmap(bitmap, padding.toFloat(), padding.toFloat(), null)
        // The baseline is chosen so the text's top (baseline plus ascent) lands exactly at the
        // barcode's bottom edge, bitmap.height + padding. This leaves three paddings of white
        // space under the text, horizontally centred by the CENTER alignment.
        canvas.drawText(text, (newBitmap.width / 2).toFloat(), bitmap.height + padding + textHeight - paint.descent(), paint)
        return newBitmap
    }
}
