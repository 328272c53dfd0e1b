/*
 * Starts the Mobile Ads SDK after storing the debug and show flags in AdmobLib, then, once
 * initialisation completes, sets the request configuration and builds the shared ad request with
 * the given timeout. The result always reaches onInitializedAds on the UI thread: true after
 * completion, or false if initialize throws, which also turns isShowAds off.
 */
package com.calneza.squad.adslib

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal fun initializeAds(
    isDebug: Boolean,
    isShowAds: Boolean,
    context: Context,
    timeout: Int,
    onInitializedAds: (Boolean) -> Unit
) {
    AdmobLib.isDebug = isDebug
    AdmobLib.isShowAds = isShowAds
    try {
        MobileAds.initialize(context, OnInitializationCompleteListener {
            Log.d("TAG=====", "initAds")
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(listOf<String>()).build()
            )
            AdmobLib.initAdRequest(timeout)

            AppLovinSdkUtils.runOnUiThread {
                // isInitAds is set just before the callback on the same thread, so the callback
                // already sees it as true.
                AdmobLib.isInitAds = true
                onInitializedAds(true)
            }
        })
    } catch (_: Exception) {
        AdmobLib.isInitAds = false
        AdmobLib.isShowAds = false
        AppLovinSdkUtils.runOnUiThread {
            onInitializedAds(false)
        }
    }
}
