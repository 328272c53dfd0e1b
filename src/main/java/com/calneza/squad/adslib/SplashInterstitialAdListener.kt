/*
 * Listens to a splash interstitial that shows itself 800 ms after loading, updates
 * ApplovinLib.isShowInterAds and forwards events to optional callbacks. Unlike the regular show
 * listener, it never clears a stored ad, re-enables app-resume ads or preloads another ad.
 */
package com.calneza.squad.adslib

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

// Listener for interstitial ad
class SplashInterstitialAdListener(
    private val onAdsLoaded: (() -> Unit)?,
    private val handle: Handler,
    private val interstitialAd: MaxInterstitialAd,
    private val activity: AppCompatActivity,
    private val onAdsShowed: (() -> Unit)?,
    private val onAdsCloseOrFailed: ((Boolean) -> Unit)?,
    private val onAdsClose: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsFail: (() -> Unit)?
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        onAdsLoaded?.invoke()

        // The show is deferred through the shared handler, so clearing that handler before 800 ms
        // pass cancels it.
        handle.postDelayed({ interstitialAd.showAd(activity) }, 800)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ApplovinLib.isShowInterAds = true
        onAdsShowed?.invoke()
        handle.postDelayed({
            ApplovinLib.dismissDialogFullScreen()
        }, 800)
    }

    override fun onAdHidden(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        onAdsCloseOrFailed?.invoke(true)
        onAdsClose?.invoke()
        handle.removeCallbacksAndMessages(null)
    }

    override fun onAdClicked(ad: MaxAd) {
        onAdsClicked?.invoke()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        handle.removeCallbacksAndMessages(null)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        // A display failure dismisses the dialog here because onAdDisplayed never ran to schedule
        // the delayed dismiss.
        ApplovinLib.dismissDialogFullScreen()
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        handle.removeCallbacksAndMessages(null)
    }
}
