/*
 * Relays a MAX rewarded ad's lifecycle to optional callbacks while keeping
 * ApplovinLib.isShowRewardAds and the shared model's rewardAd in step. Reward state lives in the
 * passed-in isEarned ref: onUserRewarded sets it and onAdHidden reads it, so the caller sees true
 * only if the reward event arrives before the hide. Unlike the interstitial listener, loading does
 * not show the ad. Every end path clears the model's ad and the handler's pending messages, and
 * re-enables app-resume ads.
 */
package com.calneza.squad.adslib

import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.MaxRewardedModel

import kotlin.jvm.internal.Ref

class ShowRewardedAdListener(
    private val onAdsLoaded: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?,
    private val handle: Handler,
    private val rewardedModel: MaxRewardedModel,
    private val onAdsCloseOrFailed: (Boolean) -> Unit,
    private val isEarned: Ref.BooleanRef,
    private val onAdsClose: (() -> Unit)?,
    private val isPreload: Boolean,
    private val activity: AppCompatActivity,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsFail: (() -> Unit)?,
    private val onUserRewarded: (() -> Unit)?
) : MaxRewardedAdListener {

    override fun onAdLoaded(maxAd: MaxAd) {
        ApplovinLib.isShowRewardAds = false
        onAdsLoaded?.invoke()
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        ApplovinLib.isShowRewardAds = true
        onAdsShowed?.invoke()
        // Same delayed dismissal of the loading dialog as the interstitial path, 800 ms after
        // display.
        handle.postDelayed({ ApplovinLib.dismissDialogFullScreen() }, 800)
        handle.removeCallbacksAndMessages(0)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        ApplovinLib.isShowRewardAds = false
        // Clears the spent ad from the shared model; with isPreload, loadRewarded then fills it
        // again for the next show.
        rewardedModel.rewardAd = null
        // Passes whatever onUserRewarded recorded, e.g. false if the user closes the ad before the
        // reward fires.
        onAdsCloseOrFailed(isEarned.element)
        onAdsClose?.invoke()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
        if (isPreload) {
            ApplovinLib.loadRewarded(activity, rewardedModel)
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        onAdsClicked?.invoke()
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        ApplovinLib.isShowRewardAds = false
        rewardedModel.rewardAd = null

        // Failures report false regardless of isEarned.
        onAdsCloseOrFailed(false)

        onAdsFail?.invoke()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        ApplovinLib.isShowRewardAds = false
        rewardedModel.rewardAd = null

        onAdsCloseOrFailed(false)
        onAdsFail?.invoke()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        isEarned.element = true
        onUserRewarded?.invoke()
    }

}
