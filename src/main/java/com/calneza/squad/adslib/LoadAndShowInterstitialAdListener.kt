/*
 * Drives a MAX interstitial through a load-then-show flow: the ad is displayed as soon as it
 * loads, ApplovinLib.isShowInterAds is true only from display until the next end event, and
 * results go to optional callbacks. Each end path (hidden, load failure, display failure) clears
 * the flag, drops all pending messages on the shared handler and re-enables app-resume ads.
 */
package com.calneza.squad.adslib

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager

// Listener for interstitial ad
class LoadAndShowInterstitialAdListener(
    private val interstitialAd: MaxInterstitialAd,
    private val activity: AppCompatActivity,
    private val onAdsLoaded: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?,
    private val handle: Handler,
    private val onAdsCloseOrFailed: ((Boolean) -> Unit)?,
    private val onAdsClose: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsFail: (() -> Unit)?,
) : MaxAdListener {

    /**
     * Shows the ad right away, so one request both loads and shows it; the flag stays false until
     * onAdDisplayed confirms the ad is on screen.
     */
    override fun onAdLoaded(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        interstitialAd.showAd(activity)
        onAdsLoaded?.invoke()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ApplovinLib.isShowInterAds = true
        onAdsShowed?.invoke()
        // Dismisses the full-screen loading dialog 800 ms after display, keeping it up briefly
        // while the ad takes over.
        handle.postDelayed({
            ApplovinLib.dismissDialogFullScreen()
        }, 800)
        handle.removeCallbacksAndMessages(0)
    }

    override fun onAdHidden(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        // Reports true for a completed show; both failure paths report false.
        onAdsCloseOrFailed?.invoke(true)
        onAdsClose?.invoke()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdClicked(ad: MaxAd) {
        onAdsClicked?.invoke()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }
}
