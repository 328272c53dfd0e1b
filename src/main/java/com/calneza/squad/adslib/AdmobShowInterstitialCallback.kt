/*
 * Follows a shown interstitial through its full-screen lifecycle. Closing and failing to show
 * share one cleanup. It resets the show flag, clears the stored ad, stops watching the loading
 * flag for this activity, drops pending handler work and re-enables app-resume ads. When preload
 * is on, it then starts loading the next interstitial into the same model.
 */
package com.calneza.squad.adslib

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobInterModel

internal class AdmobShowInterstitialCallback(
    private val onAdsCloseOrFailed: ((Boolean) -> Unit)?,
    private val onAdsClose: (() -> Unit)?,
    private val admobInterModel: AdmobInterModel,
    private val activity: AppCompatActivity,
    private val handle: Handler,
    private val isPreload: Boolean,
    private val isShowOnTestDevice: Boolean,
    private val onAdsFail: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsImpression: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AdmobLib.isShowInterAds = false
        // true reports a closed ad and false a failed show, so one callback can tell the outcomes
        // apart.
        onAdsCloseOrFailed?.invoke(true)
        onAdsClose?.invoke()
        admobInterModel.interstitialAd.value = null
        // Removes every observer of isLoading bound to this activity's lifecycle, not just one.
        admobInterModel.isLoading.removeObservers(activity)
        // Also cancels the delayed dialog dismissal from onAdShowedFullScreenContent if it is
        // still pending.
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)

        // Reloads into the same model, so a later show can find an ad ready.
        if (isPreload)
            AdmobLib.loadInterstitial(activity, admobInterModel, isShowOnTestDevice)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdmobLib.isShowInterAds = false
        // Dismissed immediately, since the delayed dismissal queued on a successful show never
        // happens here.
        AdmobLib.dismissDialogFullScreen()
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        admobInterModel.interstitialAd.value = null
        admobInterModel.isLoading.removeObservers(activity)
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)

        if (isPreload)
            AdmobLib.loadInterstitial(activity, admobInterModel, isShowOnTestDevice)
    }

    override fun onAdClicked() {
        onAdsClicked?.invoke()
    }

    override fun onAdImpression() {
        onAdsImpression?.invoke()
    }

    override fun onAdShowedFullScreenContent() {
        AdmobLib.isShowInterAds = true

        // The dialog lingers behind the ad for 800 ms before it is dismissed.
        handle.postDelayed({
            AdmobLib.dismissDialogFullScreen()
        }, 800)

        onAdsShowed?.invoke()
    }
}
