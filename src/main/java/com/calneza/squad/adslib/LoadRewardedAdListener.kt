/*
 * Loads a rewarded ad without showing it, setting ApplovinLib.isShowRewardAds true on display and
 * false on load, hide or failure. Hiding or any failure sets the model's rewardAd to null, so a
 * used or broken ad is not shown again and a new load is needed.
 */
package com.calneza.squad.adslib

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.calneza.squad.adslib.models.MaxRewardedModel

class LoadRewardedAdListener(
    private val onAdsLoaded: (() -> Unit)?,
    private val rewardedModel: MaxRewardedModel,
    private val onAdsFail: (() -> Unit)?,
) : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        ApplovinLib.isShowRewardAds = false
        onAdsLoaded?.invoke()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ApplovinLib.isShowRewardAds = true
    }

    override fun onAdHidden(ad: MaxAd) {
        ApplovinLib.isShowRewardAds = false
        rewardedModel.rewardAd = null
    }

    override fun onAdClicked(ad: MaxAd) {}

    /**
     * Rewards are not tracked here; this listener only manages loading and the shared flag.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ApplovinLib.isShowRewardAds = false
        rewardedModel.rewardAd = null
        onAdsFail?.invoke()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ApplovinLib.isShowRewardAds = false
        rewardedModel.rewardAd = null
        onAdsFail?.invoke()
    }

}
