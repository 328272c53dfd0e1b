/*
 * Load callback that shows an interstitial as soon as it loads and keeps the shared state in
 * AdmobLib in step with the ad. Every path that ends the ad (load failure, show failure or
 * dismissal) clears the model's stored ad and re-enables app-resume ads. The show-failure and
 * dismissal paths also clear pending work on handle. onAdsCloseOrFailed gets true only after a
 * real dismissal and false on either failure.
 */
package com.calneza.squad.adslib

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.calneza.squad.adslib.adjust.AdjustUtils
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobInterModel

class AdmobInterstitialLoadCallback(
    private val onAdsCloseOrFailed: ((Boolean) -> Unit)?,
    private val onAdsFail: (() -> Unit)?,
    private val admobInterModel: AdmobInterModel,
    private val onAdsLoaded: (() -> Unit)?,
    private val activity: AppCompatActivity,
    private val onAdsClose: (() -> Unit)?,
    private val handle: Handler,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsImpression: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdmobLib.dismissDialogFullScreen()
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        // Clearing the stored ad on a failed load means the model never keeps a reference to an ad
        // that was not delivered.
        admobInterModel.interstitialAd.value = null
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        onAdsLoaded?.invoke()
        // The content callback and paid listener are set before show(), so events from showing the
        // ad go through them.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdmobLib.isShowInterAds = false
                onAdsCloseOrFailed?.invoke(true)
                onAdsClose?.invoke()
                admobInterModel.interstitialAd.value = null
                // removeCallbacksAndMessages(null) drops every pending runnable on handle,
                // including the deferred dialog dismissal posted when the ad was shown.
                handle.removeCallbacksAndMessages(null)
                AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdmobLib.isShowInterAds = false
                AdmobLib.dismissDialogFullScreen()
                onAdsCloseOrFailed?.invoke(false)
                onAdsFail?.invoke()
                admobInterModel.interstitialAd.value = null
                handle.removeCallbacksAndMessages(null)
                AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
            }

            override fun onAdClicked() {
                onAdsClicked?.invoke()
            }

            override fun onAdImpression() {
                onAdsImpression?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                // isShowInterAds stays true from here until dismissal or show failure resets it.
                AdmobLib.isShowInterAds = true
                // The loading dialog is closed 800 ms after the ad appears; if the ad is dismissed
                // sooner, the handler clear on dismissal cancels this runnable.
                handle.postDelayed({
                    AdmobLib.dismissDialogFullScreen()
                }, 800)
                onAdsShowed?.invoke()
            }
        }
        interstitialAd.onPaidEventListener = OnPaidEventListener {
            // Revenue is reported against the model's adsID together with the ad object.
            AdjustUtils.postRevenueAdjustInter(interstitialAd, it, admobInterModel.adsID)

        }
        interstitialAd.show(activity)
    }

}
