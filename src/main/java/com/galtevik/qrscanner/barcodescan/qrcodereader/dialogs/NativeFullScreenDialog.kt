package com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs

import android.app.Dialog
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.DialogNativeFullScreenBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.models.AdmobNativeModel
import com.calneza.squad.adslib.utils.AdsHelper
import com.calneza.squad.adslib.utils.GoogleENative

/**
 * A full-screen native ad that follows another full-screen ad. It loads the model's ad at once;
 * the ad is shown when it has loaded and the ad before it is over (isStartNow, or
 * setClosedOrFail(true)), and closing it runs onClosed. A failure while it still waits for the ad
 * before it runs onFailure; a failure once it should show runs onShowFail.
 */
class NativeFullScreenDialog(
    private val activity: AppCompatActivity,
    private val adModel: AdmobNativeModel = AdsManager.nativeFullScreenAfterInterModel,
    isStartNow: Boolean = false,
    private val navAction: () -> Unit = {},
    private val onFailure: () -> Unit = navAction,
    private val onShowed: () -> Unit = {},
    private val onClosed: () -> Unit = navAction,
    private val onShowFail: () -> Unit = navAction,
) : Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    private lateinit var binding: DialogNativeFullScreenBinding
    private var isClosedOrFail = isStartNow
    private var isLoaded = false
    private var isFailed = false
    private var isFinished = false

    var isAdsFullShowed = false
        private set

    /** Builds the dialog: the loading animation, then the ad with its close button. */
    fun initLoadingDialog() {
        binding = DialogNativeFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.ivClose.setOnClickListener { finish(onClosed) }
    }

    /** Shows the dialog and gets its ad; false when no ad can be requested, and nothing shows. */
    fun loadAndShow(): Boolean {
        if (!AdmobLib.isShowAds || !AdsHelper.isNetworkConnected(activity)) return false
        super.show()
        if (adModel.nativeAd.value != null) {
            onAdLoaded()
            return true
        }
        AdmobLib.loadNative(activity, adModel, GoogleENative.UNIFIED_FULL_SCREEN)
        adModel.isLoading.observe(activity, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) return
                adModel.isLoading.removeObserver(this)
                if (adModel.nativeAd.value != null) onAdLoaded() else onAdFailed()
            }
        })
        return true
    }

    override fun show() {
        if (!::binding.isInitialized) initLoadingDialog()
        if (!loadAndShow()) onAdFailed()
    }

    /** The ad before this one is over: the ad shows now if it has loaded. */
    fun setClosedOrFail(isClosedOrFail: Boolean) {
        this.isClosedOrFail = isClosedOrFail
        if (!isClosedOrFail) return
        if (isLoaded) display() else if (isFailed) finish(onShowFail)
    }

    private fun onAdLoaded() {
        isLoaded = true
        if (isClosedOrFail) display()
    }

    private fun onAdFailed() {
        isFailed = true
        if (isClosedOrFail) {
            finish(onShowFail)
        } else {
            dismiss()
            onFailure()
        }
    }

    private fun display() {
        if (isAdsFullShowed || isFinished) return
        isAdsFullShowed = true
        AdmobLib.showNative(
            activity, adModel, binding.frNative, GoogleENative.UNIFIED_FULL_SCREEN,
            R.layout.ads_template_fullscreen_custom
        )
        binding.lavLoading.gone()
        binding.ivClose.visible()
        onShowed()
    }

    private fun finish(then: () -> Unit) {
        if (isFinished) return
        isFinished = true
        if (isShowing) dismiss()
        then()
    }
}
