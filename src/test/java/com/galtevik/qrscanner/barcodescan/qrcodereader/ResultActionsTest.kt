/*
 * Robolectric tests that open the scan result screen for a scanned text and check what its action
 * buttons send out of the app. openResult parses the text with ZXing, sets the static fields the
 * screen reads, starts ScanResultActivity through AppHost and returns the page in
 * contentContainer. tapAction taps a button on that page and returns the newest outgoing intent
 * AppHost recorded.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiNetworkSuggestion
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.ScanResultActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.ScanFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ResultParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultActionsTest {
    private val host = AppHost()

    /** The result screen of a scanned QR code, as the scanner opens it. */
    private fun openResult(text: String): View {
        val parsed = ResultParser.parseResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        // The screen takes the parse from this static field rather than the intent, so it is set
        // before the activity starts; the restore test expects the screen to close without it.
        ScanFragment.parsed = parsed
        Common.contentCode = text
        val result = host.start(
            Intent(app, ScanResultActivity::class.java)
                .putExtra("code_content", parsed.displayResult).putExtra("code_type", parsed.type.name)
        ) as ScanResultActivity
        host.run(1000)
        return result.supportFragmentManager.findFragmentById(R.id.contentContainer)!!.requireView()
    }

    private fun View.tapAction(id: Int): Intent? {
        // Counting first means intents from earlier taps are not taken for this one; lastOrNull
        // gives null when the tap sent nothing, which the callers' !! turns into a failure.
        val before = host.externalIntents.size
        findViewById<View>(id).tap()
        host.run()
        return host.externalIntents.drop(before).lastOrNull()
    }

    @Test
    fun aWebsiteOpensItsUrl() {
        val opened = openResult("https://example.com/page").tapAction(R.id.tv_open_url)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com/page"), opened.data)
        host.top!!.finish()
        host.run()
        // a scheme written in capitals, as QR codes often hold it
        assertEquals(Uri.parse("https://EXAMPLE.COM/PAGE"), openResult("HTTPS://EXAMPLE.COM/PAGE").tapAction(R.id.tv_open_url)!!.data)
    }

    /** The result screen as it opens with no parsed result: the scanned text and format alone. */
    private fun openUnparsed(content: String, type: String) {
        // With no parse, the screen has only the content and type extras to work from.
        ScanFragment.parsed = null
        host.start(Intent(app, ScanResultActivity::class.java).putExtra("code_content", content).putExtra("code_type", type))
        host.run(1000)
    }

    /** What a device would crash on: exceptions that no code catches, on any of the app's threads. */
    private fun crashesOf(block: () -> Unit): List<Throwable> {
        val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler only sees exceptions that no thread-level handler took; finally puts
        // the earlier handler back even when block throws.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // Only throwables with a stack frame in a class of the app's package are kept, so errors
        // wholly inside libraries or the runner drop out.
        return crashes.filter { e -> e.stackTrace.any { it.className.startsWith(app.packageName) } }
    }

    @Test
    fun aContentThatNoCodeCanHoldShowsNoCodeAndNoCrash() {
        // 3000 bytes is more than the largest QR code can hold even at the lowest error level
        // (2953 bytes), so no code image can be made for it.
        val long = "x".repeat(3000)
        val crashes = crashesOf {
            for (text in listOf(long, "https://example.com/$long", "smsto:+15550100:$long", "MATMSG:TO:ann@example.com;SUB:Hi;BODY:$long;;")) {
                openResult(text)
                host.top!!.finish()
                host.run()
            }
            openUnparsed("", "QR_CODE")
            for (type in listOf("PDF_417", "DATA_MATRIX")) {
                // Clears earlier toasts so the check sees only the one this screen shows; the
                // format is the assertion message, naming the case that failed.
                ShadowToast.reset()
                openUnparsed("你好", type)
                assertEquals(type, app.getString(R.string.has_error_now), ShadowToast.getTextOfLatestToast())
            }
        }
        // An empty list is compared rather than asserted true, so a failure prints the crashes
        // themselves.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun anEventScreenRestoredAfterItsScanIsGoneClosesWithoutCrashing() {
        val text = "BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20250101T100000Z\nDTEND:20250101T110000Z\nEND:VEVENT"
        ScanFragment.parsed = ResultParser.parseResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        val intent = Intent(app, ScanResultActivity::class.java).putExtra("code_content", text).putExtra("code_type", "CALENDAR")
        val state = Bundle()
        // setup runs create through resume and visible; the bundle then holds what the screen
        // saves before its process is ended.
        Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().saveInstanceState(state)
        // the system ends the process while the app is away: what it kept in memory is gone
        ScanFragment.parsed = null
        Common.parsedResult = null
        // A second activity built from that bundle plays the system recreating the screen; with
        // the parse gone it is expected to finish rather than crash.
        assertTrue(Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup(state).get().isFinishing)
    }

    @Test
    fun aPhoneNumberIsDialledAndAddedToTheContacts() {
        val page = openResult("tel:+15550100")
        val dial = page.tapAction(R.id.tv_call)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+15550100"), dial.data)
        assertEquals("+15550100", page.tapAction(R.id.tv_add_contact)!!.getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }

    @Test
    fun anSmsIsSent() {
        val send = openResult("smsto:+15550100:hi").tapAction(R.id.tv_send_sms)!!
        assertEquals(Intent.ACTION_VIEW, send.action)
        // Only the sms scheme and the number are checked, leaving open where the number sits in
        // the URI and how the body is encoded.
        assertEquals("sms", send.data!!.scheme)
        assertTrue(send.data.toString().contains("+15550100"))
    }

    @Test
    fun aContactIsAdded() {
        val add = openResult("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL:+15550100\nEND:VCARD").tapAction(R.id.tv_add_contact)!!
        assertEquals(Intent.ACTION_INSERT, add.action)
        assertEquals("Ann Lee", add.getStringExtra(ContactsContract.Intents.Insert.NAME))
    }

    @Test
    fun anEventIsAdded() {
        val add = openResult("BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20250101T100000Z\nDTEND:20250101T110000Z\nEND:VEVENT")
            .tapAction(R.id.tv_add_event)!!
        assertEquals(Intent.ACTION_EDIT, add.action)
        assertEquals("Meet", add.getStringExtra("title"))
        // DTSTART ends in Z, so it is read as UTC: the expected millis lie ten hours (36,000,000
        // ms) past that day's midnight UTC, unshifted by the device's zone.
        assertEquals(1735725600000L, add.getLongExtra("beginTime", 0))
    }

    @Test
    fun aWifiNetworkIsOfferedForConnecting() {
        val add = openResult("WIFI:T:WPA;S:Home;P:secret123;H:false;").tapAction(R.id.tv_connect)!!
        assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, add.action)
        val suggestion = add.getParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!!.single()
        // WifiConfiguration keeps an SSID in double quotes, so the network Home reads as "Home".
        assertEquals("\"Home\"", suggestion.wifiConfiguration!!.SSID)
    }

    @Test
    fun aTextIsCopiedSharedSearchedAndSaved() {
        val media = FakeMediaStore.install()
        // Cyrillic, an en dash and Chinese check that non-ASCII text survives the clipboard, the
        // search extra and the code picture alike.
        val page = openResult("Привет – 你好")
        page.tapAction(R.id.tv_copy)
        assertEquals("Привет – 你好", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        host.waitFor { page.findViewById<ImageView>(R.id.barCodeImage).drawable != null }
        // Share sends a chooser, and the intent it wraps sits in EXTRA_INTENT.
        val share = page.tapAction(R.id.tv_share)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("${app.packageName}.fileprovider", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        val search = page.tapAction(R.id.tv_search)!!
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("Привет – 你好", search.getStringExtra(SearchManager.QUERY))
        page.tapAction(R.id.tv_save)
        // The one saved media row is decoded as an image, and its code must give back the scanned
        // text.
        assertEquals("Привет – 你好", decode(
            media.bytes(media.rows.keys.single()).let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        ).text)
    }
}
