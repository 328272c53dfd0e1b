/*
 * Shows the outcome of one scan, taking the ZXing ParsedResult from a static field on the gallery
 * screen or on the camera fragment, chosen by the "isReadFromGallery" extra. initData performs
 * that hand-off and registers the back handler; initView copies the raw content and type extras
 * into Common and swaps a result fragment into the container. Back and Done both pass through
 * loadAndShowInterOther before finishing or going home. Banner and native ads are refreshed on
 * every resume, gated by remote config values, and the static fields are cleared only when the
 * screen truly finishes.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import androidx.activity.OnBackPressedCallback
import com.google.zxing.client.result.ParsedResult
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityScanResultBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.BarcodeActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.ScanFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.goToHome
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterOther
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

class ScanResultActivity : BaseActivity<ActivityScanResultBinding>(ActivityScanResultBinding::inflate) {

    /**
     * Stays null when the source screen left no parsed result, which makes initView fall back to
     * BarcodeActionFragment.
     */
    private var parsed: ParsedResult? = null

    private var content: String = ""
    private var type: String = ""

    override fun initData() {

        // A new instance always starts with null here, so the lookup fills it at most once per
        // instance.
        if (parsed == null) {
            // Take the result parsed by whichever screen started this one
            parsed = if (intent.getBooleanExtra("isReadFromGallery", false)) {
                ScanGalleryImageActivity.parsed
            } else {
                ScanFragment.parsed
            }
            Common.parsedResult = parsed
        }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun initView() {
        // A missing extra becomes the literal text "null", because toString on a null String?
        // yields "null" instead of throwing.
        content = intent.getStringExtra("code_content").toString()
        type = intent.getStringExtra("code_type").toString()

        Common.contentCode = content
        Common.typeCode = type
        // Only the RuntimeException branch prints its stack trace; any other exception closes the
        // screen silently.
        try {
            val fragment =
                if (parsed != null) {
                    // Common.getFragment picks the result fragment that matches the parsed result.
                    Common.getFragment(parsed!!)
                } else {
                    BarcodeActionFragment()
                }
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, fragment)
                .commit()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            finish()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun initActionView() {

        binding.imgBack.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tvDone.setOnUnDoubleClick{
            loadAndShowInterOther(binding.vShowInterAds) {
                goToHome()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showNative()
        showBanner()
    }

    override fun onDestroy() {
        // Clear the static hand-off fields so a later result screen cannot pick up this scan's
        // stale result; a screen that is only recreated keeps them.
        if (isFinishing) {
            ScanGalleryImageActivity.parsed = null
            ScanFragment.parsed = null
            parsed = null
        }

        super.onDestroy()
    }

    private fun showBanner() {
        // A value of 0 leaves the banner frame and divider hidden; 1 loads a standard banner and 2
        // loads a collapsible one.
        if (RemoteConfig.remoteBannerOther == 0L) return

        binding.frBanner.visible()
        binding.viewLine.visible()

        when (RemoteConfig.remoteBannerOther) {
            1L -> AdmobLib.loadAndShowBanner(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                binding.frBanner,
                binding.viewLine,
                isShowOnTestDevice = true
            )

            2L -> AdmobLib.loadAndShowBannerCollapsible(
                this,
                AdsManager.bannerCollOther,
                binding.frBanner,
                binding.viewLine,
                isShowOnTestDevice = true
            )
        }
    }

    private fun showNative() {
        // Any non-zero value, not only 1, shows the small unified native template.
        when (RemoteConfig.remoteNativeOther) {
            0L -> return

            else ->{
                binding.frNative.visible()
                AdmobLib.loadAndShowNative(
                    this,
                    AdsManager.nativeOtherModel,
                    binding.frNative,
                    GoogleENative.UNIFIED_SMALL,
                    R.layout.admob_ad_template_small_custom
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the interstitial overlay when the screen stops, so it is not left covering the
        // screen after returning.
        binding.vShowInterAds.gone()
    }

    /**
     * Enabled from construction, so it receives every back press, including the one imgBack sends
     * through the dispatcher. The screen finishes only after the interstitial step has finished.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            loadAndShowInterOther(binding.vShowInterAds) {
                finish()
            }
        }
    }
}
