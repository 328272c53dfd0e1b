/*
 * Copies the picture's pixels into a luminance source and lets ZXing's reader try every format it
 * knows; a picture with no code gives a toast and null.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/** Finds a QR code or barcode in a picture; says so when there is none. */
class BitmapCodeAnalyzer(private val context: Context) {

    fun detectBarcodeFromBitmap(bitmap: Bitmap): Result? {
        // One int per pixel, e.g. a 1000×800 picture gives 800,000 entries.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            // TRY_HARDER trades speed for a more thorough search.
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)
            )
        } catch (_: NotFoundException) {
            // The toast is shown here, so callers need only handle null.
            Toast.makeText(context, R.string.qrcode_barcode_not_found_in_image, Toast.LENGTH_SHORT).show()
            null
        }
    }
}
