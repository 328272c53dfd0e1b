/*
 * Runs the document-scan flow from MainActivity: the scanner activity asks the system for
 * pictures, and the test answers with generated single-colour pages. The pages are renamed and
 * saved, then opened, shared, exported, renamed and deleted. Each page is a solid colour, so its
 * order can be checked after decoding by its centre pixel alone. Saved documents live as folders
 * under filesDir/DOCUMENT_SCAN_RESULT, and DocumentScanHelper.docs reflects their list.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document.DocumentSavedActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document.DocumentScanResultActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document.ViewDocumentActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bottomsheets.DocMoreBottomSheet
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.RenameDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document.DocumentScanHelper
import com.google.mlkit.vision.documentscanner.StandInScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentTest {
    private val host = AppHost()
    /**
     * A getter, so the path is built from app.filesDir each time it is read.
     */
    private val folder get() = File(app.filesDir, "DOCUMENT_SCAN_RESULT")
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        // isFirstOpen is stored as false and CAMERA is granted before MainActivity starts, so the
        // home screen opens directly.
        SharePreferencesManager.put("isFirstOpen", false)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        main = host.start(Intent(app, MainActivity::class.java)) as MainActivity
        host.run(500)
    }

    private fun picture(name: String, color: Int): Uri {
        // A solid 120×160 page of one colour, written as PNG to cacheDir. A file Uri is enough for
        // the app to read it back.
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(app.cacheDir, "$name.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    /**
     * The cast fails if no dialog with that tag has been added, so callers run the host first.
     */
    private fun dialog(activity: AppCompatActivity, tag: String?) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    private fun rename(activity: AppCompatActivity, name: String) {
        host.run()
        val dialog = dialog(activity, RenameDialog::class.simpleName)
        dialog.findViewById<EditText>(R.id.edtName).setText(name)
        dialog.findViewById<View>(R.id.btnSave).tap()
        host.run()
    }

    /** The colours of the pages that scanDocument picks, in scan order. */
    private val scanOrder = listOf("red", "green", "blue")

    /** The colour a page shows, by its strongest channel (decoding may shift a value by one). */
    private fun colour(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2).let { pixel ->
        listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel)).let { scanOrder[it.indexOf(it.max())] }
    }

    private fun colours(uris: List<Uri>) = uris.map { uri -> app.contentResolver.openInputStream(uri)!!.use { colour(BitmapFactory.decodeStream(it)) } }

    /** From the home tab's document button: picks three pages in the scanner and saves them under the name. */
    private fun scanDocument(name: String): DocumentSavedActivity {
        val home = main.supportFragmentManager.page(main.view(R.id.viewPager), 0).requireView()
        home.findViewById<View>(R.id.btnDocument).tap()
        assertTrue(host.runUntil(StandInScannerActivity::class.java))
        // The scanner activity asks the system for content. The host only records that intent, so
        // the test answers it itself through receiveResult on that activity.
        val pick = host.externalIntents.last { it.action == Intent.ACTION_GET_CONTENT }
        // Several pages are returned as ClipData items in red, green, blue order, as a
        // multiple-choice picker would send them.
        val pages = ClipData.newRawUri("pages", picture("red", Color.RED)).apply {
            addItem(ClipData.Item(picture("green", Color.GREEN)))
            addItem(ClipData.Item(picture("blue", Color.BLUE)))
        }
        shadowOf(host.top).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = pages })
        assertTrue(host.runUntil(DocumentScanResultActivity::class.java))
        val result = host.top as DocumentScanResultActivity
        // The document is renamed before saving, so its folder and PDF take that name.
        result.view<View>(R.id.btnRename).tap()
        rename(result, name)
        result.view<View>(R.id.btnSave).tap()
        assertTrue(host.runUntil(DocumentSavedActivity::class.java))
        return host.top as DocumentSavedActivity
    }

    @Test
    fun scannedPagesAreSavedUnderANameAndListed() {
        scanDocument("Receipt")
        // Each page is stored as a numbered JPEG next to one PDF named after the document.
        assertEquals(setOf("img_000.jpg", "img_001.jpg", "img_002.jpg", "Receipt.pdf"), File(folder, "Receipt").list()!!.toSet())
        // ISO-8859-1 maps each byte to one char, so the PDF header can be read as text.
        assertTrue(File(folder, "Receipt/Receipt.pdf").readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        // Finishing the saved screen lets the host resume MainActivity before its bottom
        // navigation is used.
        host.top!!.finish()
        host.run()
        main.view<View>(R.id.nav_bottom).findViewById<View>(R.id.btnDocument).tap()
        val pager = main.view<ViewPager2>(R.id.viewPager)
        // The document button of the bottom navigation moves the pager to page 2, the documents
        // list.
        assertTrue(host.waitFor { pager.currentItem == 2 })
        host.run(3000)
        val list = main.supportFragmentManager.page(pager, 2).requireView().findViewById<RecyclerView>(R.id.rcvDocuments)
        host.waitFor { list.adapter?.itemCount == 1 }
        assertEquals("Receipt", list.row(0).findViewById<TextView>(R.id.tvName).text)
    }

    @Test
    fun aNameAlreadyUsedIsRefused() {
        scanDocument("Receipt")
        host.top!!.finish()
        host.run()
        val home = main.supportFragmentManager.page(main.view(R.id.viewPager), 0).requireView()
        home.findViewById<View>(R.id.btnDocument).tap()
        assertTrue(host.runUntil(StandInScannerActivity::class.java))
        // This time a single page comes back through setData instead of ClipData.
        shadowOf(host.top).receiveResult(
            host.externalIntents.last { it.action == Intent.ACTION_GET_CONTENT }, Activity.RESULT_OK,
            Intent().setData(picture("green", Color.GREEN))
        )
        assertTrue(host.runUntil(DocumentScanResultActivity::class.java))
        val result = host.top as DocumentScanResultActivity
        result.view<View>(R.id.btnRename).tap()
        rename(result, "Receipt")
        assertEquals(app.getString(R.string.file_name_is_duplicated), ShadowToast.getTextOfLatestToast())
        // The duplicate name is refused with a toast, and the document keeps its default name.
        assertTrue(result.fileName.startsWith("Document_"))
    }

    @Test
    fun aDocumentOpensAndPagesThrough() {
        scanDocument("Receipt").view<View>(R.id.btnSave).tap()
        assertTrue(host.runUntil(ViewDocumentActivity::class.java))
        host.run(500)
        val pages = host.top!!.view<RecyclerView>(R.id.rcvPages)
        assertEquals(3, pages.adapter!!.itemCount)
        // Each page row is labelled position/total.
        assertEquals(listOf("1/3", "2/3", "3/3"), (0..2).map { pages.row(it).findViewById<TextView>(R.id.tvPage).text.toString() })
        val shown = (0..2).map { pages.row(it).findViewById<ImageView>(R.id.ivPage) }
        // Page images load asynchronously, so the check waits until every row has a bitmap
        // drawable.
        host.waitFor { shown.all { it.drawable is BitmapDrawable } }
        assertEquals(scanOrder, shown.map { colour((it.drawable as BitmapDrawable).bitmap) })
    }

    private fun chooseIn(activity: AppCompatActivity, button: Int, tag: String?, option: Int): Intent? {
        // Counting the external intents first means only what this choice sent is read. The result
        // is null when nothing was sent.
        val before = host.externalIntents.size
        activity.view<View>(button).tap()
        host.run()
        dialog(activity, tag).findViewById<View>(option).tap()
        host.run(1000)
        // The chooser wrapper is unwrapped to the intent the app built.
        return host.externalIntents.drop(before).lastOrNull()?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
    }

    @Test
    fun aDocumentIsSharedAsAPdfAndAsImages() {
        val saved = scanDocument("Receipt")
        val pdf = chooseIn(saved, R.id.btnShare, "ShareDialog", R.id.btnPDF)!!
        assertEquals("application/pdf", pdf.type)
        // Reading one byte checks that the shared PDF is not empty.
        assertTrue(app.contentResolver.openInputStream(pdf.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.use { it.read() } >= 0)
        val images = chooseIn(saved, R.id.btnShare, "ShareDialog", R.id.btnImage)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, images.action)
        assertEquals(scanOrder, colours(images.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))
    }

    @Test
    fun aDocumentIsExportedAsAPdfAndAsImages() {
        val media = FakeMediaStore.install()
        val saved = scanDocument("Receipt")
        chooseIn(saved, R.id.btnExport, "ExportDialog", R.id.btnPDF)
        // MediaStore entries are written with IS_PENDING set, and it is cleared only when the file
        // is complete. Waiting for 0 ensures the PDF bytes are all there.
        host.waitFor { media.rows.size == 1 && media.rows.values.single().getAsInteger(MediaStore.MediaColumns.IS_PENDING) == 0 }
        val pdf = media.rows.entries.single()
        assertEquals("application/pdf", pdf.value.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue(String(media.bytes(pdf.key), Charsets.ISO_8859_1).startsWith("%PDF"))
        chooseIn(saved, R.id.btnExport, "ExportDialog", R.id.btnImage)
        host.waitFor { media.rows.size == 4 }
        // drop(1) skips the PDF row, taken to be first. The three images are then ordered by their
        // numbered display names.
        val images = media.rows.entries.drop(1).sortedBy { it.value.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }
        assertEquals(listOf("Receipt000.jpg", "Receipt001.jpg", "Receipt002.jpg"), images.map { it.value.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        assertEquals(scanOrder, colours(images.map { it.key }))
    }

    private fun more(viewer: ViewDocumentActivity, option: Int) {
        viewer.view<View>(R.id.btnMore).tap()
        host.run()
        // The bottom sheet is tagged with its simple class name.
        dialog(viewer, DocMoreBottomSheet::class.simpleName).findViewById<View>(option).tap()
        host.run(1000)
    }

    @Test
    fun aRenamedDocumentIsSharedFromItsNewFiles() {
        scanDocument("Receipt").view<View>(R.id.btnSave).tap()
        assertTrue(host.runUntil(ViewDocumentActivity::class.java))
        val viewer = host.top as ViewDocumentActivity
        host.run(500)
        more(viewer, R.id.lRename)
        rename(viewer, "Invoice")
        // Renaming moves both the folder and the PDF to the new name.
        host.waitFor { File(folder, "Invoice/Invoice.pdf").exists() }
        host.run(500)
        val before = host.externalIntents.size
        more(viewer, R.id.lShareAsPdf)
        val pdf = host.externalIntents.drop(before).last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = pdf.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Sharing must use the renamed file, not the path from before the rename.
        assertTrue(stream.toString(), stream.path!!.endsWith("Invoice/Invoice.pdf"))
        assertTrue(app.contentResolver.openInputStream(stream)!!.use { it.read() } >= 0)
        assertEquals(listOf("Invoice"), DocumentScanHelper.docs.value!!.map { it.name })
    }

    @Test
    fun aDeletedDocumentLeavesTheList() {
        scanDocument("Receipt").view<View>(R.id.btnSave).tap()
        assertTrue(host.runUntil(ViewDocumentActivity::class.java))
        host.run(500)
        more(host.top as ViewDocumentActivity, R.id.lDelete)
        // Deleting removes the document from DocumentScanHelper.docs and its folder from disk, and
        // closes the viewer.
        assertTrue(host.waitFor { DocumentScanHelper.docs.value!!.isEmpty() })
        assertFalse(File(folder, "Receipt").exists())
        assertFalse(host.top is ViewDocumentActivity)
    }
}
