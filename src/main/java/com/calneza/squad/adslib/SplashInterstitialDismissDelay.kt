package com.calneza.squad.adslib

import android.os.Handler
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import kotlinx.coroutines.delay

// Dismisses the full-screen dialog if it is still showing once the timeout has passed
suspend fun dismissSplashInterstitialAfterDelay(
    timeout: Long,
    handle: Handler
) {
    delay(timeout)
    // Unlike the splash listener, this timeout path re-enables app-resume ads after dismissing a
    // dialog that is still showing.
    if (ApplovinLib.dialogFullScreen?.isShowing == true) {
        ApplovinLib.isShowInterAds = false

        ApplovinLib.dismissDialogFullScreen()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }
}
