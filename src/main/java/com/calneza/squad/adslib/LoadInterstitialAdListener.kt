/*
 * Tracks an interstitial's lifecycle. ApplovinLib.isShowInterAds is true only between display and
 * hide or failure, and each end of the ad's life posts null to the model's interstitialAd so the
 * spent ad is dropped.
 */
package com.calneza.squad.adslib

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.calneza.squad.adslib.models.MaxInterModel

class LoadInterstitialAdListener(
    private val onAdsLoaded: (() -> Unit)?,
    private val maxInterModel: MaxInterModel,
    private val onAdsFail: (() -> Unit)?,
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        onAdsLoaded?.invoke()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ApplovinLib.isShowInterAds = true
    }

    override fun onAdHidden(ad: MaxAd) {
        ApplovinLib.isShowInterAds = false
        maxInterModel.interstitialAd.postValue(null)
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        maxInterModel.interstitialAd.postValue(null)
        // Only a load failure runs onAdsFail; a display failure just clears the ad.
        onAdsFail?.invoke()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ApplovinLib.isShowInterAds = false
        maxInterModel.interstitialAd.postValue(null)
    }

}
