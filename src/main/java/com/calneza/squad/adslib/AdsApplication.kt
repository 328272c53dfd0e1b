package com.calneza.squad.adslib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig

/**
 * The application base of an app that uses this library: it starts Adjust with the app token
 * (sandbox in debug), tells it when the app's screens resume and pause so that its sessions and
 * ad revenue are sent, and hands the ads flags to AdmobLib.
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
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = Adjust.onResume()
            override fun onActivityPaused(activity: Activity) = Adjust.onPause()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
