/*
 * Drives MainActivity under Robolectric through AppHost, with onboarding marked done and the
 * camera granted unless a test overrides them. Tests tap bottom-nav buttons, list rows and dialog
 * entries, then check the pages, activities and dialogs that result and the rows
 * ScanDatabaseHelper holds. Saved codes go straight into the database before the screen opens.
 * Reads go through runBlocking, and tests poll with host.waitFor until a count or list matches
 * before they assert. Page fragments are reached through page(...) on a fragment manager with the
 * pager and an index.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calneza.squad.adslib.rates.RatingDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.FavoriteActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.HistoryResultActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.generate.BarcodeTypeActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.LanguageActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.CreatedHistoryFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.ScanHistoryFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.DocumentFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.HistoryFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.HomeFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.ScanFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.SettingFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val host = AppHost()
    /**
     * A getter, so each use fetches the singleton anew instead of holding one instance in a field.
     */
    private val db get() = ScanDatabaseHelper.getInstance()

    @Before
    fun laterOpenWithTheCamera() {
        // Onboarding counts as done, so the main screen opens without the first-open welcome;
        // aFirstOpenIsWelcomed... sets it back to true.
        SharePreferencesManager.put("isFirstOpen", false)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
    }

    private fun openMain(): MainActivity {
        val main = host.start(Intent(app, MainActivity::class.java)) as MainActivity
        // Runs the host for 500 so the pager has its first page before a test looks it up.
        host.run(500)
        return main
    }

    private fun MainActivity.pager() = view<ViewPager2>(R.id.viewPager)

    /**
     * Taps a bottom-nav button and waits until the pager reaches the expected index. It then runs
     * the host further so the page's fragment has loaded its view before that fragment is
     * returned. For example, btnHistory with page 3 returns the HistoryFragment.
     */
    private fun MainActivity.showTab(button: Int, page: Int): androidx.fragment.app.Fragment {
        view<View>(R.id.nav_bottom).findViewById<View>(button).tap()
        assertTrue(host.waitFor { pager().currentItem == page })
        host.run(3000)
        return supportFragmentManager.page(pager(), page)
    }

    @Test
    fun eachTabOpensItsPageFromItsButton() {
        val main = openMain()
        assertTrue(main.showTab(R.id.btnScan, 1) is ScanFragment)
        assertTrue(main.showTab(R.id.btnDocument, 2) is DocumentFragment)
        assertTrue(main.showTab(R.id.btnHistory, 3) is HistoryFragment)
        assertTrue(main.showTab(R.id.btnSetting, 4) is SettingFragment)
        // Ending on Home after visiting Setting checks that the selected state follows the page
        // and is not left on the last tab.
        assertTrue(main.showTab(R.id.btnHome, 0) is HomeFragment)
        assertTrue(main.view<View>(R.id.btnHome).isSelected)
        assertFalse(main.view<View>(R.id.btnSetting).isSelected)
    }

    @Test
    fun aHomeTileOpensTheGeneratorOfItsKind() {
        val main = openMain()
        // The tile grid lives in the view of page 0, the Home page.
        val grid = main.supportFragmentManager.page(main.pager(), 0).requireView().findViewById<RecyclerView>(R.id.rcvItems)
        grid.row(0).tap()
        assertTrue(host.runUntil(GenerateQRActivity::class.java))
        // The first tile must open the website generator, as its title shows.
        assertEquals(app.getString(R.string.website), host.top!!.view<TextView>(R.id.tvTitle).text)
        host.top!!.finish()
        host.run(500)
        // The last tile of Common.qrCodeList opens BarcodeTypeActivity instead of the generator.
        grid.row(Common.qrCodeList.lastIndex).tap()
        assertTrue(host.runUntil(BarcodeTypeActivity::class.java))
    }

    /**
     * Opens the History tab and switches its inner pager with tabScan for tab 0 or tabCreate for
     * any other value. It returns the rvHistory list of that inner page, found through the History
     * fragment's child fragment manager.
     */
    private fun historyRows(main: MainActivity, tab: Int): RecyclerView {
        val history = main.showTab(R.id.btnHistory, 3)
        val pager = history.requireView().findViewById<ViewPager2>(R.id.vp_main)
        history.requireView().findViewById<View>(if (tab == 0) R.id.tabScan else R.id.tabCreate).tap()
        host.run(500)
        return history.childFragmentManager.page(pager, tab).requireView().findViewById(R.id.rvHistory)
    }

    /**
     * Reads the txtCode text of every adapter position, top to bottom.
     */
    private fun RecyclerView.texts() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.txtCode).text.toString() }

    /** Saves a code as a scan or a creation does, one at a time, as they come seconds apart. */
    private fun save(contents: String, type: String = "TEXT", isCreated: Int = 0) {
        // Counts both lists together, so the wait below ends once this one insert is visible,
        // whichever list it lands in.
        val count = runBlocking { db.listScanned().size + db.listCreated().size }
        // The time stamp is taken now, and each save waits for the one before it, so each code
        // gets a later stamp than the one saved before it.
        db.insertData(contents, contents, System.currentTimeMillis(), type, isCreated, 0)
        // The wait's result is not asserted, so a save that never appears shows up only in later
        // assertions.
        host.waitFor { runBlocking { db.listScanned().size + db.listCreated().size } > count }
    }

    private fun saveCodes() {
        // Two scans and one created code: the scan tab should list two rows and the create tab
        // one.
        save("https://a.example", "URI")
        save("first text")
        save("created text", isCreated = 1)
    }

    @Test
    fun savedScansAndCreatedCodesShowInTheirTabsNewestFirst() {
        saveCodes()
        val main = openMain()
        // "first text" was saved after the URL, so newest-first puts it at the top of the scan
        // tab.
        assertEquals(listOf("first text", "https://a.example"), historyRows(main, 0).texts())
        assertEquals(listOf("created text"), historyRows(main, 1).texts())
    }

    @Test
    fun anItemOpensItsResultScreenWhereTheFavouriteSticks() {
        saveCodes()
        val main = openMain()
        // Row 0 is the newest scan, "first text", which the favourites must then hold.
        historyRows(main, 0).row(0).tap()
        assertTrue(host.runUntil(HistoryResultActivity::class.java))
        host.top!!.view<View>(R.id.ivFavorite).tap()
        host.waitFor { runBlocking { db.listFavorite().isNotEmpty() } }
        assertEquals(listOf("first text"), runBlocking { db.listFavorite() }.map { it.contents })
    }

    @Test
    fun theFavouriteToggleOfTheCreatedTabIsStored() {
        saveCodes()
        val main = openMain()
        // The more button opens a dialog, fetched as the latest one after the host runs, whose
        // favourite entry marks the row.
        historyRows(main, 1).row(0).findViewById<View>(R.id.imgMore).tap()
        host.run()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.txtFavorite).tap()
        assertTrue(host.waitFor { runBlocking { db.listFavorite().map { it.contents } == listOf("created text") } })
    }

    @Test
    fun favouritesListWhatWasMarkedAndNoMore() {
        saveCodes()
        val marked = runBlocking { db.listScanned() }.first { it.contents == "https://a.example" }
        // Marks the row through the database directly, so only the favourites screen's reading of
        // it is under test.
        db.markFavorite(marked, true)
        host.waitFor { runBlocking { db.listFavorite().size == 1 } }
        val favourites = host.start(Intent(app, FavoriteActivity::class.java))
        // Waits until the list has rows before reading its texts.
        host.waitFor { favourites.view<RecyclerView>(R.id.rvHistory).adapter!!.itemCount > 0 }
        assertEquals(listOf("https://a.example"), favourites.view<RecyclerView>(R.id.rvHistory).texts())
    }

    private fun deleteRow(main: MainActivity, rows: RecyclerView, position: Int) {
        // Opens the row's more dialog and taps its delete entry; the run after that lets the list
        // update.
        rows.row(position).findViewById<View>(R.id.imgMore).tap()
        host.run()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDelete).tap()
        host.run(500)
    }

    @Test
    fun deletingOneRowThenAnotherRemovesExactlyThose() {
        listOf("one", "two", "three").forEach { save(it) }
        val main = openMain()
        val rows = historyRows(main, 0)
        assertEquals(listOf("three", "two", "one"), rows.texts())
        // Position 0 holds "three", the newest.
        deleteRow(main, rows, 0)
        // After the first delete the rows shift up, so position 1 now holds "one", which leaves
        // only "two".
        deleteRow(main, rows, 1)
        assertEquals(listOf("two"), rows.texts())
        assertTrue(host.waitFor { runBlocking { db.listScanned().map { it.contents } == listOf("two") } })
    }

    @Test
    fun clearAllAsksFirstAndEmptiesOneTabOnly() {
        saveCodes()
        val main = openMain()
        val history = main.showTab(R.id.btnHistory, 3)
        val page = history.childFragmentManager.page(history.requireView().findViewById(R.id.vp_main), 0) as ScanHistoryFragment
        page.requireView().findViewById<View>(R.id.btn_clear).tap()
        host.run()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Showing the dialog alone deletes nothing: both scans stay until btn_delete is tapped.
        assertEquals(2, runBlocking { db.listScanned() }.size)
        dialog.findViewById<View>(R.id.btn_delete).tap()
        assertTrue(host.waitFor { runBlocking { db.listScanned().isEmpty() } })
        // The created row must survive the clearing of the scan tab.
        assertEquals(1, runBlocking { db.listCreated() }.size)
        // The empty view must show once the scan page has no rows.
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.linear_empty).visibility)
    }

    @Test
    fun settingsSwitchVibrationAndSoundOpenLanguageAndFavouritesAndShowTheVersion() {
        val main = openMain()
        val settings = main.showTab(R.id.btnSetting, 4).requireView()
        // The version is compared with a fixed text, so this line must change along with the app's
        // version name.
        assertEquals("1.2.1", settings.findViewById<TextView>(R.id.tvVersion).text)
        // Takes the flags as they start, so the test holds whatever the starting state is: each
        // tap must store the opposite under its key.
        val vibrate = Common.vibrate
        val sound = Common.sound
        settings.findViewById<View>(R.id.ivVibrate).tap()
        settings.findViewById<View>(R.id.ivSound).tap()
        assertEquals(!vibrate, SharePreferencesManager.get("VIBRATE", vibrate))
        assertEquals(!sound, SharePreferencesManager.get("PLAY_BEEP", sound))
        settings.findViewById<View>(R.id.tvLanguage).tap()
        assertTrue(host.runUntil(LanguageActivity::class.java))
        host.top!!.finish()
        host.run(500)
        settings.findViewById<View>(R.id.linearFav).tap()
        assertTrue(host.runUntil(FavoriteActivity::class.java))
    }

    @Test
    fun aFirstOpenIsWelcomedThenAskedForNotificationsAndTheCamera() {
        // Overrides the @Before setup and denies both permissions, so the first-open flow has to
        // ask for them.
        SharePreferencesManager.put("isFirstOpen", true)
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.POST_NOTIFICATIONS)
        openMain()
        // The notification request comes first; the welcome dialog read after it must carry the
        // frNative frame.
        assertTrue(host.waitFor { android.Manifest.permission.POST_NOTIFICATIONS in host.askedPermissions })
        val welcome = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull(welcome.findViewById(R.id.frNative))
        welcome.findViewById<View>(R.id.btnClose).tap()
        host.run()
        // Closing the welcome makes the camera sheet the latest dialog. Accepting it must request
        // the camera and close the sheet.
        val cameraSheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(cameraSheet.isShowing)
        cameraSheet.findViewById<View>(R.id.accept).tap()
        assertTrue(host.waitFor { android.Manifest.permission.CAMERA in host.askedPermissions })
        assertTrue(host.waitFor { !cameraSheet.isShowing })
    }

    @Test
    fun notificationsAreNotAskedForOnceAllowed() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        openMain()
        // Runs the host longer, so a late request would already be recorded before the check that
        // none was made.
        host.run(2000)
        assertFalse(android.Manifest.permission.POST_NOTIFICATIONS in host.askedPermissions)
    }

    @Test
    fun returningWithoutAResultShowsTheRatingDialogOnce() {
        val main = openMain()
        // Two trips through the launcher: the first return without a result must show the
        // RatingDialog, and the second must not show it again.
        repeat(2) {
            main.launcher.launch(Intent(app, FavoriteActivity::class.java))
            host.runUntil(FavoriteActivity::class.java)
            host.top!!.finish()
            host.run(500)
            if (it == 0) {
                // Found by its "RatingDialog" tag; a non-null dialog shows that it was shown.
                val rating = main.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingDialog
                assertNotNull(rating.dialog)
                rating.dismiss()
                host.run()
            }
        }
        // After the second return no fragment has that tag, since the first one was dismissed and
        // nothing replaced it.
        assertNull(main.supportFragmentManager.findFragmentByTag("RatingDialog"))
    }
}
