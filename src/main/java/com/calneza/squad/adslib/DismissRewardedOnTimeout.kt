package com.calneza.squad.adslib

import android.os.Handler
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobRewardedModel
import kotlinx.coroutines.delay

// Gives up on the rewarded ad if the loading dialog is still showing after the timeout.
internal suspend fun dismissRewardedOnTimeout(
    timeout: Long,
    admobRewardedModel: AdmobRewardedModel,
    handle: Handler
) {
    delay(timeout)

    // Only acts while the loading dialog is still up; if the ad already showed or failed, the
    // dialog is gone and nothing is undone.
    if (AdmobLib.dialogFullScreen != null && AdmobLib.dialogFullScreen?.isShowing == true) {
        AdmobLib.isShowRewardAds = false
        AdmobLib.dismissDialogFullScreen()

        admobRewardedModel.rewardAd.value = null
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }
}
