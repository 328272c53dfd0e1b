/*
 * Checks the ways the app is entered from outside its own screens: the ongoing notification's
 * buttons, the launcher shortcuts in res/xml/shortcuts.xml, an intent the messaging service has
 * marked, and the uninstall survey. Each path is started through AppHost and followed with
 * runUntil to the activity it must reach. mainTab then reads which pager page the main screen
 * opened on. The @Before marks onboarding done and grants the camera and notifications, so every
 * flow starts as a later open with both permissions held.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.SplashActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.uninstall.UninstallProblemActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.uninstall.UninstallReasonActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.service.MyFirebaseMessagingService
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.foreground_notification.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class OutsideEntriesTest {
    private val host = AppHost()

    @Before
    fun laterOpenWithTheCamera() {
        SharePreferencesManager.put("isFirstOpen", false)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun mainTab(): Int {
        // Waits for MainActivity to be on top and lets it settle, then returns its pager's current
        // index for comparison with the tab each entry should open.
        assertTrue(host.runUntil(MainActivity::class.java))
        host.run(500)
        return host.top!!.view<ViewPager2>(R.id.viewPager).currentItem
    }

    @Test
    fun theWorkerPostsTheNotificationWhoseButtonsLeadThroughTheSplashToTheirTabs() {
        NotificationHelper.pushNotifForeground(app)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The wait allows the notification to be posted after the call has returned.
        assertTrue(host.waitFor { notifications.allNotifications.isNotEmpty() })
        val notification = notifications.getNotification(NotificationHelper.FOREGROUND_NOTIFICATION_ID)
        // The notification must be ongoing.
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        for ((button, tab) in listOf(R.id.btnScan to 1, R.id.btnGenerate to 0, R.id.btnHistory to 3)) {
            // Inflates the expanded layout into a throwaway parent and clicks the button, which
            // sends its pending intent. The host then runs so the splash or the main screen comes
            // up.
            notification.bigContentView.apply(app, FrameLayout(app)).findViewById<View>(button).performClick()
            host.run()
            // The top may still be the splash while it routes; mainTab waits for the main screen
            // either way.
            assertTrue(host.top is SplashActivity || host.top is MainActivity)
            assertEquals(tab, mainTab())
        }
    }

    /** The shortcuts of res/xml/shortcuts.xml, as the launcher starts them. */
    private fun shortcuts(): Map<String, Intent> {
        // Walks the compiled XML as a stream of events, and only start tags matter.
        val parser = app.resources.getXml(R.xml.shortcuts)
        val found = mutableMapOf<String, Intent>()
        // Holds the last shortcutId seen. Intent and extra tags are filed under it, so they count
        // only inside their own shortcut.
        var id = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // An extra is put on the current shortcut's intent as a boolean: "true" in any case
            // becomes true and any other text false. getValue throws if an extra comes before its
            // intent.
            when (parser.name) {
                "shortcut" -> id = parser.getAttributeValue(ANDROID, "shortcutId")
                "intent" -> found[id] = Intent(parser.getAttributeValue(ANDROID, "action")).setClassName(
                    parser.getAttributeValue(ANDROID, "targetPackage"), parser.getAttributeValue(ANDROID, "targetClass")
                )
                "extra" -> found.getValue(id).putExtra(
                    parser.getAttributeValue(ANDROID, "name"), parser.getAttributeValue(ANDROID, "value").toBoolean()
                )
            }
        }
        return found
    }

    @Test
    fun eachShortcutLeadsWhereTheSplashRoutesIt() {
        val shortcuts = shortcuts()
        // Exactly these three shortcuts; a new one breaks this check until it is listed here.
        assertEquals(setOf("scan", "create", "uninstall"), shortcuts.keys)
        // scan must open page 1, create page 0, and uninstall the uninstall problem screen.
        host.start(shortcuts.getValue("scan"))
        assertEquals(1, mainTab())
        host.start(shortcuts.getValue("create"))
        assertEquals(0, mainTab())
        host.start(shortcuts.getValue("uninstall"))
        assertTrue(host.runUntil(UninstallProblemActivity::class.java))
    }

    @Test
    fun anIntentMarkedByTheMessagingServiceIsCountedAsAPushOpen() {
        val message = Intent("com.google.firebase.MESSAGING_EVENT").setClassName(app, SplashActivity::class.java.name)
        // handleIntent on a created service marks the intent in place with is_from_fcm set to
        // true, and that same intent object is then started.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(message)
        assertTrue(message.getBooleanExtra("is_from_fcm", false))
        host.start(message)
        // A push open stores "false" under the outside key and leaves the inside key unset.
        assertEquals("false", SharePreferencesManager.get("is_first_open_splash_outside"))
        assertNull(SharePreferencesManager.get("is_first_open_splash_inside"))
    }

    @Test
    fun theUninstallSurveyGoesHomePicksReasonsAndOpensTheAppSettings() {
        // Try again and explore must each return to the main screen, and each pass starts a fresh
        // problem screen.
        for (button in listOf(R.id.btnTryAgain, R.id.btnExplore)) {
            host.start(Intent(app, UninstallProblemActivity::class.java)).view<View>(button).tap()
            assertTrue(host.runUntil(MainActivity::class.java))
        }
        host.start(Intent(app, UninstallProblemActivity::class.java)).view<View>(R.id.btnDone).tap()
        assertTrue(host.runUntil(UninstallReasonActivity::class.java))
        val reason = host.top!!
        // Reason 0 starts selected. Picking reason 2 moves the selection to it, and picking it
        // again clears it, so none stays selected.
        assertTrue(reason.view<View>(R.id.rBtnReason0).isSelected)
        reason.view<View>(R.id.lReason2).performClick()
        assertFalse(reason.view<View>(R.id.rBtnReason0).isSelected)
        assertTrue(reason.view<View>(R.id.rBtnReason2).isSelected)
        reason.view<View>(R.id.lReason2).performClick()
        assertFalse(reason.view<View>(R.id.rBtnReason2).isSelected)
        // Cancel leaves the app through an outside intent to this package's details settings, read
        // from what the host recorded last.
        reason.view<View>(R.id.btnCancel).tap()
        host.run()
        val settings = host.externalIntents.last()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.data.toString())
    }

    private companion object {
        /**
         * The Android resource namespace that the shortcut attributes are read in.
         */
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
