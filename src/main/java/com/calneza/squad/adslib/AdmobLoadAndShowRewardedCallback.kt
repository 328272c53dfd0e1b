/*
 * Loads a rewarded ad and shows it as soon as it arrives. On failure it clears the shared rewarded
 * model, closes the full-screen dialog, fires both failure callbacks and re-enables app-resume
 * ads. On success it attaches a full-screen callback and a revenue listener, then shows the ad.
 * The shared Ref flag carries the earned-reward state between this class and the full-screen
 * callback.
 */
package com.calneza.squad.adslib

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.calneza.squad.adslib.adjust.AdjustUtils
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobRewardedModel
import kotlin.jvm.internal.Ref

internal class AdmobLoadAndShowRewardedCallback(
    private val admobRewardedModel: AdmobRewardedModel,
    private val onAdsCloseOrFailed: ((isEarnedReward: Boolean) -> Unit)?,
    private val isEarnedReward: Ref.BooleanRef,
    private val onAdsFail: (() -> Unit)?,
    private val handle: Handler,
    private val onAdsLoaded: (() -> Unit)?,
    private val activity: AppCompatActivity,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsClose: (() -> Unit)?,
    private val onAdsImpression: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdmobLib.isShowRewardAds = false
        AdmobLib.dismissDialogFullScreen()
        admobRewardedModel.rewardAd.value = null
        // Passes the shared flag as it stands; show was never reached, so this class has not set
        // it.
        onAdsCloseOrFailed?.invoke(isEarnedReward.element)
        onAdsFail?.invoke()
        // A null token drops every pending callback and message on this handler.
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        onAdsLoaded?.invoke()

        ad.fullScreenContentCallback = AdmobLoadAndShowRewardedFullScreenCallback(
            onAdsClicked,
            admobRewardedModel,
            onAdsCloseOrFailed,
            isEarnedReward,
            onAdsClose,
            handle,
            onAdsFail,
            onAdsImpression,
            onAdsShowed
        )

        ad.onPaidEventListener = OnPaidEventListener {

            AdjustUtils.postRevenueAdjustRewarded(ad, it, ad.adUnitId)
        }

        // The reward listener sets the shared flag, which the full-screen callback also holds.
        ad.show(activity) { _ ->
            isEarnedReward.element = true
        }
    }
}
