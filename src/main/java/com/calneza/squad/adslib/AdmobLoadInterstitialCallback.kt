/*
 * Stores the outcome of an interstitial load in the shared model: the ad on success, null on
 * failure. Either way the show flag is reset and the loading flag cleared before the caller's
 * callback runs.
 */
package com.calneza.squad.adslib

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.calneza.squad.adslib.adjust.AdjustUtils
import com.calneza.squad.adslib.models.AdmobInterModel

internal class AdmobLoadInterstitialCallback(
    private val admobInterModel: AdmobInterModel,
    private val onAdsFail: (() -> Unit)?,
    private val onAdsLoaded: (() -> Unit)?
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdmobLib.isShowInterAds = false
        admobInterModel.interstitialAd.value = null
        // postValue delivers the flag on a later main-thread pass, after the ad value set directly
        // above.
        admobInterModel.isLoading.postValue(false)
        onAdsFail?.invoke()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AdmobLib.isShowInterAds = false
        admobInterModel.interstitialAd.value = interstitialAd
        admobInterModel.isLoading.postValue(false)
        onAdsLoaded?.invoke()

        // Revenue is reported against the model's ID, not the ad's unit ID.
        interstitialAd.onPaidEventListener = OnPaidEventListener {
            AdjustUtils.postRevenueAdjustInter(interstitialAd, it, admobInterModel.adsID)
        }
    }
}
