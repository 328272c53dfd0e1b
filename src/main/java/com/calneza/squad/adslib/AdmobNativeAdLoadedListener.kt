/*
 * Adapter that passes each loaded native ad to AdmobLib.handleNativeAdLoaded, together with the
 * test-device flag, layout, shimmer, container, primary and fallback models captured at
 * construction. It keeps no state of its own and adds no logic to the load.
 */
package com.calneza.squad.adslib

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.calneza.squad.adslib.models.AdmobNativeModel

class AdmobNativeAdLoadedListener(
    val isShowOnTestDevice: Boolean,
    @LayoutRes val layout: Int?,
    val activity: Activity,
    val shimmerLayout: ShimmerFrameLayout,
    val container: ViewGroup,
    val model: AdmobNativeModel,
    val fallbackModel: AdmobNativeModel
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        AdmobLib.handleNativeAdLoaded(
            isShowOnTestDevice,
            layout,
            activity,
            shimmerLayout,
            container,
            model,
            fallbackModel,
            ad
        )
    }

}
