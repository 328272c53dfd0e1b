/*
 * Copies each camera frame's luminance plane into a tightly packed array, runs a ZXing
 * multi-format decode on it, and calls onResult on the analysis thread for any frame that holds a
 * code. Frames without a code are passed over, and every frame is closed when analyze returns.
 */
package io.github.drararo.quickie

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/** Decodes each camera frame's luminance plane with ZXing and hands on what it finds. */
internal class QRCodeAnalyzer(private val onResult: (Result) -> Unit) : ImageAnalysis.Analyzer {
    /**
     * One reader is reused for every frame; TRY_HARDER makes each decode slower but more thorough.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.TRY_HARDER to true))
    }

    override fun analyze(image: ImageProxy) {
        // use closes the ImageProxy even when decoding throws, and CameraX sends the next frame
        // only after this one is closed.
        image.use {
            val plane = it.planes[0]
            val width = it.width
            val height = it.height
            val buffer = plane.buffer
            // Rows are copied one by one because rowStride can exceed width; with width 640 and
            // stride 768, row 2 is read from offset 1536 and written at 1280.
            val luminance = ByteArray(width * height)
            for (row in 0 until height) {
                buffer.position(row * plane.rowStride)
                buffer.get(luminance, row * width, width)
            }
            val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
            try {
                onResult(reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))))
            } catch (_: NotFoundException) {
                // no code in this frame
            } finally {
                // Clears the state decodeWithState keeps, whether or not a code was found.
                reader.reset()
            }
        }
    }
}
