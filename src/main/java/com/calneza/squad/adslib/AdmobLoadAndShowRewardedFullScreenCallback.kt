/*
 * Reads the shared Ref.BooleanRef only at dismissal, so whatever has set it by then decides what
 * onAdsCloseOrFailed receives. Clearing the shared Handler stops its pending work once the ad
 * ends.
 */
package com.calneza.squad.adslib

import android.os.Handler
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobRewardedModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref

/**
 * Full-screen callback of the load-and-show rewarded flow: closing reports whether the reward was
 * earned, a show failure reports false; both clear the ad and re-enable app-resume ads.
 */
internal class AdmobLoadAndShowRewardedFullScreenCallback(
    private val onAdsClicked: (() -> Unit)?,
    private val admobRewardedModel: AdmobRewardedModel,
    private val onAdsCloseOrFailed: ((isEarnedReward: Boolean) -> Unit)?,
    private val isEarnedReward: Ref.BooleanRef,
    private val onAdsClose: (() -> Unit)?,
    private val handle: Handler,
    private val onAdsFail: (() -> Unit)?,
    private val onAdsImpression: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AdmobLib.isShowRewardAds = false
        AdmobLib.dismissDialogFullScreen()
        // For example, element true at dismissal reports true.
        onAdsCloseOrFailed?.invoke(isEarnedReward.element)
        onAdsClose?.invoke()
        admobRewardedModel.rewardAd.value = null
        // Drops the 800 ms dialog dismissal posted in onAdShowedFullScreenContent, along with any
        // other pending work.
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdmobLib.isShowRewardAds = false
        AdmobLib.dismissDialogFullScreen()
        // A failed show always reports false, whatever the flag holds.
        onAdsCloseOrFailed?.invoke(false)
        onAdsFail?.invoke()
        admobRewardedModel.rewardAd.value = null
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdClicked() {
        onAdsClicked?.invoke()
    }

    override fun onAdImpression() {
        onAdsImpression?.invoke()
    }

    override fun onAdShowedFullScreenContent() {
        // Stays true only while the ad is on screen; both end callbacks reset it.
        AdmobLib.isShowRewardAds = true
        // The loading dialog goes 800 ms after the ad covers the screen.
        handle.postDelayed({ AdmobLib.dismissDialogFullScreen() }, 800)
        onAdsShowed?.invoke()
    }
}
