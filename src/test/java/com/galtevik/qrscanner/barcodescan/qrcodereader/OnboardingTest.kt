/*
 * Walks the onboarding screens one step at a time under Robolectric: splash to language, then
 * language to features, intro or main, features to intro, the intro pages to the permission
 * screen, and tips to main. Each test starts the screen it covers with host.start, or
 * host.launcher for the splash. It then waits with host.runUntil for the activity expected next,
 * and host.opened lists the activity names seen. Remote config values stay at their defaults,
 * except in one test that sets two of them to 0 before it starts the intro.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.cmp.GoogleMobileAdsConsentManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.PermissionActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.FeatureActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.IntroActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.LanguageActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.TipActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.NativeFullScreenFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun aFirstLaunchGoesThroughConsentRemoteConfigAndAdsToTheLanguageScreen() {
        val host = AppHost()
        // Starts from the launcher intent, so the splash runs its consent, remote config and ads
        // setup before moving on.
        val splash = host.launcher()
        assertTrue(host.runUntil(LanguageActivity::class.java))
        // No other activity may open between the splash and the language screen.
        assertEquals(listOf("SplashActivity", "LanguageActivity"), host.opened)
        // A fresh consent manager on the splash must report that ads may be requested.
        assertTrue(GoogleMobileAdsConsentManager(splash).canRequestAds)
        assertTrue(AdmobLib.isInitAds)
        // no server answered, so the defaults stand
        assertEquals(2L, RemoteConfig.remoteSplashAds)
        assertEquals(2L, RemoteConfig.remoteNativeCollapsibleSplash)
    }

    /**
     * Runs the host so the language list is laid out, taps row 4 and then done. Which screen
     * follows depends on the intent extra and isFirstOpen, and each caller checks it.
     */
    private fun chooseFrench(host: AppHost, language: LanguageActivity) {
        host.run()
        // the single-language French row
        language.view<RecyclerView>(R.id.rcvLanguage).row(4).tap()
        host.run()
        language.view<View>(R.id.ivDone).tap()
    }

    @Test
    fun aChosenLanguageIsStoredAndTheNextScreensUseIt() {
        val host = AppHost()
        // With language_extra false, done goes on into onboarding; without the extra, as in the
        // next test, it returns to the main screen.
        val language = host.start(Intent(app, LanguageActivity::class.java).putExtra("language_extra", false))
        chooseFrench(host, language as LanguageActivity)
        assertTrue(host.runUntil(FeatureActivity::class.java))
        assertEquals("fr", LanguageActivity.keyLanguageSelected)
        // Both the stored key and the locale of the next activity's resources must be "fr".
        assertEquals("fr", host.top!!.resources.configuration.locales[0].language)
    }

    @Test
    fun fromSettingsTheLanguageScreenReturnsToTheMainScreen() {
        val host = AppHost()
        chooseFrench(host, host.start(Intent(app, LanguageActivity::class.java)) as LanguageActivity)
        assertTrue(host.runUntil(MainActivity::class.java))
    }

    @Test
    fun onALaterLaunchTheLanguageScreenLeadsToTheIntro() {
        // With isFirstOpen false, the features screen is skipped and done leads straight to the
        // intro.
        SharePreferencesManager.put("isFirstOpen", false)
        val host = AppHost()
        chooseFrench(host, host.start(Intent(app, LanguageActivity::class.java).putExtra("language_extra", false)) as LanguageActivity)
        assertTrue(host.runUntil(IntroActivity::class.java))
        assertFalse("FeatureActivity" in host.opened)
    }

    @Test
    fun theFeaturesScreenNeedsAPickBeforeNext() {
        val host = AppHost()
        val features = host.start(Intent(app, FeatureActivity::class.java))
        // Next with nothing picked must show the please-select toast and stay on the features
        // screen.
        features.view<View>(R.id.btnNext).tap()
        host.run()
        assertEquals(app.getString(R.string.please_select_at_least_one), ShadowToast.getTextOfLatestToast())
        assertTrue(host.top is FeatureActivity)
        features.view<View>(R.id.btnQr).tap()
        features.view<View>(R.id.btnNext).tap()
        assertTrue(host.runUntil(IntroActivity::class.java))
    }

    /**
     * Finds the current page's fragment by the "f" + item id tag that ViewPager2's fragment
     * adapter gives it. It then taps ivClose on a full-screen native page or btnNext on any other
     * page.
     */
    private fun nextPage(host: AppHost, intro: IntroActivity) {
        val pager = intro.view<ViewPager2>(R.id.vpIntro)
        val page = intro.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))!!
        val button = if (page is NativeFullScreenFragment) R.id.ivClose else R.id.btnNext
        page.requireView().findViewById<View>(button).tap()
        host.run(500)
    }

    @Test
    fun theIntroPagesLeadOutOfTheOnboardingWithNativePagesBetween() {
        val host = AppHost()
        val intro = host.start(Intent(app, IntroActivity::class.java)) as IntroActivity
        host.run()
        val pager = intro.view<ViewPager2>(R.id.vpIntro)
        // Five pages with the remote defaults, and after one step, page 1 must be a full-screen
        // native page.
        assertEquals(5, pager.adapter!!.itemCount)
        nextPage(host, intro)
        assertEquals(1, pager.currentItem)
        val page = intro.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(1))
        assertTrue(page is NativeFullScreenFragment)
        // Takes at most four more steps and stops once the intro is no longer on top, since the
        // last tap leaves it.
        repeat(4) { if (host.top is IntroActivity) nextPage(host, intro) }
        assertTrue(host.runUntil(PermissionActivity::class.java))
    }

    @Test
    fun withoutFullScreenNativesInRemoteConfigTheIntroHasThreePages() {
        // With both full-screen native settings at 0, the two native pages drop out: 5 - 2 = 3.
        RemoteConfig.remoteNativeFullScreenIntro = 0
        RemoteConfig.remoteNativeFullScreenIntro2 = 0
        val host = AppHost()
        val intro = host.start(Intent(app, IntroActivity::class.java)) as IntroActivity
        assertEquals(3, intro.view<ViewPager2>(R.id.vpIntro).adapter!!.itemCount)
    }

    @Test
    fun thePermissionScreenAsksForTheCameraAndGoesOnToTheTipsOnAFirstOpen() {
        val host = AppHost()
        val permission = host.start(Intent(app, PermissionActivity::class.java))
        val toggle = permission.view<View>(R.id.requestPermission)
        // The toggle starts unselected and must be selected once it is tapped and the host has
        // run.
        assertFalse(toggle.isSelected)
        toggle.tap()
        host.run()
        assertTrue(toggle.isSelected)
        permission.view<View>(R.id.tvContinue).tap()
        // On a first open, continue leads to the tips, whose start button opens the main screen.
        assertTrue(host.runUntil(TipActivity::class.java))
        host.top!!.view<View>(R.id.btnStart).tap()
        assertTrue(host.runUntil(MainActivity::class.java))
    }
}
