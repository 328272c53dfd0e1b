/*
 * Drives the app's code-creation screens end to end on an AppHost that grants permissions and
 * closes full-screen ads. Each test fills a form, taps Create and waits for
 * SuccessGenerateActivity. It decodes the QR bitmap that screen was given and checks the text,
 * then checks that the database lists a created row with the expected type and contents. Barcodes
 * follow the same path through BarcodeTypeActivity and GenerateBarcodeActivity. NATIVE graphics
 * mode is needed because the bitmaps must really be drawn and decoded.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.material.timepicker.MaterialTimePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateBarcodeActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SocialActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SuccessGenerateActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.generate.BarcodeTypeActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.ResultParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateCodeTest {
    private val host = AppHost()
    /**
     * A getter, so every access asks ScanDatabaseHelper for its instance again instead of holding
     * one from construction time.
     */
    private val db get() = ScanDatabaseHelper.getInstance()

    private fun openForm(kind: Int): View {
        // code_type carries a string resource id (R.string.website, R.string.wifi, …), which picks
        // the form. The 500 ms run lets the form's fragment attach before its view is read.
        val activity = host.start(Intent(app, GenerateQRActivity::class.java).putExtra("code_type", kind)) as GenerateQRActivity
        host.run(500)
        return activity.supportFragmentManager.findFragmentById(R.id.frContainer)!!.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps Create and waits for the success screen; gives the text of the QR it shows. */
    private fun create(): String {
        host.top!!.view<View>(R.id.btnCreate).tap()
        assertTrue(host.runUntil(SuccessGenerateActivity::class.java))
        return shownCode().text
    }

    private fun shownCode(): com.google.zxing.Result {
        // The success screen receives the generated image as encoded bytes in the "bimap" extra,
        // so decoding them yields exactly the QR that was shown.
        val bytes = host.top!!.intent.getByteArrayExtra("bimap")!!
        return decode(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    /**
     * The row is written asynchronously, so the check is retried through host.waitFor instead of
     * being read once. It passes when any created row matches both type and contents.
     */
    private fun savedAs(type: String, contents: String) = assertTrue(host.waitFor {
        runBlocking { db.listCreated() }.any { it.type == type && it.contents == contents }
    })

    @Test
    fun aWebsiteMakesTheQrOfItsUrl() {
        openForm(R.string.website).type(R.id.edtUrl, "https://example.com/qr")
        assertEquals("https://example.com/qr", create())
        savedAs("URI", "https://example.com/qr")
    }

    @Test
    fun aTextMakesItsQr() {
        openForm(R.string.text).type(R.id.edtContent, "Привет – 你好")
        assertEquals("Привет – 你好", create())
        savedAs("TEXT", "Привет – 你好")
    }

    @Test
    fun aWifiNetworkMakesItsQr() {
        val form = openForm(R.string.wifi)
        form.type(R.id.wifiName, "Home")
        form.type(R.id.password, "secret123")
        // The form's default security type gives T:WPA, and the hidden flag comes out as H:false.
        assertEquals("WIFI:T:WPA;S:Home;P:secret123;H:false;", create())
        savedAs("WIFI", "WIFI:T:WPA;S:Home;P:secret123;H:false;")
    }

    @Test
    fun anOpenWifiNetworkNeedsNoPassword() {
        val form = openForm(R.string.wifi)
        form.type(R.id.wifiName, "Cafe")
        // Position 3 of the security spinner is the choice that yields T:nopass with an empty P
        // field. The run lets the selection reach the form before Create is tapped.
        form.findViewById<Spinner>(R.id.spinner).setSelection(3)
        host.run()
        assertEquals("WIFI:T:nopass;S:Cafe;P:;H:false;", create())
    }

    @Test
    fun aMessageMakesItsSmsQr() {
        val form = openForm(R.string.message)
        form.type(R.id.phoneNumber, "+15550100")
        form.type(R.id.edtMessage, "see you")
        assertEquals("smsto:+15550100:see you", create())
        savedAs("SMS", "smsto:+15550100:see you")
    }

    @Test
    fun aPhoneNumberMakesItsQr() {
        openForm(R.string.telephone).type(R.id.phoneNumber, "+15550100")
        assertEquals("tel:+15550100", create())
        savedAs("TEL", "tel:+15550100")
    }

    /** Runs the block on a device set to the time zone. */
    private fun inZone(id: String, block: () -> Unit) {
        // The default TimeZone is JVM-wide, so it is put back in finally even when the block
        // fails; otherwise later tests would run in the changed zone.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(id))
        try {
            block()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aCalendarEventMakesAVeventQrInUtc() {
        // a zone whose offset in 1970 differs from today's: local and UTC times must not mix
        inZone("Asia/Singapore") {
            val form = openForm(R.string.calendar)
            form.type(R.id.edtTitle, "Meeting")
            // The form prefills a start date and time, shown in local time. Parsing them with the
            // default zone gives the instant the event should start.
            val local = SimpleDateFormat("LLL dd, yyyy HH:mm").parse(
                form.findViewById<TextView>(R.id.startDate).text.toString() + " " +
                    form.findViewById<TextView>(R.id.startTime).text
            )!!
            val utc = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
            val payload = create()
            // Formatting that instant in UTC gives the expected DTSTART. For example, 10:00 in
            // Singapore (UTC+8) must appear as T020000Z.
            assertTrue(payload, payload.startsWith("BEGIN:VEVENT\nSUMMARY:Meeting\nDTSTART:${utc.format(local)}\n"))
            savedAs("CALENDAR", payload)
        }
    }

    /** A picker the form opened, by its tag: its button, once the user has made the choice. */
    private fun confirm(tag: String, button: Int, choose: (DialogFragment) -> Unit = {}) {
        host.run()
        // The picker is a DialogFragment added under a tag, so it can only be found after the host
        // has run. choose runs before the button tap, so any values set there are what the tap
        // confirms.
        val picker = (host.top as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        choose(picker)
        picker.requireDialog().findViewById<View>(button).tap()
        host.run()
    }

    @Test
    fun aCalendarDatePickedBehindUtcKeepsItsDayAndAllDayIsJudgedByDate() {
        inZone("America/New_York") {
            val form = openForm(R.string.calendar)
            form.type(R.id.edtTitle, "Holiday")
            form.findViewById<View>(R.id.startDate).tap()
            // The date picker is confirmed without changing its selection. In New York, behind
            // UTC, the form must still show today's local date.
            confirm("start Date", com.google.android.material.R.id.confirm_button)
            assertEquals(SimpleDateFormat("LLL dd, yyyy").format(Date()), form.findViewById<TextView>(R.id.startDate).text.toString())
            // an end at midnight is before the start: refused for a timed event, kept for an all-day one
            form.findViewById<View>(R.id.endTime).tap()
            // The time picker is set to 00:00 before OK is tapped. An end at midnight then falls
            // before the start time.
            confirm("End Time", com.google.android.material.R.id.material_timepicker_ok_button) {
                (it as MaterialTimePicker).apply { hour = 0; minute = 0 }
            }
            // A timed event with that end shows the date warning. Switching to all-day removes it,
            // because only the dates are compared then.
            assertEquals(View.VISIBLE, form.findViewById<View>(R.id.dateMessage).visibility)
            form.findViewById<View>(R.id.ivAllDay).tap()
            assertEquals(View.GONE, form.findViewById<View>(R.id.dateMessage).visibility)
            create()
            // The payload here depends on today's date, so the saved row is compared with whatever
            // the success screen shows.
            savedAs("CALENDAR", shownCode().text)
        }
    }

    @Test
    fun aContactMakesAVcardQr() {
        val form = openForm(R.string.contact)
        form.type(R.id.name, "Ann Lee")
        form.type(R.id.phoneNumber, "+15550100")
        form.type(R.id.email, "ann@example.com")
        form.type(R.id.company, "Acme")
        create()
        // ZXing's ResultParser reads the vCard back, so each field is checked by meaning, not by
        // the exact text layout.
        val contact = ResultParser.parseResult(shownCode()) as AddressBookParsedResult
        assertEquals("Ann Lee", contact.names.single())
        assertEquals("+15550100", contact.phoneNumbers.single())
        assertEquals("ann@example.com", contact.emails.single())
        assertEquals("Acme", contact.org)
        // A contact row is saved as ADDRESSBOOK and shown by the contact's name.
        assertTrue(host.waitFor { runBlocking { db.listCreated() }.any { it.type == "ADDRESSBOOK" && it.contentToDisplay == "Ann Lee" } })
    }

    @Test
    fun anEmailMakesAMatmsgQr() {
        val form = openForm(R.string.email)
        form.type(R.id.email, "ann@example.com")
        form.type(R.id.edtSubject, "Hi")
        form.type(R.id.edtMessage, "Lunch?")
        assertEquals("MATMSG:TO:ann@example.com;SUB:Hi;BODY:Lunch?;;", create())
        val email = ResultParser.parseResult(shownCode()) as EmailAddressParsedResult
        assertEquals("Hi", email.subject)
        savedAs("EMAIL_ADDRESS", "MATMSG:TO:ann@example.com;SUB:Hi;BODY:Lunch?;;")
    }

    @Test
    fun anInvalidFieldShowsItsWarningAndMakesNothing() {
        // A list of mixed types is a List<Any>, so destructuring into four values needs the casts
        // below.
        for ((kind, field, value, warning) in listOf(
            listOf(R.string.website, R.id.edtUrl, "example", R.id.warningLink),
            listOf(R.string.email, R.id.email, "ann@", R.id.warningEmail),
            listOf(R.string.contact, R.id.phoneNumber, "call me", R.id.warningPhone),
        )) {
            val form = openForm(kind as Int)
            form.type(field as Int, value as String)
            // The warning appears as soon as the field is typed into, before Create is tapped.
            assertEquals(View.VISIBLE, form.findViewById<View>(warning as Int).visibility)
            host.top!!.view<View>(R.id.btnCreate).tap()
            // The long run lets the toast show and confirms that no success screen opened.
            host.run(3000)
            assertEquals(app.getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode), ShadowToast.getTextOfLatestToast())
            assertTrue(host.top is GenerateQRActivity)
            // The form is finished and the host run, so the host drops it before the next form
            // starts on top.
            host.top!!.finish()
            host.run()
        }
        // No invalid form may have written a created row.
        assertTrue(runBlocking { db.listCreated() }.isEmpty())
    }

    @Test
    fun aSocialProfileMakesTheQrOfItsUrl() {
        // Row 0 of the social list is the one whose profile URL the expected result below names.
        openForm(R.string.social).findViewById<RecyclerView>(R.id.rcvSocial).row(0).tap()
        assertTrue(host.runUntil(SocialActivity::class.java))
        host.top!!.view<EditText>(R.id.edtID).setText("someone")
        host.top!!.view<View>(R.id.tvCreate).tap()
        assertTrue(host.runUntil(SuccessGenerateActivity::class.java))
        assertEquals("https://facebook.com/someone", shownCode().text)
        savedAs("URI", "https://facebook.com/someone")
    }

    private fun openBarcode(name: String): GenerateBarcodeActivity {
        val types = host.start(Intent(app, BarcodeTypeActivity::class.java))
        host.run()
        val list = types.view<RecyclerView>(R.id.rcvItems)
        // The type list is searched for a row whose label equals the name. first throws if no row
        // matches.
        val position = (0 until list.adapter!!.itemCount).first {
            list.row(it).findViewById<TextView>(R.id.tvName).text == name
        }
        list.row(position).tap()
        assertTrue(host.runUntil(GenerateBarcodeActivity::class.java))
        return host.top as GenerateBarcodeActivity
    }

    @Test
    fun aLinearAndAMatrixBarcodeDecodeToTheirContent() {
        for ((name, content, format) in listOf(
            Triple("EAN 13", "5901234123457", BarcodeFormat.EAN_13),
            Triple("DATA MATRIX", "Hello World", BarcodeFormat.DATA_MATRIX),
        )) {
            val barcode = openBarcode(name)
            barcode.view<EditText>(R.id.edtCode).setText(content)
            barcode.view<View>(R.id.btnCreate).tap()
            assertTrue(host.runUntil(SuccessGenerateActivity::class.java))
            val code = shownCode()
            assertEquals(content, code.text)
            assertEquals(format, code.barcodeFormat)
            // The saved type is the BarcodeFormat name itself, such as EAN_13 or DATA_MATRIX.
            savedAs(format.name, content)
        }
    }

    @Test
    fun aWrongLengthOrCharacterIsRefusedWithItsMessage() {
        val ean = openBarcode("EAN 13")
        // Validation runs as the text changes. The error shows and Create is disabled without any
        // tap.
        ean.view<EditText>(R.id.edtCode).setText("59012341")
        assertEquals(app.getString(R.string.error_barcode_wrong_length_message), ean.view<TextView>(R.id.errorMessage).text)
        assertFalse(ean.view<View>(R.id.btnCreate).isEnabled)
        // Finishing and running lets the host drop this screen before the type list is opened
        // again.
        ean.finish()
        host.run()
        val itf = openBarcode("ITF")
        itf.view<EditText>(R.id.edtCode).setText("12A4")
        assertEquals(app.getString(R.string.error_barcode_not_a_number_message), itf.view<TextView>(R.id.errorMessage).text)
        assertFalse(itf.view<View>(R.id.btnCreate).isEnabled)
    }

    @Test
    fun theSuccessScreenSavesTheImageSharesItAndCopies() {
        // Installed before the flow, so the save from the success screen lands in media's rows and
        // bytes.
        val media = FakeMediaStore.install()
        openForm(R.string.text).type(R.id.edtContent, "hello there")
        create()
        val success = host.top!!
        success.view<View>(R.id.imgSave).tap()
        // single() also asserts that saving wrote exactly one row.
        val saved = media.rows.keys.single()
        assertEquals("image/png", media.rows.getValue(saved).getAsString("mime_type"))
        assertEquals("hello there", decode(BitmapFactory.decodeByteArray(media.bytes(saved), 0, media.bytes(saved).size)).text)
        success.view<View>(R.id.imgShare).tap()
        host.run()
        // The share goes out wrapped in a chooser, so the inner send intent is read from
        // EXTRA_INTENT.
        val share = host.externalIntents.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The stream is served by the app's own file provider, and opening it checks that the file
        // exists.
        assertEquals("${app.packageName}.fileprovider", stream.authority)
        assertNotNull(app.contentResolver.openInputStream(stream))
        success.view<View>(R.id.imgCopy).tap()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("hello there"))
    }
}
