package com.calneza.squad.adslib

import android.os.Handler

import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager

import kotlinx.coroutines.delay

// Closes the full-screen loading dialog if it is still showing once the timeout has passed.
suspend fun closeInterstitialAfterDelay(delayTimeout: Long, handle: Handler) {
    // Fallback for when no ad event has dismissed the dialog: after delayTimeout ms, clear the
    // flag, close the dialog and turn resume ads back on.
    delay(delayTimeout)
    if (ApplovinLib.dialogFullScreen != null && ApplovinLib.dialogFullScreen!!.isShowing) {
        ApplovinLib.isShowInterAds = false
        ApplovinLib.dismissDialogFullScreen()
        handle.removeCallbacksAndMessages(null)
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
    }
}
