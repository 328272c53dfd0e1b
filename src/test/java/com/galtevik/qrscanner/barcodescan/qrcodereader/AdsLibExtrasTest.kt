/*
 * Robolectric tests of the AppLovin MAX side of the ad library, its app-open and resume-ad
 * managers, and its rating dialog. Most tests call listener methods directly with objects from
 * sdkObject instead of waiting for the SDK. They then check the order of the recorded steps, the
 * ApplovinLib show flags and what the models still hold. loadingDialog registers a visible dialog
 * as ApplovinLib.dialogFullScreen so each test can check that the listener dismisses it.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxInterstitialAd
import com.calneza.squad.adslib.ApplovinLib
import com.calneza.squad.adslib.LoadAndShowInterstitialAdListener
import com.calneza.squad.adslib.LoadInterstitialAdListener
import com.calneza.squad.adslib.LoadRewardedAdListener
import com.calneza.squad.adslib.ShowInterstitialAdListener
import com.calneza.squad.adslib.ShowRewardedAdListener
import com.calneza.squad.adslib.SplashInterstitialAdListener
import com.calneza.squad.adslib.dismissSplashInterstitialAfterDelay
import com.calneza.squad.adslib.initializeApplovinSdk
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.aoa.AppOpenAdsManager
import com.calneza.squad.adslib.models.MaxInterModel
import com.calneza.squad.adslib.models.MaxRewardedModel
import com.calneza.squad.adslib.rates.RatingDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.FavoriteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class AdsLibExtrasTest {
    private val host = AppHost()
    private val activity = host.start(Intent(app, FavoriteActivity::class.java)) as AppCompatActivity
    /**
     * Passed into the listeners, which run their delayed work on the main looper.
     */
    private val handler = Handler(activity.mainLooper)

    /**
     * A dynamic Proxy whose every call returns null; any method with a primitive return type would
     * throw a NullPointerException when called.
     */
    private inline fun <reified T> sdkObject(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val ad = sdkObject<MaxAd>()
    private val error = sdkObject<MaxError>()

    /**
     * Shown and stored before the listener runs, so a dismissal can be seen through isShowing.
     */
    private fun loadingDialog() = Dialog(activity).also { it.show(); ApplovinLib.dialogFullScreen = it }

    @Test
    fun theSplashAppOpenAdEndsInOnDoneOnceWhetherItClosesOrFails() {
        // With the empty ID onDone must run within 1000; with a real ID only after the further
        // 10_000; each ends with exactly one call.
        for (id in listOf("aoa-id", "")) {
            var done = 0
            AppOpenAdsManager(activity, id, 5000) { done++ }.loadAndShowAoA()
            host.run(1000)
            assertEquals(id, if (id.isEmpty()) 1 else 0, done)
            host.run(10_000)
            assertEquals(id, 1, done)
        }
    }

    @Test
    fun aResumeAdShowsOnComingBackToTheForegroundButNotOverADisabledActivity() {
        AppOnResumeAdsManager.initialize(app, "resume-id")
        val manager = AppOnResumeAdsManager.getInstance()
        // Reads the manager's private isShowingAd field by reflection.
        val showing = manager.javaClass.getDeclaredField("isShowingAd").apply { isAccessible = true }
        val resumed = host.start(Intent(app, FavoriteActivity::class.java))
        host.run()
        // Moving the process registry through start, stop and start again makes the app leave the
        // foreground and return.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val backAndForth = {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        backAndForth()
        // The resume ad must be showing right after the return and finished after 2500.
        assertTrue(showing.getBoolean(manager))
        host.run(2500)
        assertFalse(showing.getBoolean(manager))
        // Once the resumed activity's class is disabled, the same return must not show an ad.
        manager.disableForActivity(resumed.javaClass)
        backAndForth()
        assertFalse(showing.getBoolean(manager))
    }

    @Test
    fun theRatingDialogSendsTheRatingByEmail() {
        RatingDialog.showRateAppDialogAuto(activity, activity.supportFragmentManager, 0, "feedback@example.com")
        host.run()
        val view = (activity.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingDialog).requireView()
        view.findViewById<android.view.View>(com.calneza.squad.adslib.R.id.btn_rate_submit).performClick()
        host.run()
        assertTrue(host.externalIntents.isEmpty())
        view.findViewById<RatingBar>(com.calneza.squad.adslib.R.id.rating_bar).rating = 4f
        view.findViewById<android.view.View>(com.calneza.squad.adslib.R.id.btn_rate_submit).performClick()
        host.run()
        // The sent intent carries the mail intent in EXTRA_INTENT; this getParcelableExtra
        // overload needs API 33.
        val mail = host.externalIntents.single().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertNull(activity.supportFragmentManager.findFragmentByTag("RatingDialog"))
    }

    @Test
    fun theInterstitialLoadAndShowListenerShowsOnLoadAndEndsOnHideOrFailure() {
        val steps = mutableListOf<String>()
        val listener = LoadAndShowInterstitialAdListener(
            MaxInterstitialAd("max-inter", activity), activity, { steps += "loaded" }, { steps += "showed" }, handler,
            { steps += "ended: $it" }, { steps += "close" }, null, { steps += "fail" }
        )
        // Flags and dialog are checked between the callbacks so each step's effect is seen on its
        // own.
        val dialog = loadingDialog()
        listener.onAdLoaded(ad)
        listener.onAdDisplayed(ad)
        assertTrue(ApplovinLib.isShowInterAds)
        host.run(1000)
        assertFalse(dialog.isShowing)
        // Hidden and display-failed each end the show, with true and false, followed by close or
        // fail respectively.
        listener.onAdHidden(ad)
        listener.onAdDisplayFailed(ad, error)
        assertEquals(listOf("loaded", "showed", "ended: true", "close", "ended: false", "fail"), steps)
        assertFalse(ApplovinLib.isShowInterAds)
    }

    @Test
    fun theSplashTimeoutCancelsTheShowStillQueuedAfterTheLoad() {
        var dispatched = 0
        // Counts every message this handler dispatches, to prove that nothing queued by onAdLoaded
        // ever runs.
        val counting = object : Handler(activity.mainLooper) {
            override fun dispatchMessage(msg: Message) {
                dispatched++
                super.dispatchMessage(msg)
            }
        }
        val dialog = loadingDialog()
        SplashInterstitialAdListener(null, counting, MaxInterstitialAd("max-inter", activity), activity, null, null, null, null, null)
            .onAdLoaded(ad)
        // A zero delay makes the splash timeout fire at once; after 1000 the dialog must be gone
        // and no message dispatched.
        runBlocking { dismissSplashInterstitialAfterDelay(0, counting) }
        host.run(1000)
        assertFalse(dialog.isShowing)
        assertEquals(0, dispatched)
    }

    @Test
    fun theInterstitialPreloadListenerDropsItsAdOnHideAndFailure() {
        val model = MaxInterModel("max-inter")
        var failed = 0
        val listener = LoadInterstitialAdListener(null, model, { failed++ })
        // Each of the three ends must clear the stored ad and the show flag; only the load failure
        // counts as a failure, so failed ends at 1.
        for (end in listOf<() -> Unit>({ listener.onAdHidden(ad) }, { listener.onAdDisplayFailed(ad, error) }, { listener.onAdLoadFailed("max-inter", error) })) {
            // A fresh ad is stored on each pass so its removal can be seen.
            model.interstitialAd.value = MaxInterstitialAd("max-inter", activity)
            listener.onAdDisplayed(ad)
            assertTrue(ApplovinLib.isShowInterAds)
            end()
            host.run()
            assertNull(model.interstitialAd.value)
            assertFalse(ApplovinLib.isShowInterAds)
        }
        assertEquals(1, failed)
    }

    @Test
    fun theInterstitialShowListenerReportsTheEndAndDropsItsAd() {
        // the MAX SDK loads only once started, as the library starts it
        runBlocking { initializeApplovinSdk("sdk-key-of-this-test", app, false, null) }
        val model = MaxInterModel("max-inter")
        val steps = mutableListOf<String>()
        val listener = ShowInterstitialAdListener(
            null, { steps += "showed" }, handler, { steps += "ended: $it" }, { steps += "close" }, model, true, activity, null, { steps += "fail" }
        )
        val dialog = loadingDialog()
        model.interstitialAd.value = MaxInterstitialAd("max-inter", activity)
        listener.onAdDisplayed(ad)
        host.run(1000)
        assertFalse(dialog.isShowing)
        listener.onAdHidden(ad)
        listener.onAdLoadFailed("max-inter", error)
        host.run()
        assertEquals(listOf("showed", "ended: true", "close", "ended: false", "fail"), steps)
        assertNull(model.interstitialAd.value)
        assertFalse(ApplovinLib.isShowInterAds)
    }

    @Test
    fun theRewardedListenersKeepTheRewardUntilCloseAndDropTheUsedAd() {
        val model = MaxRewardedModel("max-rewarded")
        var failed = 0
        val preload = LoadRewardedAdListener(null, model, { failed++ })
        // The preload listener raises the rewarded flag on display, and a load failure must clear
        // it and report once.
        preload.onAdDisplayed(ad)
        assertTrue(ApplovinLib.isShowRewardAds)
        preload.onAdLoadFailed("max-rewarded", error)
        assertEquals(1, failed)
        assertFalse(ApplovinLib.isShowRewardAds)

        val steps = mutableListOf<String>()
        val earned = Ref.BooleanRef()
        val show = ShowRewardedAdListener(
            null, { steps += "showed" }, handler, model, { steps += "ended: $it" }, earned, { steps += "close" },
            false, activity, null, { steps += "fail" }, { steps += "rewarded" }
        )
        show.onAdDisplayed(ad)
        show.onUserRewarded(ad, sdkObject<MaxReward>())
        show.onAdHidden(ad)
        // The shared flag is reset so the second show, with no reward, must end with false.
        earned.element = false
        show.onAdDisplayed(ad)
        show.onAdHidden(ad)
        show.onAdDisplayFailed(ad, error)
        assertEquals(
            listOf("showed", "rewarded", "ended: true", "close", "showed", "ended: false", "close", "ended: false", "fail"), steps
        )
        // The used ad is dropped and the rewarded flag cleared after both shows and the failure.
        assertNull(model.rewardAd)
        assertFalse(ApplovinLib.isShowRewardAds)
    }
}
