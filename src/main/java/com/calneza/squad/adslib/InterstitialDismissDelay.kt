package com.calneza.squad.adslib

import android.os.Handler
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import kotlinx.coroutines.delay

// Dismisses the full-screen dialog if it is still showing once the timeout has passed
suspend fun dismissInterstitialAfterDelay(
    timeout: Long,
    handle: Handler
) {
    delay(timeout)

    // Acts only if the dialog is still up after the timeout, meaning no listener callback has
    // dismissed it. It then restores the same state a failure would.
    if (ApplovinLib.dialogFullScreen?.isShowing == true) {
        ApplovinLib.isShowInterAds = false

        ApplovinLib.dismissDialogFullScreen()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }
}
