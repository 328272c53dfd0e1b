/*
 * Suspends for timeout milliseconds and then, only if the full-screen dialog still exists and is
 * showing, ends the rewarded flow: it clears the flag, dismisses the dialog, cancels handler
 * callbacks and re-enables app-resume ads.
 */
package com.calneza.squad.adslib

import android.os.Handler
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import kotlinx.coroutines.delay

suspend fun dismissRewardedDialogAfter(timeout: Long, handle: Handler) {
    delay(timeout)

    if (ApplovinLib.dialogFullScreen == null) return
    if (ApplovinLib.dialogFullScreen?.isShowing != true) return

    ApplovinLib.isShowRewardAds = false
    ApplovinLib.dismissDialogFullScreen()

    handle.removeCallbacksAndMessages(null)
    AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
}
