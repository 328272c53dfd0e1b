/*
 * Stand-in for the camera device, which does not exist here (no camera opens under Robolectric):
 * it makes YUV_420_888 camera frames from a picture and hands them to an ImageAnalysis analyzer,
 * so a scanner's frame path runs from a frame on, as it would with frames from a real camera.
 */
package standin.camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

object PictureCamera {

    /** Gives the analyzer one frame of the picture, as the camera's analysis stream would. */
    fun feed(analyzer: ImageAnalysis.Analyzer, picture: Bitmap) = analyzer.analyze(frameOf(picture))

    /** A frame whose luminance plane holds the picture's brightness; the chroma planes are neutral. */
    fun frameOf(picture: Bitmap): ImageProxy {
        val width = picture.width
        val height = picture.height
        val pixels = IntArray(width * height)
        picture.getPixels(pixels, 0, width, 0, 0, width, height)
        val luma = ByteArray(width * height) { i ->
            val p = pixels[i]
            ((299 * (p shr 16 and 0xFF) + 587 * (p shr 8 and 0xFF) + 114 * (p and 0xFF)) / 1000).toByte()
        }
        val chroma = ByteArray((width / 2) * (height / 2)) { 128.toByte() }
        val planes = arrayOf(plane(luma, width), plane(chroma, width / 2), plane(chroma, width / 2))
        return object : ImageProxy {
            private var crop = Rect(0, 0, width, height)
            override fun close() {}
            override fun getCropRect() = crop
            override fun setCropRect(rect: Rect?) {
                crop = rect ?: Rect(0, 0, width, height)
            }
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = height
            override fun getWidth() = width
            override fun getPlanes() = planes
            override fun getImageInfo(): ImageInfo = object : ImageInfo {
                override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
                override fun getTimestamp() = System.nanoTime()
                override fun getRotationDegrees() = 0
                override fun populateExifData(exifBuilder: ExifData.Builder) {}
            }
            override fun getImage() = null
        }
    }

    private fun plane(bytes: ByteArray, rowStride: Int) = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }
}
