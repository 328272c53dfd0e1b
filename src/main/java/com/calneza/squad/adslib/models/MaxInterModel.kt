/*
 * Holds a MAX interstitial ad unit ID and its ad as LiveData.
 */
package com.calneza.squad.adslib.models

import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.ads.MaxInterstitialAd

data class MaxInterModel(val adsID: String) {
    var interstitialAd = MutableLiveData<MaxInterstitialAd>()


}
