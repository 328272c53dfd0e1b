/*
 * Tracks an interstitial shown from a MaxInterModel and keeps ApplovinLib.isShowInterAds true only
 * while the ad is on screen. After the ad is displayed, the full-screen dialog is dismissed 800 ms
 * later. When the ad closes or fails, the listener clears the stored ad, cancels pending handler
 * work, re-enables app-resume ads and, if isPreload is set, loads the next interstitial into the
 * same model.
 */
package com.calneza.squad.adslib

import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.MaxInterModel

class ShowInterstitialAdListener(
    private val onAdsLoaded: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?,
    private val handle: Handler,
    private val onAdsCloseOrFailed: ((Boolean) -> Unit)?,
    private val onAdsClose: (() -> Unit)?,
    private val maxInterModel: MaxInterModel,
    private val isPreload: Boolean,
    private val activity: AppCompatActivity,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsFail: (() -> Unit)?
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        onAdsLoaded?.invoke()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ApplovinLib.isShowInterAds = true
        onAdsShowed?.invoke()
        // The dialog stays up for 800 ms after the ad appears. Closing or failing clears every
        // callback on the handler, which cancels this dismiss if it has not run yet.
        handle.postDelayed({ ApplovinLib.dismissDialogFullScreen() }, 800)
    }

    override fun onAdHidden(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        // Passes true for a normal close. Both failure paths pass false through this same
        // callback.
        onAdsCloseOrFailed?.invoke(true)
        onAdsClose?.invoke()
        // postValue hands the cleared value to the main thread, so this works from any calling
        // thread.
        maxInterModel.interstitialAd.postValue(null)
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
        if (isPreload) {
            ApplovinLib.loadInterstitial(activity, maxInterModel)
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        onAdsClicked?.invoke()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        maxInterModel.interstitialAd.postValue(null)
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
        if (isPreload) {
            ApplovinLib.loadInterstitial(activity, maxInterModel)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        maxInterModel.interstitialAd.postValue(null)
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
        if (isPreload) {
            ApplovinLib.loadInterstitial(activity, maxInterModel)
        }
    }
}
