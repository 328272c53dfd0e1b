package com.calneza.squad.adslib.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Reports the revenue of AdMob paid events to Adjust: the value in micros becomes the revenue in
 * its currency, with the ad unit and, where the ad tells it, the network that served it.
 */
object AdjustUtils {
    /** Adjust's name for revenue that comes from the AdMob SDK. */
    private const val SOURCE_ADMOB = "admob_sdk"

    fun postRevenueAdjust(adValue: AdValue, adUnitId: String?) = track(adValue, adUnitId, null)

    fun postRevenueAdjustInter(ad: InterstitialAd, adValue: AdValue, adUnitId: String) =
        track(adValue, adUnitId, ad.responseInfo?.mediationAdapterClassName)

    fun postRevenueAdjustRewarded(ad: RewardedAd, adValue: AdValue, adUnitId: String) =
        track(adValue, adUnitId, ad.responseInfo?.mediationAdapterClassName)

    private fun track(adValue: AdValue, adUnitId: String?, network: String?) {
        val adRevenue = AdjustAdRevenue(SOURCE_ADMOB)
        adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
        adUnitId?.let { adRevenue.setAdRevenueUnit(it) }
        network?.let { adRevenue.setAdRevenueNetwork(it) }
        Adjust.trackAdRevenue(adRevenue)
    }
}
