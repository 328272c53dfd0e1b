/*
 * Loads and shows one app-open ad for the splash, ending through done, which runs at most once.
 * Resume ads are switched off while this runs and back on in done. The timeout only wins if the ad
 * has not started showing yet.
 */
package com.calneza.squad.adslib.aoa

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.AdsHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The splash's app-open ad: loaded and shown at once. onDone runs once, when the ad closes, fails
 * to load or show, or is not shown within the timeout.
 */
class AppOpenAdsManager(
    private val activity: AppCompatActivity,
    private val adUnitId: String,
    private val timeout: Long,
    private val onDone: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Makes done idempotent; callbacks arriving after the timeout are ignored.
     */
    private var isDone = false
    private var isShowing = false

    fun loadAndShowAoA() {
        // With ads off or no network, done runs at once and resume ads are never turned off.
        if (!AdmobLib.isShowAds || !AdsHelper.isNetworkConnected(activity)) {
            done()
            return
        }
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(false)
        // Timeout is in ms. With 5000: if the ad loads at 6000, done has already run and the ad is
        // not shown; if it shows at 3000, the timer finds isShowing and waits for dismiss.
        handler.postDelayed({ if (!isShowing) done() }, timeout)
        AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                if (isDone || activity.isFinishing || activity.isDestroyed) return done()
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        isShowing = true
                    }

                    override fun onAdDismissedFullScreenContent() = done()

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()
                }
                ad.show(activity)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) = done()
        })
    }

    private fun done() {
        if (isDone) return
        isDone = true
        // Cancels the pending timeout.
        handler.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
        onDone()
    }
}
