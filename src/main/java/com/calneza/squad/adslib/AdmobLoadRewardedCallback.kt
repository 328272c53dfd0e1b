/*
 * Stores the outcome of a rewarded-ad preload in the shared rewarded model, null on failure. Both
 * paths reset the rewarded show flag and clear the loading flag, and success also attaches a
 * revenue listener.
 */
package com.calneza.squad.adslib

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.calneza.squad.adslib.adjust.AdjustUtils
import com.calneza.squad.adslib.models.AdmobRewardedModel

internal class AdmobLoadRewardedCallback(
    private val onAdsFail: (() -> Unit)?,
    private val admobRewardedModel: AdmobRewardedModel,
    private val onAdsLoaded: (() -> Unit)?
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        onAdsFail?.invoke()
        AdmobLib.isShowRewardAds = false
        admobRewardedModel.rewardAd.value = null
        admobRewardedModel.isLoading.postValue(false)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        // The caller is told before the model is updated, so rewardAd does not yet hold the ad
        // when onAdsLoaded runs.
        onAdsLoaded?.invoke()

        AdmobLib.isShowRewardAds = false
        admobRewardedModel.rewardAd.value = rewardedAd
        admobRewardedModel.isLoading.postValue(false)

        rewardedAd.onPaidEventListener = OnPaidEventListener {
            AdjustUtils.postRevenueAdjustRewarded(rewardedAd, it, rewardedAd.adUnitId)
        }
    }
}
