/*
 * Listener for a collapsible banner that, on load, attaches revenue reporting to the model's
 * AdView, removes the shimmer placeholder and resizes the container to the ad size's pixel height.
 * On failure it hides the container and viewLine instead. Open, click and close events are passed
 * straight to the optional hooks.
 */
package com.calneza.squad.adslib

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.calneza.squad.adslib.adjust.AdjustUtils
import com.calneza.squad.adslib.models.AdmobBannerCollapsibleModel

class AdmobCollapsibleBannerAdListener(
    private val activity: Activity,
    private val admobBannerCollapsibleModel: AdmobBannerCollapsibleModel,
    private val shimmerFrameLayout: ShimmerFrameLayout,
    private val viewGroup: ViewGroup,
    private val shimmerLoadingView: View,
    private val adSize: AdSize,
    private val onAdsLoaded: (() -> Unit)?,
    private val viewLine: View,
    private val onAdsLoadFail: (() -> Unit)?,
    private val onAdsOpened: (() -> Unit)?,
    private val onAdsClicked: (() -> Unit)?,
    private val onAdsClosed: (() -> Unit)?
) : AdListener() {
    override fun onAdLoaded() {
        // Any exception from these view updates is caught and dropped, so onAdsLoaded is not
        // called if an earlier step throws.
        try {
            // Skip the update when the host screen is already gone
            if (!activity.isDestroyed && !activity.isFinishing) {
                // The safe call attaches the listener only when the model already holds an AdView;
                // each paid event is sent to AdjustUtils with the unit id read at that moment.
                admobBannerCollapsibleModel.adView?.onPaidEventListener = OnPaidEventListener {
                    AdjustUtils.postRevenueAdjust(it, admobBannerCollapsibleModel.adView?.adUnitId)
                }
                shimmerFrameLayout.stopShimmer()
                viewGroup.removeView(shimmerLoadingView)
                val layoutParams = viewGroup.layoutParams
                // Height is converted to pixels for this activity's density, e.g. a 50 dp size on
                // a 3.0 density screen gives 150 px; assigning layoutParams back makes the view
                // lay out again.
                layoutParams.height = adSize.getHeightInPixels(activity)
                viewGroup.layoutParams = layoutParams
                onAdsLoaded?.invoke()
            }
        } catch (_: Exception) {
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        shimmerFrameLayout.stopShimmer()
        viewGroup.removeView(shimmerLoadingView)
        viewGroup.visibility = View.GONE
        viewLine.visibility = View.GONE
        onAdsLoadFail?.invoke()
    }

    override fun onAdOpened() {
        onAdsOpened?.invoke()
    }

    override fun onAdClicked() {
        onAdsClicked?.invoke()
    }

    override fun onAdClosed() {
        onAdsClosed?.invoke()
    }

}
