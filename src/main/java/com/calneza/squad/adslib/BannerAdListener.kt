/*
 * Passes MAX banner events on to optional callbacks and manages the slot's placeholder. A shimmer
 * view stays in the container until the banner loads, and any failure collapses the slot.
 */
package com.calneza.squad.adslib

import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.facebook.shimmer.ShimmerFrameLayout

// Listener for banner ad
class BannerAdListener(
    private val shimmerFrameLayout: ShimmerFrameLayout,
    private val viewGroup: ViewGroup,
    private val shimmerLoadingView: View,
    private val onAdsLoaded: (() -> Unit)?,
    private val onAdsShowed: (() -> Unit)?,
    private val onAdsClose: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val viewLine: View,
    private val onAdsLoadFail: (() -> Unit)?,
    private val onAdsExpanded: (() -> Unit)?,
    private val onAdsCollapsed: (() -> Unit)?,
) : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        shimmerFrameLayout.stopShimmer()
        // Removes only the placeholder and leaves the container's other children in place, unlike
        // the failure paths, which clear the container entirely.
        viewGroup.removeView(shimmerLoadingView)
        onAdsLoaded?.invoke()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        onAdsShowed?.invoke()
    }

    override fun onAdHidden(ad: MaxAd) {
        onAdsClose?.invoke()
    }

    override fun onAdClicked(ad: MaxAd) {
        onAdsClicked?.invoke()
    }

    /**
     * Every child is removed, and both the container and the separator line are set to GONE so
     * they take up no layout space.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        viewGroup.removeAllViews()
        viewGroup.visibility = View.GONE
        viewLine.visibility = View.GONE
        onAdsLoadFail?.invoke()
    }

    /**
     * A display failure is handled exactly like a load failure, including calling onAdsLoadFail
     * rather than a separate callback.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        viewGroup.removeAllViews()
        viewGroup.visibility = View.GONE
        viewLine.visibility = View.GONE
        onAdsLoadFail?.invoke()
    }

    override fun onAdExpanded(ad: MaxAd) {
        onAdsExpanded?.invoke()
    }

    override fun onAdCollapsed(ad: MaxAd) {
        onAdsCollapsed?.invoke()
    }
}
