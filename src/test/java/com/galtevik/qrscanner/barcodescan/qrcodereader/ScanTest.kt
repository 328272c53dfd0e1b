/*
 * Robolectric tests that drive a scan end to end. Each opens MainActivity, switches to the camera
 * page and hands a generated code picture to the scanner's analyzer. They then check which result
 * page opens, what code it shows and that the scan reaches the database. code draws the picture
 * with ZXing, resultPage waits for ScanResultActivity, shownCode decodes the image the page draws
 * and scanned polls the database. pick reaches the gallery screen by answering the photo button's
 * picker request with a saved file.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.ScanGalleryImageActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.ScanResultActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.BarcodeActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.CalendarActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.ContactActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.EmailActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.MessageActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.PhoneActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.TextActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.WebsiteActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.WifiActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import io.github.drararo.quickie.CodeScanView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.camera.PictureCamera
import java.io.File
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {
    private val host = AppHost()
    /**
     * This is a getter, so each use takes whatever instance getInstance gives at that moment.
     */
    private val db get() = ScanDatabaseHelper.getInstance()

    @Before
    fun laterOpenWithTheCamera() {
        SharePreferencesManager.put("isFirstOpen", false)
        // Camera is left ungranted at app start, so each test grants it before the scanner opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
    }

    private fun openScanner(): Pair<MainActivity, CodeScanView> {
        val main = host.start(Intent(app, MainActivity::class.java)) as MainActivity
        host.run(500)
        main.view<View>(R.id.btnScan).tap()
        val pager = main.view<ViewPager2>(R.id.viewPager)
        host.waitFor { pager.currentItem == 1 }
        host.run(3000)
        // The page-1 fragment is found by the f-plus-item-id tag that ViewPager2 gives its
        // fragments.
        return main to main.supportFragmentManager.page(pager, 1).requireView().findViewById(R.id.codeScanView)
    }

    private fun code(text: String, format: BarcodeFormat = BarcodeFormat.QR_CODE): Bitmap {
        // QR codes are square; any other format, such as EAN-13, gets a wide 600 by 240.
        val (w, h) = if (format == BarcodeFormat.QR_CODE) 400 to 400 else 600 to 240
        val matrix = MultiFormatWriter().encode(text, format, w, h, mapOf(EncodeHintType.MARGIN to 8))
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            // A set module is drawn black on white, giving the decoder full contrast.
            for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private fun resultPage(): Fragment {
        assertTrue(host.runUntil(ScanResultActivity::class.java))
        host.run(1000)
        return (host.top as ScanResultActivity).supportFragmentManager.findFragmentById(R.id.contentContainer)!!
    }

    private fun shownCode(page: Fragment): String {
        val image = page.requireView().findViewById<ImageView>(R.id.barCodeImage)
        // The code image appears after the page, so the test waits for it before decoding.
        host.waitFor { image.drawable != null }
        return decode((image.drawable as BitmapDrawable).bitmap).text
    }

    /**
     * Saving runs off the main thread, so this polls listScanned until a row of the type appears
     * or the 10 s wait ends; the type names the failing case.
     */
    private fun scanned(type: String) = assertTrue(type, host.waitFor { runBlocking { db.listScanned() }.any { it.type == type } })

    @Test
    fun aCameraFrameWithAQrOfEachKindOpensItsResultScreenAndIsSaved() {
        // Each entry holds the text, the action page it must open and the type stored; the geo:
        // location opens the plain BarcodeActionFragment.
        val kinds: List<Triple<String, KClass<out Fragment>, String>> = listOf(
            Triple("https://example.com/page", WebsiteActionFragment::class, "URI"),
            Triple("just some words", TextActionFragment::class, "TEXT"),
            Triple("tel:+15550100", PhoneActionFragment::class, "TEL"),
            Triple("smsto:+15550100:hi", MessageActionFragment::class, "SMS"),
            Triple("mailto:ann@example.com", EmailActionFragment::class, "EMAIL_ADDRESS"),
            Triple("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:+15550100\nEND:VCARD", ContactActionFragment::class, "ADDRESSBOOK"),
            Triple("BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20250101T100000Z\nDTEND:20250101T110000Z\nEND:VEVENT", CalendarActionFragment::class, "CALENDAR"),
            Triple("WIFI:T:WPA;S:Home;P:secret123;H:false;", WifiActionFragment::class, "WIFI"),
            Triple("geo:40.7,-74.0", BarcodeActionFragment::class, "GEO"),
        )
        for ((text, page, type) in kinds) {
            val (main, scanner) = openScanner()
            PictureCamera.feed(scanner.analyzer, code(text))
            val shown = resultPage()
            // Compares classes exactly, with the text naming the failing kind.
            assertEquals(text, page, shown::class)
            scanned(type)
            // Only checks that the shown code decodes to some text, not that it decodes to the
            // scanned text.
            assertTrue(text, shownCode(shown).isNotEmpty())
            host.top!!.finish()
            // Both screens close so the next kind starts from a new MainActivity.
            main.finish()
            host.run()
        }
    }

    @Test
    fun aCameraFrameWithABarcodeOpensTheBarcodeResultWithItsFormat() {
        val scanner = openScanner().second
        // This is a valid EAN-13: the first twelve digits, weighted 1,3,1,3 and so on, sum to 83,
        // and 10 minus 3 gives the check digit 7.
        PictureCamera.feed(scanner.analyzer, code("5901234123457", BarcodeFormat.EAN_13))
        val page = resultPage()
        assertTrue(page is BarcodeActionFragment)
        // The page names the format with a space, while the database keeps EAN_13.
        assertEquals("EAN 13", page.requireView().findViewById<TextView>(R.id.tv_type).text)
        assertEquals("5901234123457", shownCode(page))
        scanned("EAN_13")
    }

    @Test
    fun theHintsTurnWhileTheScannerShowsAndStopWhenAnotherTabDoes() {
        val (main, scanner) = openScanner()
        val title = (scanner.findViewById<View>(io.github.drararo.quickie.R.id.overlay_view) as io.github.drararo.quickie.QROverlayView).titleView
        val first = title.text.toString()
        // Five seconds on the scanner must change the hint.
        host.run(5000)
        assertNotEquals(first, title.text.toString())
        // History moves the pager to page 3, off the scanner.
        main.view<View>(R.id.nav_bottom).findViewById<View>(R.id.btnHistory).tap()
        assertTrue(host.waitFor { main.view<ViewPager2>(R.id.viewPager).currentItem == 3 })
        val away = title.text.toString()
        // For eleven seconds after that, the hint must not change while the scanner is hidden.
        repeat(11) {
            host.run(1000)
            assertEquals(away, title.text.toString())
        }
    }

    private fun pick(picture: Bitmap): ScanGalleryImageActivity {
        // The picture is written as lossless PNG, so the picked file keeps the exact pixels.
        val file = File(app.cacheDir, "picked.png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val (main, scanner) = openScanner()
        scanner.findViewById<View>(io.github.drararo.quickie.R.id.overlay_view).let { (it as io.github.drararo.quickie.QROverlayView).photoButton.tap() }
        host.run()
        // The newest GET_CONTENT intent is the picker request the photo button sent.
        val pickIntent = host.externalIntents.last { it.action == Intent.ACTION_GET_CONTENT }
        // Answers the picker as a user choosing the file, handing its file: URI back to
        // MainActivity.
        shadowOf(main).receiveResult(pickIntent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(host.runUntil(ScanGalleryImageActivity::class.java))
        return host.top as ScanGalleryImageActivity
    }

    @Test
    fun aGalleryPictureWithACodeOpensItsResultAndOneWithNoneSaysSo() {
        val gallery = pick(code("https://example.com/pic"))
        // Scanning starts from the gallery screen's button, not on opening.
        gallery.view<View>(R.id.button_scan).tap()
        assertTrue(resultPage() is WebsiteActionFragment)
        scanned("URI")
        host.top!!.finish()
        gallery.finish()
        host.run()
        val empty = pick(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        empty.view<View>(R.id.button_scan).tap()
        host.run()
        // When no code is found, a toast shows and the gallery screen stays on top.
        assertEquals(app.getString(R.string.qrcode_barcode_not_found_in_image), ShadowToast.getTextOfLatestToast())
        assertTrue(host.top is ScanGalleryImageActivity)
    }
}
