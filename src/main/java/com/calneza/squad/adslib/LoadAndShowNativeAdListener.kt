/*
 * Loads a native ad and shows it at once in the given container, keeping the current ad in the
 * shared MaxNativeModel. On load, the previous ad is destroyed, the new one is rendered into a
 * fresh view that replaces the container's children, and the shimmer placeholder stops. On
 * failure, the shimmer stops and the container is hidden.
 */
package com.calneza.squad.adslib

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.calneza.squad.adslib.models.MaxNativeModel

class LoadAndShowNativeAdListener(
    private val nativeModel: MaxNativeModel,
    private val layout: Int?,
    private val isMedium: Boolean,
    private val activity: Activity,
    private val shimmerFrameLayout: ShimmerFrameLayout,
    private val viewGroup: ViewGroup,
    private val onAdsLoaded: (() -> Unit)?,
    private val onAdsLoadFail: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsExpired: (() -> Unit)?,
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
        // The old ad must be destroyed before maxAd is overwritten, because afterwards the model
        // no longer reaches it.
        nativeModel.maxAd?.let { nativeModel.nativeAdLoader?.destroy(it) }

        nativeModel.maxAd = maxAd

        // Add ad view to view.
        val layout = layout
            ?: if (isMedium) R.layout.max_ad_template_medium else R.layout.max_ad_template_small

        val maxNativeAdView = ApplovinLib.createNativeAdView(activity, layout)
        nativeModel.nativeAdLoader?.render(maxNativeAdView, nativeModel.maxAd)

        shimmerFrameLayout.stopShimmer()

        viewGroup.removeAllViews()
        viewGroup.addView(maxNativeAdView)
        viewGroup.visibility = View.VISIBLE

        onAdsLoaded?.invoke()
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        shimmerFrameLayout.stopShimmer()
        viewGroup.visibility = View.GONE
        onAdsLoadFail?.invoke()
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        onAdsClicked?.invoke()
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        // Expiry triggers a reload, which comes back through onNativeAdLoaded and swaps the ad in
        // place.
        nativeModel.nativeAdLoader?.loadAd()
        onAdsExpired?.invoke()
    }

}
