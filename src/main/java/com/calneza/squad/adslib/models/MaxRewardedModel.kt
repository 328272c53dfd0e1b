/*
 * Holds a MAX rewarded ad unit ID and its ad, null until set.
 */
package com.calneza.squad.adslib.models

import com.applovin.mediation.ads.MaxRewardedAd

data class MaxRewardedModel(val adsID: String) {
    var rewardAd: MaxRewardedAd? = null


}
