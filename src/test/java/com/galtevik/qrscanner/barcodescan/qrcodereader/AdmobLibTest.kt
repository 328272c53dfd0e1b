/*
 * Robolectric tests of the AdMob wrapper AdmobLib and the rewarded callbacks it exports, run
 * inside an AppHost that starts FavoriteActivity and lets pending work run through host.run. Each
 * test loads an ad into a FrameLayout added to the activity's content, then checks the views,
 * model fields, AdmobLib flags and callback order the library leaves behind. An empty ad unit ID
 * is the input used to make a load fail.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.AdmobLoadAndShowRewardedCallback
import com.calneza.squad.adslib.AdmobLoadRewardedCallback
import com.calneza.squad.adslib.models.AdmobBannerCollapsibleModel
import com.calneza.squad.adslib.models.AdmobInterModel
import com.calneza.squad.adslib.models.AdmobNativeModel
import com.calneza.squad.adslib.models.AdmobRewardedModel
import com.calneza.squad.adslib.utils.GoogleENative
import com.facebook.shimmer.ShimmerFrameLayout
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.FavoriteActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class AdmobLibTest {
    private val host = AppHost(closeFullScreenAds = false)
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and container.
     */
    private val activity = host.start(Intent(app, FavoriteActivity::class.java)) as AppCompatActivity
    /**
     * The -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
     */
    private val container = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -2)) }

    /**
     * Expects the shown ad as the group's first child; any other view there fails the test with a
     * ClassCastException.
     */
    private fun shownAd(group: ViewGroup = container) = group.getChildAt(0) as NativeAdView

    @Test
    fun adsInitialise() {
        // Nullable so a callback that never ran (null) is told apart from one that reported false.
        var initialised: Boolean? = null
        AdmobLib.initialize(activity) { initialised = it }
        host.run()
        assertEquals(true, initialised)
        assertTrue(AdmobLib.isInitAds)
    }

    @Test
    fun aPreloadedNativeAdIsShownLater() {
        val model = AdmobNativeModel("native-id")
        AdmobLib.loadNative(activity, model)
        host.run()
        assertNotNull(model.nativeAd.value)
        assertFalse(model.isLoading.value!!)
        AdmobLib.showNative(activity, model, container, GoogleENative.UNIFIED_MEDIUM, R.layout.custom_ads_template_medium)
        assertEquals("Placeholder ad", shownAd().findViewById<TextView>(R.id.ad_headline).text)
        assertTrue(shownAd().nativeAd === model.nativeAd.value)
    }

    @Test
    fun aNativeAdShowsInEachStyleAfterItsShimmer() {
        // Runs every GoogleENative style through the same container, so each new ad must end up as
        // child 0 for shownAd to find it.
        for (style in GoogleENative.entries) {
            AdmobLib.loadAndShowNative(activity, AdmobNativeModel("native-id"), container, style)
            // Checked before host.run, so the shimmer must start as soon as loadAndShowNative
            // returns.
            val shimmer = container.getChildAt(0).findViewById<ShimmerFrameLayout>(com.calneza.squad.adslib.R.id.shimmer_view_container)
            assertTrue(style.name, shimmer.isShimmerStarted)
            host.run()
            assertEquals(style.name, View.VISIBLE, container.visibility)
            assertNotNull(style.name, shownAd().nativeAd)
        }
        // A custom small layout must also get its call to action and icon bound.
        AdmobLib.loadAndShowNative(activity, AdmobNativeModel("native-id"), container, GoogleENative.UNIFIED_SMALL, R.layout.admob_ad_template_small_custom)
        host.run()
        assertEquals("Open", shownAd().findViewById<TextView>(R.id.ad_call_to_action).text)
        assertNotNull(shownAd().findViewById<ImageView>(R.id.ad_app_icon).drawable)
    }

    @Test
    fun aCollapsibleNativeCollapsesIntoTheBannerSlot() {
        val banner = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -2)) }
        var fetched = 0
        AdmobLib.loadAndShowNativeCollapsibleSingle(
            activity, AdmobNativeModel("native-id"), container, banner,
            R.layout.custom_ads_template_medium, R.layout.native_custom_small_like_banner, onFetchAds = { fetched++ }
        )
        host.run()
        assertEquals(1, fetched)
        // single() fails unless exactly one direct child is an ImageView, the control that
        // collapses the ad.
        val collapse = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ImageView>().single()
        collapse.performClick()
        assertEquals(View.GONE, container.visibility)
        assertNotNull(shownAd(banner).nativeAd)
    }

    @Test
    fun aBannerAndACollapsibleBannerLoad() {
        val line = View(activity)
        AdmobLib.loadAndShowBanner(activity, "banner-id", container, line)
        host.run()
        assertTrue(container.getChildAt(0) is AdView)
        // One child means the banner goes into the container and the line view is not added to it.
        assertEquals(1, container.childCount)
        val model = AdmobBannerCollapsibleModel("banner-id")
        val collapsible = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -2)) }
        AdmobLib.loadAndShowBannerCollapsible(activity, model, collapsible, line, collapsible = true)
        host.run()
        assertTrue(collapsible.getChildAt(0) === model.adView)
        // The container's height must equal the collapsible banner's own height in pixels.
        assertEquals(model.adView!!.adSize!!.getHeightInPixels(activity), collapsible.layoutParams.height)
        assertEquals(View.VISIBLE, line.visibility)
    }

    /** Shows an interstitial as AdsExtension.kt does; the steps it reports, in order. */
    private fun showInterstitial(adsID: String) = mutableListOf<String>().also { steps ->
        AdmobLib.loadAndShowInterstitial(activity, AdmobInterModel(adsID),
            onAdShowed = { steps += "showed" }, onAdClosed = { steps += "closed" },
            onAdNotLoaded = { steps += "not loaded" }, onAdFailedToShow = { steps += "failed" })
    }

    @Test
    fun anInterstitialShowsBehindItsLoadingDialogAndClosesToTheNextStep() {
        val steps = showInterstitial("inter-id")
        assertTrue(AdmobLib.dialogFullScreen!!.isShowing)
        host.run(1000)
        assertEquals(listOf("showed"), steps)
        assertTrue(AdmobLib.isShowInterAds)
        assertNull(AdmobLib.dialogFullScreen)
        host.run(2500)
        assertEquals(listOf("showed", "closed"), steps)
        assertFalse(AdmobLib.isShowInterAds)
    }

    @Test
    fun anInterstitialThatCannotLoadFailsBeforeItIsReportedNotLoaded() {
        val steps = showInterstitial("")
        host.run(1000)
        assertEquals(listOf("failed"), steps)
        host.run(1000)
        assertEquals(listOf("failed", "not loaded"), steps)
        assertNull(AdmobLib.dialogFullScreen)
    }

    @Test
    fun theSplashInterstitialShowsOrReportsItsFailureOnce() {
        val steps = mutableListOf<String>()
        AdmobLib.loadAndShowInterstitialSplash(activity, AdmobInterModel("inter-id"), 15000,
            onAdShowFail = { steps += "fail" }, onAdClosed = { steps += "closed" }, onAdShowed = { steps += "showed" })
        host.run(16000)
        assertEquals(listOf("showed", "closed"), steps)
        steps.clear()
        AdmobLib.loadAndShowInterstitialSplash(activity, AdmobInterModel(""), 15000,
            onAdShowFail = { steps += "fail" }, onAdClosed = { steps += "closed" }, onAdShowed = { steps += "showed" })
        host.run(16000)
        assertEquals(listOf("fail"), steps)
    }

    @Test
    fun aPaidEventReportsItsRevenueToAdjust() {
        Adjust.initSdk(AdjustConfig(app, "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX))
        val model = AdmobInterModel("inter-id")
        AdmobLib.loadInterstitial(host.start(Intent(app, FavoriteActivity::class.java)) as AppCompatActivity, model)
        host.run()
        // AdValue takes micros, so 1_500_000 is 1.5 USD.
        model.interstitialAd.value!!.onPaidEventListener!!.onPaidEvent(AdValue(1, "USD", 1_500_000))
        val queue = File(app.filesDir, "AdjustIoPackageQueue")
        // Read as ISO_8859_1 so every byte maps to one character and contains can search the raw
        // queue for the source name and ad unit ID.
        assertTrue(host.waitFor(15_000) { queue.exists() && String(queue.readBytes(), Charsets.ISO_8859_1).contains("admob_sdk") })
        assertTrue(String(queue.readBytes(), Charsets.ISO_8859_1).contains("inter-id"))
    }

    @Test
    fun anEmptyAdUnitIdHidesTheContainerAndReachesTheFailureCallback() {
        var hidden = false
        AdmobLib.loadAndShowNative(activity, AdmobNativeModel(""), container, GoogleENative.UNIFIED_SMALL, onHide = { hidden = true })
        host.run()
        assertTrue(hidden)
        assertEquals(View.GONE, container.visibility)
        val line = View(activity)
        val banner = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -2)) }
        AdmobLib.loadAndShowBanner(activity, "", banner, line)
        host.run()
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, line.visibility)
    }

    @Test
    fun aPreloadedRewardedAdIsKeptInItsModel() {
        val model = AdmobRewardedModel("rewarded-id")
        var loaded = false
        RewardedAd.load(activity, model.adsID, AdRequest.Builder().build(), AdmobLoadRewardedCallback(null, model) { loaded = true })
        host.run()
        assertTrue(loaded)
        assertNotNull(model.rewardAd.value)
        var failed = false
        val empty = AdmobRewardedModel("")
        RewardedAd.load(activity, empty.adsID, AdRequest.Builder().build(), AdmobLoadRewardedCallback({ failed = true }, empty, null))
        host.run()
        assertTrue(failed)
        assertNull(empty.rewardAd.value)
    }

    @Test
    fun aLoadedAndShownRewardedAdGrantsItsRewardAndCloses() {
        val model = AdmobRewardedModel("rewarded-id")
        val steps = mutableListOf<String>()
        // The callback writes the earned flag into this shared reference, and the test reads it
        // back.
        val earned = Ref.BooleanRef()
        // Arguments are positional; the lambdas record each step so the expected order can be
        // checked.
        RewardedAd.load(activity, model.adsID, AdRequest.Builder().build(), AdmobLoadAndShowRewardedCallback(
            model, { steps += "closed or failed: $it" }, earned, { steps += "fail" }, android.os.Handler(activity.mainLooper),
            { steps += "loaded" }, activity, null, { steps += "close" }, { steps += "impression" }, { steps += "showed" }
        ))
        host.run()
        assertTrue(AdmobLib.isShowRewardAds)
        assertTrue(earned.element)
        host.run(2500)
        // After the close, the rewarded flag must be cleared and the model must no longer hold the
        // used ad.
        assertEquals(listOf("loaded", "showed", "impression", "closed or failed: true", "close"), steps)
        assertFalse(AdmobLib.isShowRewardAds)
        assertNull(model.rewardAd.value)
    }

    @Test
    fun aRewardedAdThatCannotLoadEndsWhatItsHandlerStillHasPending() {
        val handler = android.os.Handler(activity.mainLooper)
        val steps = mutableListOf<String>()
        // A runnable queued on the same handler for 800 must not run once the load fails, so
        // "pending" must be missing after 1000.
        handler.postDelayed({ steps += "pending" }, 800)
        RewardedAd.load(activity, "", AdRequest.Builder().build(), AdmobLoadAndShowRewardedCallback(
            AdmobRewardedModel(""), { steps += "closed or failed: $it" }, Ref.BooleanRef(), { steps += "fail" }, handler,
            null, activity, null, null, null, null
        ))
        host.run(1000)
        assertEquals(listOf("closed or failed: false", "fail"), steps)
    }
}
