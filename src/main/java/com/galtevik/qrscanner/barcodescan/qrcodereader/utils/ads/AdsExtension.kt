/*
 * Extension functions on AppCompatActivity run a navigation action behind an interstitial ad,
 * which may be followed by a full-screen native ad dialog. The entry points at the bottom check
 * AdsManager flags and then either call the shared interstitial flow or navigate directly. That
 * flow preloads the native ad, then asks AdmobLib to load and show the interstitial, and the
 * callback that fires decides whether a NativeFullScreenDialog is created or navAction runs at
 * once. Each call keeps its own dialog reference and failure flag, which the callbacks capture.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.NativeFullScreenDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.models.AdmobInterModel
import com.calneza.squad.adslib.utils.GoogleENative
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("unused")
fun AppCompatActivity.loadAndShowInterWithNativeAfter(
    interModel: AdmobInterModel,
    vShowInterAds: View?,
    isUpdateTime: Boolean = false,
    isShowOnTestDevice: Boolean = false,
    navAction: () -> Unit,
) {
    vShowInterAds?.visible()
    loadNativeFullScreen()

    // These locals are shared only through the callbacks' closures: onAdFailedToShow assigns the
    // dialog and, through onFailure, sets the flag, and onAdNotLoaded reads both.
    var nativeFullScreenDialog: NativeFullScreenDialog? = null
    var isNativeFullScreenFail = false

    // On close, createNativeFullScreen returns null only when the native ad is disabled, and the
    // ?: fallback then runs navAction at once; otherwise the dialog starts immediately and owns
    // navigation.
    AdmobLib.loadAndShowInterstitial(
        context = this,
        adModel = interModel,
        isShowOnTestDevice = isShowOnTestDevice,
        onAdShowed = {
            if (isUpdateTime) AdsManager.recentTimeInterShown = System.currentTimeMillis()
        },
        onAdClosed = {
            createNativeFullScreen(isStartNow = true, navAction = navAction)?.show() ?: navAction.invoke()
        },
        onAdNotLoaded = {
            lifecycleScope.launch {
                // While the native dialog is enabled and has not failed, the existing dialog is
                // sent setClosedOrFail(true) instead of navigating; if no dialog has been assigned
                // yet, the safe call does nothing and navAction is not run.
                if (AdsManager.isShowNativeFullScreen() && isNativeFullScreenFail.not()) nativeFullScreenDialog?.setClosedOrFail(true)
                else navAction.invoke()
            }
        },
        onAdFailedToShow = {
            lifecycleScope.launch {
                // The one-second wait runs in lifecycleScope, so the coroutine is cancelled if the
                // activity's lifecycle is destroyed before the dialog is built.
                delay(1000)
                // The onFailure override only sets the flag, so a later onAdNotLoaded navigates
                // directly rather than signalling a dialog that already failed.
                nativeFullScreenDialog = createNativeFullScreen(
                    navAction = navAction,
                    onFailure = { isNativeFullScreenFail = true },
                )
                nativeFullScreenDialog?.show()
            }
        }
    )

}

/**
 * This overload has the same flow as the one above, but navAction receives the launcher, and the
 * interstitial's show time is always recorded because there is no isUpdateTime switch.
 */
@Suppress("unused")
fun AppCompatActivity.loadAndShowInterWithNativeAfter(
    interModel: AdmobInterModel,
    vShowInterAds: View?,
    isShowOnTestDevice: Boolean = false,
    launcher: ActivityResultLauncher<Intent>,
    navAction: (ActivityResultLauncher<Intent>) -> Unit,
) {
    vShowInterAds?.visible()
    loadNativeFullScreen()

    var nativeFullScreenDialog: NativeFullScreenDialog? = null
    var isNativeFullScreenFail = false

    AdmobLib.loadAndShowInterstitial(
        context = this,
        adModel = interModel,
        isShowOnTestDevice = isShowOnTestDevice,
        onAdShowed = {
            AdsManager.recentTimeInterShown = System.currentTimeMillis()
        },
        onAdClosed = {
            lifecycleScope.launch {
                // Here the native flag is checked before the dialog is created, so navigation
                // falls back to the else branch instead of relying on a null result.
                if (AdsManager.isShowNativeFullScreen()) {
                    createNativeFullScreen(
                        isStartNow = true,
                        navAction = {
                            navAction(launcher)
                        }
                    )?.show()
                } else {
                    navAction(launcher)
                }
            }
        },
        onAdNotLoaded = {
            lifecycleScope.launch {
                if (AdsManager.isShowNativeFullScreen() && isNativeFullScreenFail.not()) nativeFullScreenDialog?.setClosedOrFail(true)
                else navAction(launcher)
            }
        },
        onAdFailedToShow = {
            lifecycleScope.launch {
                delay(1000)
                nativeFullScreenDialog = createNativeFullScreen(
                    navAction = {
                        navAction(launcher)
                    },
                    onFailure = {
                        isNativeFullScreenFail = true
                    },
                )
                nativeFullScreenDialog?.show()
            }
        }
    )

}

/**
 * Returning null when the native ad is disabled lets callers chain ?: to navigate. Because
 * onFailure defaults to navAction, a failed dialog still navigates unless a caller overrides it.
 */
fun AppCompatActivity.createNativeFullScreen(
    isStartNow: Boolean = false,
    navAction: () -> Unit,
    onFailure: () -> Unit = navAction,
): NativeFullScreenDialog? {
    if (AdsManager.isShowNativeFullScreen().not())
        return null
    return NativeFullScreenDialog(
        activity = this,
        adModel = AdsManager.nativeFullScreenAfterInterModel,
        isStartNow = isStartNow,
        navAction = navAction,
        onFailure = onFailure,
    )
}

/**
 * The preload uses the same model and full-screen layout that createNativeFullScreen later gives
 * the dialog, and nothing happens when the native ad is disabled.
 */
fun AppCompatActivity.loadNativeFullScreen() {
    if (AdsManager.isShowNativeFullScreen().not())
        return
    AdmobLib.loadNative(
        this,
        AdsManager.nativeFullScreenAfterInterModel,
        GoogleENative.UNIFIED_FULL_SCREEN,
        NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
    )
}

fun AppCompatActivity.loadAndShowInterOther(
    vShowInterAds: View?,
    isShowOnTestDevice: Boolean = false,
    navAction: () -> Unit,
) {
    // Passing isUpdateTime = true means showing this interstitial records
    // AdsManager.recentTimeInterShown.
    if (AdsManager.isShowInterOther())
        loadAndShowInterWithNativeAfter(
            interModel = AdsManager.interOtherModel,
            vShowInterAds = vShowInterAds,
            isUpdateTime = true,
            isShowOnTestDevice = isShowOnTestDevice,
            navAction = navAction
        )
    else
        navAction()
}

fun AppCompatActivity.loadAndShowInterHome(
    vShowInterAds: View?,
    launcher: ActivityResultLauncher<Intent>,
    navAction: (ActivityResultLauncher<Intent>) -> Unit,
) {
    // isShowOnTestDevice is fixed to true here, and when the home interstitial is disabled the
    // launcher-based navAction runs straight away.
    if (AdsManager.isShowInterHome()) {
        loadAndShowInterWithNativeAfter(
            interModel = AdsManager.interHomeModel,
            vShowInterAds = vShowInterAds,
            isShowOnTestDevice = true,
            launcher = launcher,
            navAction = navAction
        )
    } else {
        navAction(launcher)
    }
}

fun AppCompatActivity.loadAndShowInterOther(
    vShowInterAds: View?,
    launcher: ActivityResultLauncher<Intent>,
    navAction: (ActivityResultLauncher<Intent>) -> Unit,
) {
    // This works like loadAndShowInterHome, but it is gated by isShowInterOther and uses
    // interOtherModel.
    if (AdsManager.isShowInterOther()) {
        loadAndShowInterWithNativeAfter(
            interModel = AdsManager.interOtherModel,
            vShowInterAds = vShowInterAds,
            isShowOnTestDevice = true,
            launcher = launcher,
            navAction = navAction
        )
    } else {
        navAction(launcher)
    }
}
