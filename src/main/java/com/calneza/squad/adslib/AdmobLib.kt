/*
 * Keeps one shared set of AdMob flags and one shared AdRequest, and drives native ads, banners and
 * interstitials from them. Preloads store an ad or interstitial in a model's LiveData (nativeAd or
 * interstitialAd, plus isLoading). The show flows then use the stored ad, observe isLoading until
 * a preload finishes, or load one now. A native ad that carries the test label sets
 * checkTestDevice, and canShowAds then blocks later requests. The interstitial flows turn off
 * app-resume ads and cover the screen with dialogFullScreen. initAdRequest affects only loads
 * started after it runs.
 */
package com.calneza.squad.adslib

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobBannerCollapsibleModel
import com.calneza.squad.adslib.models.AdmobInterModel
import com.calneza.squad.adslib.models.AdmobNativeModel
import com.calneza.squad.adslib.utils.AdsHelper
import com.calneza.squad.adslib.utils.GoogleENative
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The AdMob side of the library: initialisation, native ads (preloaded into a model or loaded and
 * shown in a container), banners and interstitials, with the full-screen loading dialog the show
 * flows put up.
 */
object AdmobLib {
    private const val TAG = "AdmobLib"
    /**
     * Default request timeout of 15 s. initialize passes it on, and httpTimeoutMillis starts with
     * it.
     */
    private const val HTTP_TIMEOUT_MILLIS = 15000
    /**
     * The 15 s passed to dismissInterstitialAfterTimeout each time loadAndShowInterstitial puts up
     * the dialog.
     */
    private const val INTERSTITIAL_TIMEOUT_MILLIS = 15000L

    /**
     * AdsExtension.kt builds its fallback dialog one second after onAdFailedToShow and closes it in
     * onAdNotLoaded, so onAdNotLoaded comes this much later.
     */
    private const val NOT_LOADED_DELAY_MILLIS = 1500L

    /** Test ads carry this label in their texts; seeing it means the device is a test device. */
    private const val TEST_AD_LABEL = "Test Ad"

    /**
     * Read by initialize at call time, so it must be set before then, as AdsApplication.onCreate
     * does.
     */
    var isDebug = false
    /**
     * Master switch: when false, canShowAds and loadNative refuse every request.
     */
    var isShowAds = true
    var isInitAds = false
    /**
     * While true, loadAndShowInterstitial refuses a new show at once through notShown.
     */
    var isShowInterAds = false
    /**
     * Set true and false by the rewarded full-screen callback as its ad shows and ends.
     */
    var isShowRewardAds = false
    /**
     * The single loading dialog. showDialogFullScreen replaces it, and dismissDialogFullScreen
     * clears it, including from the ad callbacks.
     */
    var dialogFullScreen: Dialog? = null

    /** True once a loaded native ad showed this is a test device, while the check is enabled. */
    var checkTestDevice = false
        /**
         * Only setEnabledCheckTestDevice and updateTestDevice change it.
         */
        private set
    /**
     * When false, updateTestDevice leaves checkTestDevice as it is.
     */
    private var isEnabledCheckTestDevice = false
    private var isEnableLogs = false
    /**
     * Read by showNative: when true, using a held ad also clears the model and starts the next
     * preload.
     */
    private var reloadNativeAfterJob = false
    /**
     * Kept so that the collapsible banner request, which is built fresh each time, uses the same
     * timeout as adRequest.
     */
    private var httpTimeoutMillis = HTTP_TIMEOUT_MILLIS
    /**
     * Shared by native, standard banner and interstitial loads; initAdRequest replaces it.
     */
    private var adRequest: AdRequest = AdRequest.Builder().build()

    /**
     * Stores the logging and reload options before delegating, so the logs of the initialisation
     * itself already follow isEnableLogsAdsLib. The timeout passed is always HTTP_TIMEOUT_MILLIS,
     * whatever initAdRequest has set.
     */
    fun initialize(
        activity: AppCompatActivity,
        isEnableLogsAdsLib: Boolean = false,
        reloadNativeAfterJob: Boolean = false,
        onInitialized: (Boolean) -> Unit
    ) {
        isEnableLogs = isEnableLogsAdsLib
        this.reloadNativeAfterJob = reloadNativeAfterJob
        initializeAds(isDebug, isShowAds, activity, HTTP_TIMEOUT_MILLIS, onInitialized)
    }

    /**
     * For example, initAdRequest(10000) makes native, banner and interstitial loads started
     * afterwards use a 10 s timeout, collapsible banners included. Requests already in flight keep
     * the old timeout.
     */
    fun initAdRequest(timeout: Int) {
        httpTimeoutMillis = timeout
        adRequest = AdRequest.Builder().setHttpTimeoutMillis(timeout).build()
    }

    /**
     * Disabling also clears an earlier detection, so canShowAds stops blocking at once. Enabling
     * sets nothing until the next native ad loads.
     */
    fun setEnabledCheckTestDevice(enabled: Boolean) {
        isEnabledCheckTestDevice = enabled
        if (!enabled) checkTestDevice = false
    }

    fun dismissDialogFullScreen() {
        try {
            // Only a dialog that is still showing is dismissed. dismiss can throw
            // IllegalArgumentException when the dialog's window is no longer attached.
            dialogFullScreen?.takeIf { it.isShowing }?.dismiss()
        } catch (e: IllegalArgumentException) {
            log("dismissDialogFullScreen: ${e.message}")
        }
        // Cleared even after a failed dismiss, so a second call does nothing.
        dialogFullScreen = null
    }

    private fun showDialogFullScreen(activity: Activity) {
        // Closes any earlier dialog first, so at most one is showing and the field always points
        // at it.
        dismissDialogFullScreen()
        dialogFullScreen = Dialog(activity).apply {
            setContentView(R.layout.dialog_full_screen_loading_ads)
            // Back presses cannot close it; only dismissDialogFullScreen removes it.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            show()
        }
    }

    /** Ads are requested only when they are on, the network is up and, on a test device, if allowed. */
    private fun canShowAds(activity: Activity, isShowOnTestDevice: Boolean): Boolean =
        isShowAds && AdsHelper.isNetworkConnected(activity) && (!checkTestDevice || isShowOnTestDevice)

    private fun updateTestDevice(ad: NativeAd) {
        if (!isEnabledCheckTestDevice) return
        // The result is assigned, not combined with the old value: a later ad without the label
        // clears the flag. For example, a headline "Test Ad: sample" sets it true, and a following
        // ad whose texts lack the label sets it false again.
        checkTestDevice = listOf(ad.headline, ad.body, ad.advertiser).any { it?.contains(TEST_AD_LABEL) == true }
    }

    private fun log(message: String) {
        if (isEnableLogs) Log.d(TAG, message)
    }

    /**
     * Clears and collapses the container, then runs onHide. The callback is optional, so callers
     * hiding two slots run it only once.
     */
    private fun hide(container: ViewGroup, onHide: (() -> Unit)?) {
        container.removeAllViews()
        container.visibility = View.GONE
        onHide?.invoke()
    }

    /** Puts the shimmer layout in the container and starts its shimmer; returns the layout's root. */
    private fun showShimmer(activity: Activity, container: ViewGroup, @LayoutRes layout: Int): View {
        // Inflated without attaching, so the view gets the container's layout params. It is added
        // by hand after the old contents are removed.
        val view = LayoutInflater.from(activity).inflate(layout, container, false)
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
        // The layout must contain R.id.shimmer_view_container, and its shimmer starts as soon as
        // it is visible.
        view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
        return view
    }

    /** The style's shimmer, shown and started; without a style nothing shows while loading. */
    private fun showShimmer(activity: Activity, container: ViewGroup, style: GoogleENative?): ShimmerFrameLayout =
        style?.let { showShimmer(activity, container, it.shimmerLayout).findViewById(R.id.shimmer_view_container) }
            ?: ShimmerFrameLayout(activity)

    // ---------------------------------------------------------------- native

    fun loadNative(
        activity: Activity,
        model: AdmobNativeModel,
        nativeGoogle: GoogleENative? = null,
        mediaAspectRatio: Int = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN,
        adActionLoaded: (() -> Unit)? = null,
        adActionError: (() -> Unit)? = null,
        isRequestAdsNow: Boolean = false
    ) {
        // Ads off or no network: the error callback fires and no request is made.
        if (!isShowAds || !AdsHelper.isNetworkConnected(activity)) {
            adActionError?.invoke()
            return
        }
        // Without isRequestAdsNow, a model that already holds an ad, or is loading one, is left as it is.
        if (!isRequestAdsNow && model.nativeAd.value != null) {
            adActionLoaded?.invoke()
            return
        }
        // A load already in progress without isRequestAdsNow returns with no callback at all.
        // Callers can wait on isLoading instead.
        if (!isRequestAdsNow && model.isLoading.value == true) return
        log("loadNative ${model.adsID} ${nativeGoogle ?: ""}")
        // Set before the request, so a second call made during the load takes the early return
        // above.
        model.isLoading.value = true
        AdLoader.Builder(activity, model.adsID)
            .forNativeAd { ad ->
                updateTestDevice(ad)
                // Only stores the ad; the loaded and error callbacks come through
                // AdmobLoadNativeAdListener.
                model.nativeAd.value = ad
            }
            .withAdListener(AdmobLoadNativeAdListener(adActionError, model, adActionLoaded))
            .withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(mediaAspectRatio).build())
            .build()
            .loadAd(adRequest)
    }

    fun loadAndShowNative(
        activity: Activity,
        adModel: AdmobNativeModel,
        container: ViewGroup,
        style: GoogleENative? = null,
        @LayoutRes layout: Int? = null,
        onAdLoaded: (() -> Unit)? = null,
        mediaAspectRatio: Int = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN,
        isShowOnTestDevice: Boolean = false,
        isRequestAdsNow: Boolean = true,
        onAdClicked: (() -> Unit)? = null,
        onHide: (() -> Unit)? = null,
        onFetchAds: (() -> Unit)? = null
    ) {
        // onFetchAds still runs on this early path, so callers waiting on it continue the same way
        // as after a real load.
        if (!canShowAds(activity, isShowOnTestDevice)) {
            hide(container, onHide)
            onFetchAds?.invoke()
            return
        }
        // An explicit layout wins over the style's placeholder layout. With neither, adLayout is
        // null, the held-ad shortcut below is skipped, and a request is made anyway.
        val adLayout = layout ?: style?.placeHolderLayout
        // Without isRequestAdsNow, an ad the model already holds is shown instead of a new request.
        val cached = adModel.nativeAd.value
        if (!isRequestAdsNow && cached != null && adLayout != null) {
            showNativeAd(activity, container, adLayout, cached)
            onAdLoaded?.invoke()
            onFetchAds?.invoke()
            return
        }
        // With no style this is a detached shimmer, so the later stopShimmer call still has a
        // target and nothing shows while loading.
        val shimmer = showShimmer(activity, container, style)
        AdLoader.Builder(activity, adModel.adsID)
            .forNativeAd(
                AdmobNativeAdLoadedListener(isShowOnTestDevice, adLayout, activity, shimmer, container, adModel, adModel)
            )
            .withAdListener(object : AdListener() {
                // Only runs the callbacks; displaying the ad is left to the native-ad listener.
                override fun onAdLoaded() {
                    onAdLoaded?.invoke()
                    onFetchAds?.invoke()
                }

                // A failure stops the shimmer and collapses the container. onFetchAds runs after
                // onHide.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    log("loadAndShowNative ${adModel.adsID}: $adError")
                    shimmer.stopShimmer()
                    hide(container, onHide)
                    onFetchAds?.invoke()
                }

                override fun onAdClicked() {
                    onAdClicked?.invoke()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(mediaAspectRatio).build())
            .build()
            .loadAd(adRequest)
    }

    /**
     * A native ad has loaded for a container: it is kept in the model and shown in the layout, or
     * kept in the fallback model for a later screen when this one is already gone. On a test
     * device the container is hidden unless the caller allows it there.
     */
    fun handleNativeAdLoaded(
        isShowOnTestDevice: Boolean,
        @LayoutRes layout: Int?,
        activity: Activity,
        shimmerLayout: ShimmerFrameLayout,
        container: ViewGroup,
        model: AdmobNativeModel,
        fallbackModel: AdmobNativeModel,
        ad: NativeAd
    ) {
        // Runs first, so this ad's own label counts in the test-device decision below.
        updateTestDevice(ad)
        shimmerLayout.stopShimmer()
        // The screen is gone, so no view is touched. The ad stays in the fallback model for a
        // later screen.
        if (activity.isDestroyed || activity.isFinishing) {
            fallbackModel.nativeAd.value = ad
            return
        }
        // Kept even when the container is hidden below, so a later showNative can still use it.
        model.nativeAd.value = ad
        // For example, checkTestDevice true with isShowOnTestDevice false hides the container
        // without calling onHide. A null layout does the same.
        if ((checkTestDevice && !isShowOnTestDevice) || layout == null) {
            hide(container, null)
            return
        }
        showNativeAd(activity, container, layout, ad)
    }

    /** Shows the ad the model holds, waits for the one it is loading, or loads one. */
    fun showNative(
        activity: Activity,
        adModel: AdmobNativeModel,
        container: ViewGroup,
        nativeGoogle: GoogleENative,
        @LayoutRes layout: Int,
        onHide: (() -> Unit)? = null
    ) {
        // Passes false, so on a detected test device the container is always hidden.
        if (!canShowAds(activity, false)) {
            hide(container, onHide)
            return
        }
        val ad = adModel.nativeAd.value
        when {
            ad != null -> {
                showNativeAd(activity, container, layout, ad)
                // The model is cleared before loadNative because loadNative returns early while
                // the model still holds an ad. The shown ad stays in its view, and the model gets
                // a fresh preload for the next screen.
                if (reloadNativeAfterJob) {
                    adModel.nativeAd.value = null
                    loadNative(activity, adModel, nativeGoogle)
                }
            }

            // Observing needs a LifecycleOwner. Any other activity falls through to a fresh
            // request even while a preload runs.
            adModel.isLoading.value == true && activity is LifecycleOwner -> {
                val shimmer = showShimmer(activity, container, nativeGoogle)
                // LiveData delivers the current value (true) at once, and the observer ignores it.
                // The observer acts on the first non-true value. removeObservers drops every
                // observer this activity has on isLoading, not only this one.
                adModel.isLoading.observe(activity, AdmobLibObserver { isLoading ->
                    if (isLoading == true) return@AdmobLibObserver
                    adModel.isLoading.removeObservers(activity)
                    shimmer.stopShimmer()
                    val loaded = adModel.nativeAd.value
                    // The wait ended with no ad, so the container is hidden and onHide runs.
                    if (loaded != null) showNativeAd(activity, container, layout, loaded) else hide(container, onHide)
                })
            }

            else -> loadAndShowNative(activity, adModel, container, nativeGoogle, layout, onHide = onHide)
        }
    }

    /**
     * One native ad shown large in frNative; its collapse button moves it, in the banner-like
     * layout, to frNativeBanner.
     */
    fun loadAndShowNativeCollapsibleSingle(
        activity: Activity,
        nativeModel: AdmobNativeModel,
        frNative: ViewGroup,
        frNativeBanner: ViewGroup,
        @LayoutRes layoutResponsive: Int,
        @LayoutRes layoutBanner: Int,
        onHide: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onFetchAds: (() -> Unit)? = null
    ) {
        // Both slots are hidden, and onHide runs only once, with the second.
        if (!canShowAds(activity, false)) {
            hide(frNative, null)
            hide(frNativeBanner, onHide)
            onFetchAds?.invoke()
            return
        }
        // Clears the banner slot, which may hold an earlier collapsed ad.
        frNativeBanner.removeAllViews()
        // The medium shimmer is used whatever the two layouts are.
        val shimmer = showShimmer(activity, frNative, GoogleENative.UNIFIED_MEDIUM)
        AdLoader.Builder(activity, nativeModel.adsID)
            .forNativeAd { ad ->
                updateTestDevice(ad)
                shimmer.stopShimmer()
                nativeModel.nativeAd.value = ad
                // The ad is already stored in the model when the screen has gone, so it is not
                // lost.
                if (activity.isDestroyed || activity.isFinishing) return@forNativeAd
                showNativeAd(activity, frNative, layoutResponsive, ad)
                // Added after showNativeAd has filled frNative, so the button sits on top of the
                // ad at the top-end corner. The FrameLayout params assume frNative lays out
                // children that way.
                frNative.addView(ImageView(activity).apply {
                    setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                    contentDescription = activity.getString(R.string.ads_lib_collapse)
                    setOnClickListener {
                        // The same NativeAd is shown again in the banner layout; showNativeAd
                        // builds a new NativeAdView for it there.
                        hide(frNative, null)
                        showNativeAd(activity, frNativeBanner, layoutBanner, ad)
                    }
                }, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
                ))
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    onFetchAds?.invoke()
                }

                // A failure hides both slots and runs onHide once.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    shimmer.stopShimmer()
                    hide(frNative, null)
                    hide(frNativeBanner, onHide)
                    onFetchAds?.invoke()
                }

                override fun onAdClicked() {
                    onAdClicked?.invoke()
                }
            })
            .build()
            .loadAd(adRequest)
    }

    /**
     * Inflates the layout, registers the ad's assets with the NativeAdView (the layout's root, or
     * one put around it) and puts it in the container.
     */
    private fun showNativeAd(activity: Activity, container: ViewGroup, @LayoutRes layout: Int, ad: NativeAd) {
        val root = LayoutInflater.from(activity).inflate(layout, container, false)
        // A layout whose root is not a NativeAdView is wrapped in one, so the ad always gets a
        // NativeAdView to register with.
        val adView = root as? NativeAdView ?: NativeAdView(activity).apply { addView(root) }
        (adView.findViewById<View>(R.id.ad_headline) as? TextView)?.let {
            it.text = ad.headline
            adView.headlineView = it
        }
        (adView.findViewById<View>(R.id.ad_body) as? TextView)?.let {
            it.text = ad.body
            // An absent body keeps its space (INVISIBLE), while an absent icon collapses (GONE).
            it.visibility = if (ad.body == null) View.INVISIBLE else View.VISIBLE
            adView.bodyView = it
        }
        (adView.findViewById<View>(R.id.ad_call_to_action) as? TextView)?.let {
            it.text = ad.callToAction
            adView.callToActionView = it
        }
        (adView.findViewById<View>(R.id.ad_app_icon) as? ImageView)?.let {
            it.setImageDrawable(ad.icon?.drawable)
            it.visibility = if (ad.icon == null) View.GONE else View.VISIBLE
            adView.iconView = it
        }
        (adView.findViewById<View>(R.id.ad_stars) as? RatingBar)?.let {
            // Ads without a rating show 0 stars, hidden.
            it.rating = ad.starRating?.toFloat() ?: 0f
            it.visibility = if (ad.starRating == null) View.INVISIBLE else View.VISIBLE
            adView.starRatingView = it
        }
        (adView.findViewById<View>(R.id.ad_media) as? MediaView)?.let { adView.mediaView = it }
        // Called after the asset views are registered, so they are bound to this ad.
        adView.setNativeAd(ad)
        // Replaces the shimmer or the earlier ad that was in the container.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }

    // ---------------------------------------------------------------- banner

    private fun bannerRequest(collapsible: Boolean): AdRequest {
        // Non-collapsible banners reuse the shared request.
        if (!collapsible) return adRequest
        // A fresh request is built each time, with the same timeout plus the AdMob adapter extra
        // "collapsible" = "bottom".
        return AdRequest.Builder().setHttpTimeoutMillis(httpTimeoutMillis)
            .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", "bottom") })
            .build()
    }

    /** An anchored adaptive banner as wide as the screen. */
    private fun bannerSize(activity: Activity): AdSize {
        // The width in dp is pixels divided by density. For example, 1080 px at density 2.75 gives
        // 392 dp.
        val metrics = activity.resources.displayMetrics
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, (metrics.widthPixels / metrics.density).toInt()
        )
    }

    fun loadAndShowBanner(
        activity: Activity,
        adUnitId: String,
        container: ViewGroup,
        viewLine: View,
        collapsible: Boolean = false,
        isShowOnTestDevice: Boolean = false
    ) {
        // The divider viewLine is hidden together with the banner slot.
        if (!canShowAds(activity, isShowOnTestDevice)) {
            hide(container, null)
            viewLine.visibility = View.GONE
            return
        }
        // The shimmer root stays in the container, and the AdView is added beside it. The listener
        // receives both the shimmer and its root view.
        val shimmerView = showShimmer(activity, container, R.layout.banner_shimmer_layout)
        val adView = AdView(activity)
        adView.setAdSize(bannerSize(activity))
        adView.adUnitId = adUnitId
        adView.adListener = AdmobBannerAdListener(
            shimmerView.findViewById(R.id.shimmer_view_container), container, shimmerView, null, viewLine, null
        )
        container.addView(adView)
        adView.loadAd(bannerRequest(collapsible))
    }

    fun loadAndShowBannerCollapsible(
        activity: Activity,
        model: AdmobBannerCollapsibleModel,
        container: ViewGroup,
        viewLine: View,
        collapsible: Boolean = false,
        isShowOnTestDevice: Boolean = false
    ) {
        if (!canShowAds(activity, isShowOnTestDevice)) {
            hide(container, null)
            viewLine.visibility = View.GONE
            return
        }
        val shimmerView = showShimmer(activity, container, R.layout.banner_shimmer_layout)
        val adSize = bannerSize(activity)
        // The model's previous AdView is destroyed before it is replaced, so the model owns at
        // most one.
        model.adView?.destroy()
        val adView = AdView(activity)
        model.adView = adView
        adView.setAdSize(adSize)
        adView.adUnitId = model.adsID
        adView.adListener = AdmobCollapsibleBannerAdListener(
            activity, model, shimmerView.findViewById(R.id.shimmer_view_container), container, shimmerView,
            adSize, null, viewLine, null, null, null, null
        )
        container.addView(adView)
        adView.loadAd(bannerRequest(collapsible))
    }

    // ---------------------------------------------------------------- interstitial

    /** Preloads an interstitial into the model, for a later show. */
    fun loadInterstitial(activity: AppCompatActivity, adModel: AdmobInterModel, isShowOnTestDevice: Boolean = false) {
        // Returns without any callback when ads cannot be requested. The model's LiveData stays as
        // it was.
        if (!canShowAds(activity, isShowOnTestDevice)) return
        // A load in progress or a held ad makes this call a no-op.
        if (adModel.isLoading.value == true || adModel.interstitialAd.value != null) return
        adModel.isLoading.value = true
        // The show flows watch isLoading and interstitialAd for the result.
        InterstitialAd.load(activity, adModel.adsID, adRequest, AdmobLoadInterstitialCallback(adModel, null, null))
    }

    /**
     * Shows the model's interstitial behind the loading dialog: the preloaded one, the one being
     * preloaded once it arrives, or one loaded now. When none shows, onAdFailedToShow comes first
     * and onAdNotLoaded NOT_LOADED_DELAY_MILLIS later, the order AdsExtension.kt relies on.
     */
    fun loadAndShowInterstitial(
        context: AppCompatActivity,
        adModel: AdmobInterModel,
        isShowOnTestDevice: Boolean = false,
        onAdShowed: () -> Unit,
        onAdClosed: () -> Unit,
        onAdNotLoaded: () -> Unit,
        onAdFailedToShow: () -> Unit
    ) {
        // Shared by the show and load callbacks and by the timeout coroutine.
        val handle = Handler(Looper.getMainLooper())
        val notShown: () -> Unit = {
            onAdFailedToShow()
            // Not on handle: the show callbacks clear all of its pending work as they end.
            Handler(Looper.getMainLooper()).postDelayed({ onAdNotLoaded() }, NOT_LOADED_DELAY_MILLIS)
        }
        // A show already running, ads off, or a blocked test device: callers still get both
        // callbacks, in the same order as on a failure.
        if (isShowInterAds || !canShowAds(context, isShowOnTestDevice)) {
            notShown()
            return
        }
        // App-resume ads are off while the dialog and ad are up. The observer's failure branch
        // below turns them back on.
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(false)
        showDialogFullScreen(context)
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        context.lifecycleScope.launch { dismissInterstitialAfterTimeout(INTERSTITIAL_TIMEOUT_MILLIS, adModel, handle) }
        val showPreloaded = { ad: InterstitialAd ->
            ad.fullScreenContentCallback = AdmobShowInterstitialCallback(
                null, onAdClosed, adModel, context, handle, true, isShowOnTestDevice, notShown, null, null, onAdShowed
            )
            ad.show(context)
        }
        val preloaded = adModel.interstitialAd.value
        when {
            preloaded != null -> showPreloaded(preloaded)
            // Waits on the running preload. The observer is tied to context, so it goes away with
            // the activity.
            adModel.isLoading.value == true -> adModel.isLoading.observe(context, AdmobLibObserver { isLoading ->
                if (isLoading == true) return@AdmobLibObserver
                adModel.isLoading.removeObservers(context)
                val ad = adModel.interstitialAd.value
                if (ad != null) {
                    showPreloaded(ad)
                } else {
                    // Undoes the dialog and the app-resume change made above before reporting.
                    dismissDialogFullScreen()
                    AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
                    notShown()
                }
            })

            else -> InterstitialAd.load(
                context, adModel.adsID, adRequest, AdmobInterstitialLoadCallback(
                    null, notShown, adModel, null, context, onAdClosed, handle, null, null, onAdShowed
                )
            )
        }
    }

    /**
     * The splash interstitial: loaded behind the loading dialog and shown if it arrives within the
     * timeout; otherwise, or when it fails, onAdShowFail runs, once.
     */
    fun loadAndShowInterstitialSplash(
        activity: AppCompatActivity,
        adModel: AdmobInterModel,
        timeout: Long,
        onAdShowFail: () -> Unit,
        onAdClosed: () -> Unit,
        onAdShowed: () -> Unit
    ) {
        // Ads unavailable: failure is reported at once, without a dialog.
        if (!canShowAds(activity, false)) {
            onAdShowFail()
            return
        }
        val handle = Handler(Looper.getMainLooper())
        // Set by the first outcome (the timeout, an empty load, or a show). Every other path then
        // does nothing.
        var isDone = false
        val fail = {
            if (!isDone) {
                isDone = true
                adModel.isLoading.removeObservers(activity)
                dismissDialogFullScreen()
                AppOnResumeAdsManager.getInstance().setAppResumeEnabled(true)
                onAdShowFail()
            }
        }
        AppOnResumeAdsManager.getInstance().setAppResumeEnabled(false)
        showDialogFullScreen(activity)
        // Fires after timeout whatever happened. For example, with 5000 and no ad after 5 s the
        // dialog closes and onAdShowFail runs. If the ad already showed, isDone makes this a
        // no-op.
        activity.lifecycleScope.launch {
            delay(timeout)
            fail()
        }
        // Set true before observing, so the value LiveData delivers at once is true and the
        // observer waits for the load to end.
        adModel.isLoading.value = true
        adModel.isLoading.observe(activity, AdmobLibObserver { isLoading ->
            if (isLoading == true || isDone) return@AdmobLibObserver
            // The load ended with no ad, so this counts as a failure.
            val ad = adModel.interstitialAd.value ?: return@AdmobLibObserver fail()
            isDone = true
            adModel.isLoading.removeObservers(activity)
            ad.fullScreenContentCallback = AdmobShowInterstitialCallback(
                null, onAdClosed, adModel, activity, handle, false, false, onAdShowFail, null, null, onAdShowed
            )
            ad.show(activity)
        })
        // Started after the observer is registered, so the load's end is always seen.
        InterstitialAd.load(activity, adModel.adsID, adRequest, AdmobLoadInterstitialCallback(adModel, null, null))
    }
}
