/*
 * Holds the ad unit identifiers and ad models used across the app, and decides when interstitials,
 * full-screen natives and the rating prompt may show. Each isShowInter check counts its own calls
 * and fires on every Nth call, with N read from RemoteConfig. Three of the four are also gated by
 * a shared cooldown measured from recentTimeInterShown. State lives in this object for the process
 * lifetime, and reset clears part of it.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads

import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.models.AdmobBannerCollapsibleModel
import com.calneza.squad.adslib.models.AdmobInterModel
import com.calneza.squad.adslib.models.AdmobNativeModel

object AdsManager {
    const val AOA_SPLASH = "ca-app-pub-0000000000000000/0000000001"
    const val BANNER_SPLASH = "ca-app-pub-0000000000000000/0000000004"
    const val BANNER_HOME = "ca-app-pub-0000000000000000/0000000002"
    const val BANNER_OTHER = "ca-app-pub-0000000000000000/0000000003"
    const val ON_RESUME = "ca-app-pub-0000000000000000/0000000005"

    val interSplashModel = AdmobInterModel("ca-app-pub-0000000000000000/0000000006")

    val nativeCollapsibleSplashModel =
        AdmobNativeModel("ca-app-pub-0000000000000000/0000000007")

    val nativeLanguageModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000008")
    val nativeLanguage2Model = AdmobNativeModel("ca-app-pub-0000000000000000/0000000009")
    val nativeChooseFeatureModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000010")
    val nativeIntroModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000011")
    val nativeFullScreenIntroModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000012")
    val nativeFullScreenIntro2Model = AdmobNativeModel("ca-app-pub-0000000000000000/0000000013")

    val interIntroModel = AdmobInterModel("ca-app-pub-0000000000000000/0000000014")

    val nativeOutsideModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000015")

    val interHomeModel = AdmobInterModel("ca-app-pub-0000000000000000/0000000016")
    val interTabHomeModel = AdmobInterModel("ca-app-pub-0000000000000000/0000000017")
    val nativeHomeModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000018")
    val nativeCollapsibleHomeModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000019")

    val interOtherModel = AdmobInterModel("ca-app-pub-0000000000000000/0000000020")
    val nativeOtherModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000021")

    val nativeUninstallProblemModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000022")
    val interUninstallProblemModel = AdmobInterModel("ca-app-pub-0000000000000000/0000000023")

    val nativeUninstallReasonModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000024")

    val nativeSettingModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000025")

    val nativeFullScreenAfterInterModel = AdmobNativeModel("ca-app-pub-0000000000000000/0000000026")

    /**
     * These collapsible banner models use the same unit strings as BANNER_HOME and BANNER_OTHER.
     */
    val bannerCollHome = AdmobBannerCollapsibleModel("ca-app-pub-0000000000000000/0000000002")
    val bannerCollOther = AdmobBannerCollapsibleModel("ca-app-pub-0000000000000000/0000000003")

    /**
     * Epoch milliseconds compared against the cooldown in isShowInter; within this object only
     * reset writes it, so any other update comes from outside.
     */
    var recentTimeInterShown = 0L

    private var countInterHome = 0
    private var countInterTabHome = 0
    private var countInterOther = 0
    private var countInterUninstallProblem = 0

    private var isRatingShown = false

    /**
     * True once at least remoteTimeShowInter milliseconds have passed since recentTimeInterShown;
     * while it is 0, this is true at once.
     */
    private fun isShowInter(): Boolean {
        return System.currentTimeMillis() - recentTimeInterShown >= RemoteConfig.remoteTimeShowInter
    }

    /**
     * The counter advances even when the cooldown blocks the ad. With remoteInterHome = 3, calls 1
     * and 2 return false and call 3 returns true if the cooldown has passed; otherwise the next
     * chance is call 6. A value below 1 disables the placement and also avoids a modulo by zero.
     */
    fun isShowInterHome(): Boolean {
        if (RemoteConfig.remoteInterHome < 1) return false
        countInterHome++
        return isShowInter() && countInterHome % RemoteConfig.remoteInterHome == 0L
    }

    fun isShowInterOther(): Boolean {
        if (RemoteConfig.remoteInterOther < 1) return false
        countInterOther++
        return isShowInter() && countInterOther % RemoteConfig.remoteInterOther == 0L
    }

    fun isShowInterTabHome(): Boolean {
        if (RemoteConfig.remoteInterTabHome < 1) return false
        countInterTabHome++
        return isShowInter() && countInterTabHome % RemoteConfig.remoteInterTabHome == 0L
    }

    /**
     * Unlike the other three checks, this one ignores the shared cooldown and depends only on the
     * call count.
     */
    fun isShowInterUninstallProblem(): Boolean {
        if (RemoteConfig.remoteInterUninstallProblem < 1) return false
        countInterUninstallProblem++
        return countInterUninstallProblem % RemoteConfig.remoteInterUninstallProblem == 0L
    }

    /**
     * Returns true only on the first call after process start or after reset.
     */
    fun isShowRating(): Boolean {
        if (!isRatingShown) {
            isRatingShown = true
            return true
        }
        return false
    }

    /**
     * Requires ads enabled in AdmobLib, a non-test device and a non-zero remote setting.
     */
    fun isShowNativeFullScreen(): Boolean = AdmobLib.isShowAds && !AdmobLib.checkTestDevice && RemoteConfig.remoteNativeFullScreenAfterInter != 0L

    /**
     * After the splash interstitial failed: the full-screen native preloaded for after it is left
     * over, and is shown when it has loaded.
     */
    fun isShowNativeLeftOver(): Boolean =
        isShowNativeFullScreen() && nativeFullScreenAfterInterModel.nativeAd.value != null

    /**
     * Returns the home counters, the cooldown timestamp and the rating flag to their starting
     * values, so the next cooldown check passes at once.
     */
    fun reset() {
        isRatingShown = false
        recentTimeInterShown = 0L
        countInterHome = 0
        countInterTabHome = 0
    }
}
