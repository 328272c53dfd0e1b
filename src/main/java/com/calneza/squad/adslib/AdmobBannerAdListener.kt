/*
 * Banner ad listener that swaps a shimmer placeholder for the loaded ad, or collapses the slot
 * when loading fails. Both handlers stop the shimmer and detach the placeholder before calling the
 * optional hook, so the hook runs against the final layout; open, click and close events are
 * ignored.
 */
package com.calneza.squad.adslib

import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdmobBannerAdListener(
    private val shimmerFrameLayout: ShimmerFrameLayout,
    private val viewGroup: ViewGroup,
    private val shimmerLoadingView: View,
    private val onAdsLoaded: (() -> Unit)?,
    private val viewLine: View,
    private val onAdsLoadFail: (() -> Unit)?
) : AdListener() {
    override fun onAdLoaded() {
        shimmerFrameLayout.stopShimmer()
        viewGroup.removeView(shimmerLoadingView)
        onAdsLoaded?.invoke()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        shimmerFrameLayout.stopShimmer()
        viewGroup.removeView(shimmerLoadingView)
        // On failure the container and viewLine are both set to GONE, so they take no layout
        // space; a successful load leaves their visibility untouched.
        viewGroup.visibility = View.GONE
        viewLine.visibility = View.GONE
        onAdsLoadFail?.invoke()
    }

    override fun onAdOpened() {
    }

    override fun onAdClicked() {

    }

    override fun onAdClosed() {
    }

}
