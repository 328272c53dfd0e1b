/*
 * Shows a preloaded app-open ad when the whole app returns from the background, over the activity
 * that was last started or resumed. Process lifecycle events (onStop, onStart) tell when the app
 * left and came back, and activity callbacks keep currentActivity pointing at the screen on top.
 * At most one ad is held in appOpenAd. After each use or failure it is cleared and the next one is
 * loaded. Nothing loads or is watched until initialize has run, but setAppResumeEnabled and
 * disableForActivity work on the instance from the start.
 */
package com.calneza.squad.adslib.aoa

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.calneza.squad.adslib.AdmobLib
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app-open ad when the app comes back to the foreground: not over the activities disabled
 * for it, not while another full-screen ad shows, and not while resume ads are switched off. Its
 * one instance is usable before initialize, which only starts the loading and the watching.
 */
class AppOnResumeAdsManager private constructor() : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private var application: Application? = null
    private var adUnitId = ""
    private var appOpenAd: AppOpenAd? = null
    /**
     * True from the load request until either load callback, so overlapping requests are skipped.
     */
    private var isLoadingAd = false
    /**
     * Stays true from just before show until dismiss or show failure; while true, currentActivity
     * is not replaced.
     */
    private var isShowingAd = false
    /**
     * Set by onStop, so onStart shows an ad only after a real trip to the background and never on
     * the first start.
     */
    private var isInBackground = false
    /**
     * Switched off while other full-screen ads run, and back on when they finish.
     */
    private var isAppResumeEnabled = true
    private var currentActivity: Activity? = null
    /**
     * Matched by exact class, so a subclass of a disabled activity still gets ads.
     */
    private val disabledActivities = mutableSetOf<Class<*>>()

    companion object {
        private val instance = AppOnResumeAdsManager()

        @JvmStatic
        fun getInstance(): AppOnResumeAdsManager = instance

        @JvmStatic
        fun initialize(application: Application, adUnitId: String) {
            // Replaced on every call, while the registration below happens only on the first call.
            instance.adUnitId = adUnitId
            if (instance.application == null) {
                instance.application = application
                application.registerActivityLifecycleCallbacks(instance)
                // ProcessLifecycleOwner reports start and stop for the app as a whole, not for
                // each activity.
                ProcessLifecycleOwner.get().lifecycle.addObserver(instance)
            }
            instance.loadAd()
        }
    }

    fun disableForActivity(cls: Class<*>) {
        disabledActivities.add(cls)
    }

    fun setAppResumeEnabled(enabled: Boolean) {
        isAppResumeEnabled = enabled
    }

    private fun loadAd() {
        val context = application ?: return
        // Skips when a load is running, an ad is already held, or ads are off.
        if (isLoadingAd || appOpenAd != null || !AdmobLib.isShowAds) return
        isLoadingAd = true
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoadingAd = false
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoadingAd = false
            }
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        isInBackground = true
    }

    /** The app is in the foreground again. */
    override fun onStart(owner: LifecycleOwner) {
        if (!isInBackground) return
        isInBackground = false
        showAdIfAvailable()
    }

    private fun showAdIfAvailable() {
        val activity = currentActivity ?: return
        if (!isAppResumeEnabled || isShowingAd || AdmobLib.isShowInterAds || AdmobLib.isShowRewardAds) return
        if (disabledActivities.contains(activity.javaClass)) return
        // With no ad ready, nothing shows now; a load starts for the next return instead.
        val ad = appOpenAd ?: return loadAd()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                // The ad is single-use, so it is dropped and a new one is requested.
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }
        }
        // Set before show, so activities started while the ad is up do not replace
        // currentActivity.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference so no ad is shown on a destroyed activity.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
