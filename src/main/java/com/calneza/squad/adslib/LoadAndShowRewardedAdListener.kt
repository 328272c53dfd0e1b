/*
 * Drives a rewarded ad from load to close, showing the ad as soon as it loads and keeping
 * ApplovinLib.isShowRewardAds true only while the ad is on screen. The caller-owned isEarned ref
 * is set by onUserRewarded and read in onAdHidden, so a reward reported before hiding yields true
 * for onAdsCloseOrFailed. Every close or failure path reports the result, clears pending handler
 * work and re-enables app-resume ads.
 */
package com.calneza.squad.adslib

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import kotlin.jvm.internal.Ref

class LoadAndShowRewardedAdListener(
    private val onAdsLoaded: (() -> Unit)?,
    private val ad: MaxRewardedAd,
    private val activity: AppCompatActivity,
    private val onAdsShowed: (() -> Unit)?,
    private val handle: Handler,
    private val onAdsCloseOrFailed: ((Boolean) -> Unit),
    private val isEarned: Ref.BooleanRef,
    private val onAdsClose: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsFail: (() -> Unit)?,
    private val onUserRewarded: (() -> Unit)?,
) : MaxRewardedAdListener {

    override fun onAdLoaded(maxAd: MaxAd) {
        onAdsLoaded?.invoke()
        ApplovinLib.isShowRewardAds = false
        // Showing straight from the load callback means no separate show call is needed; the flag
        // stays false until onAdDisplayed.
        ad.showAd(activity)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        ApplovinLib.isShowRewardAds = true
        onAdsShowed?.invoke()

        // Dismiss the full-screen loading dialog shortly after the ad appears.
        handle.postDelayed({
            ApplovinLib.dismissDialogFullScreen()
        }, 800)
        handle.removeCallbacksAndMessages(0)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        ApplovinLib.isShowRewardAds = false
        onAdsCloseOrFailed(isEarned.element)
        onAdsClose?.invoke()
        handle.removeCallbacksAndMessages(null)
        // App-resume ads are switched back on only once the rewarded flow has ended.
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        onAdsClicked?.invoke()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ApplovinLib.isShowRewardAds = false
        // Load and display failures always report false, whatever isEarned holds.
        onAdsCloseOrFailed(false)
        onAdsFail?.invoke()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        ApplovinLib.isShowRewardAds = false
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
