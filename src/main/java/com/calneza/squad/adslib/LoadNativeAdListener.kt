/*
 * Loads a native ad without showing it, keeping the latest ad in the shared MaxNativeModel;
 * nothing is rendered here.
 */
package com.calneza.squad.adslib

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.calneza.squad.adslib.models.MaxNativeModel

class LoadNativeAdListener(
    private val nativeModel: MaxNativeModel,
    private val onAdsLoaded: (() -> Unit)?,
    private val onAdsLoadFail: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsExpired: (() -> Unit)?,
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // The previous ad is destroyed before being replaced, because the model holds only one.
        nativeModel.maxAd?.let { nativeModel.nativeAdLoader?.destroy(it) }

        nativeModel.maxAd = ad

        // Ready to show native ads.
        onAdsLoaded?.invoke()
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        onAdsLoadFail?.invoke()
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        onAdsClicked?.invoke()
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        // Expiry starts a new load whose result replaces the expired ad through onNativeAdLoaded.
        nativeModel.nativeAdLoader?.loadAd()
        onAdsExpired?.invoke()
    }

}
