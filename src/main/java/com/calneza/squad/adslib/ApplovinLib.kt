package com.calneza.squad.adslib

import android.app.Activity
import android.app.Dialog
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.calneza.squad.adslib.models.MaxInterModel
import com.calneza.squad.adslib.models.MaxRewardedModel

/**
 * The AppLovin MAX side of the library: the SDK, the state its listeners share, and the preloads
 * and native views they ask for.
 */
object ApplovinLib {
    var applovinSdk: AppLovinSdk? = null
    var isShowInterAds = false
    var isShowRewardAds = false
    var dialogFullScreen: Dialog? = null

    fun dismissDialogFullScreen() {
        try {
            dialogFullScreen?.takeIf { it.isShowing }?.dismiss()
        } catch (_: IllegalArgumentException) {
        }
        dialogFullScreen = null
    }

    /** Preloads an interstitial; the model holds it once it has loaded. */
    fun loadInterstitial(activity: AppCompatActivity, model: MaxInterModel) {
        val interstitialAd = MaxInterstitialAd(model.adsID, activity)
        interstitialAd.setListener(LoadInterstitialAdListener({
            model.interstitialAd.value = interstitialAd
        }, model, null))
        interstitialAd.loadAd()
    }

    /** Preloads a rewarded ad; the model holds it once it has loaded. */
    fun loadRewarded(activity: AppCompatActivity, model: MaxRewardedModel) {
        val rewardedAd = MaxRewardedAd.getInstance(model.adsID, activity)
        rewardedAd.setListener(LoadRewardedAdListener({ model.rewardAd = rewardedAd }, model, null))
        rewardedAd.loadAd()
    }

    /** A native ad view over a max_ad_template_* layout, its assets bound by the template's ids. */
    fun createNativeAdView(activity: Activity, @LayoutRes layout: Int): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setStarRatingContentViewGroupId(R.id.star_rating_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, activity)
    }
}
