package com.calneza.squad.adslib

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig

/**
 * The application base of an app that uses this library: it starts Adjust with the app token
 * (sandbox in debug) and hands the ads flags to AdmobLib.
 */
open class AdsApplication(
    private val adjustAppToken: String,
    private val isShowAds: Boolean,
    private val isDebug: Boolean
) : Application() {

    override fun onCreate() {
        super.onCreate()
        AdmobLib.isShowAds = isShowAds
        AdmobLib.isDebug = isDebug
        val environment = if (isDebug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        Adjust.initSdk(AdjustConfig(this, adjustAppToken, environment))
    }
}
