/*
 * Tracks a native ad load in the shared native model, clearing the loading flag on either outcome
 * and nulling the stored ad on failure.
 */
package com.calneza.squad.adslib

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.calneza.squad.adslib.models.AdmobNativeModel

internal class AdmobLoadNativeAdListener(
    private val onAdsLoadFail: (() -> Unit)?,
    private val admobNativeModel: AdmobNativeModel,
    private val onAdsLoaded: (() -> Unit)?
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        onAdsLoadFail?.invoke()
        admobNativeModel.nativeAd.value = null
        admobNativeModel.isLoading.postValue(false)
    }

    /**
     * Success does not set nativeAd here; only the loading flag changes.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        onAdsLoaded?.invoke()
        admobNativeModel.isLoading.postValue(false)
    }
}
