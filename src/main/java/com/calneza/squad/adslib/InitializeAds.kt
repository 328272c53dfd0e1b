package com.calneza.squad.adslib

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal fun initializeAds(
    isDebug: Boolean,
    isShowAds: Boolean,
    context: Context,
    timeout: Int,
    onInitializedAds: (Boolean) -> Unit
) {
    // The flags are stored before initialize runs, so they apply even if it throws; the catch then
    // turns isShowAds off.
    AdmobLib.isDebug = isDebug
    AdmobLib.isShowAds = isShowAds
    try {
        MobileAds.initialize(context, OnInitializationCompleteListener { initializationStatus: InitializationStatus? ->
            Log.d(
                "TAG=====",
                "initAds"
            )
            val testDevices = listOf<String>()
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices)
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
            // Request setup runs only once the SDK reports completion, using the caller's timeout.
            AdmobLib.initAdRequest(timeout)

            // The flag and the callback run on the UI thread, so callers may touch views from
            // onInitializedAds.
            AppLovinSdkUtils.runOnUiThread {
                AdmobLib.isInitAds = true
                onInitializedAds(true)
            }
        })
    } catch (e: Exception) {
        e.message
        AdmobLib.isInitAds = false
        AdmobLib.isShowAds = false
        AppLovinSdkUtils.runOnUiThread {
            onInitializedAds(false)

        }
    }
}
