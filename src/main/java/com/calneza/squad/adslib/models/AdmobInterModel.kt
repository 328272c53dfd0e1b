/*
 * Holds one interstitial ad unit's loaded ad and loading flag as LiveData.
 */
package com.calneza.squad.adslib.models

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Equality and copy consider only adsID, not these LiveData fields.
 */
data class AdmobInterModel(val adsID: String) {
    var interstitialAd = MutableLiveData<InterstitialAd>()
    var isLoading = MutableLiveData(false)


}
