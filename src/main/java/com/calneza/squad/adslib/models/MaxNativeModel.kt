/*
 * Holds a MAX native ad unit's loader and loaded ad, both null until assigned.
 */
package com.calneza.squad.adslib.models

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

data class MaxNativeModel(val adsID: String) {
    var nativeAdLoader: MaxNativeAdLoader? = null
    var maxAd: MaxAd? = null


}
