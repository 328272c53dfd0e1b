/*
 * Once the wait ends, the clean-up mirrors the ad-ending paths of the interstitial callback: clear
 * the show flag, drop the model's ad, empty the handler and re-enable resume ads. A null or hidden
 * dialog leaves everything unchanged.
 */
package com.calneza.squad.adslib

import android.os.Handler
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobInterModel
import kotlinx.coroutines.delay

// Closes the loading dialog if it is still showing once the timeout has passed
internal suspend fun dismissInterstitialAfterTimeout(
    timeout: Long,
    admobInterModel: AdmobInterModel,
    handle: Handler
) {
    // delay suspends without blocking, and cancelling the calling coroutine during the wait skips
    // the clean-up entirely.
    delay(timeout)
    if (AdmobLib.dialogFullScreen != null && AdmobLib.dialogFullScreen?.isShowing == true) {
        AdmobLib.isShowInterAds = false
        AdmobLib.dismissDialogFullScreen()
        admobInterModel.interstitialAd.value = null
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }
}
