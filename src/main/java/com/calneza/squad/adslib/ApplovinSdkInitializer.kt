/*
 * Configures AppLovin for MAX mediation and, in debug mode, registers the device's advertising ID
 * as a test device. It then keeps the SDK instance in ApplovinLib, initializes it, and passes the
 * result to the callback on the UI thread.
 */
package com.calneza.squad.adslib

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient

// Phương thức khởi tạo SDK
suspend fun initializeApplovinSdk(sdkKey: String, application: Application, isDebug: Boolean, onInitializationComplete: ((AppLovinSdkConfiguration) -> Unit)?) {
        val builder = AppLovinSdkInitializationConfiguration.builder(sdkKey, application)
        builder.setMediationProvider("max")
        if (isDebug) {
            // This lookup blocks and is rejected on the main thread, so debug callers must run
            // this function off it.
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
            advertisingIdInfo.id?.let { builder.setTestDeviceAdvertisingIds(listOf(it)) }
        }
        ApplovinLib.applovinSdk = AppLovinSdk.getInstance(application)
        ApplovinLib.applovinSdk?.initialize(builder.build()) { sdkConfiguration ->
            AppLovinSdkUtils.runOnUiThread {
                onInitializationComplete?.invoke(sdkConfiguration)
            }
        }
    }
