/*
 * Runs an onboarding pager whose pages may include full-screen native ads, chosen once from remote
 * config, network state and a test-device check. The two lazy flags are passed to the pager
 * adapter, and the page-change callback reads the same flags to decide on which pages swiping is
 * allowed, while back steps one page back. showNativeFullScreen fills a container for the current
 * page and moves one page forward when the ad's callback fires. goToHome may show an interstitial
 * first, then opens PermissionActivity and finishes.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.PermissionActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.IntroViewPagerAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityIntroBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.logEvent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterWithNativeAfter
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.AdsHelper
import com.calneza.squad.adslib.utils.GoogleENative

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {

    /**
     * Computed once on first read, so later network or remote changes don't alter it; true only
     * for a non-zero remote value, a connected network and a non-test device.
     */
    val isShowNativeFull by lazy {
        RemoteConfig.remoteNativeFullScreenIntro != 0L && AdsHelper.isNetworkConnected(this@IntroActivity) && !AdmobLib.checkTestDevice
    }
    /**
     * Same rule as isShowNativeFull but for the second remote value; the two flags are
     * independent.
     */
    val isShowNativeFull2 by lazy {
        RemoteConfig.remoteNativeFullScreenIntro2 != 0L && AdsHelper.isNetworkConnected(this@IntroActivity) && !AdmobLib.checkTestDevice
    }

    /**
     * First read in initView, which fixes both flags at that moment for the adapter and the page
     * callback alike.
     */
    private val mAdapter: IntroViewPagerAdapter by lazy {
        IntroViewPagerAdapter(this, isShowNativeFull, isShowNativeFull2)
    }

    override fun initData() {
        logEvent("intro_screen")
    }

    override fun initView() {
        binding.vpIntro.adapter = mAdapter
        // Swiping starts disabled; only onPageSelected can turn it on.
        binding.vpIntro.isUserInputEnabled = false
        binding.vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With both flags true, pages 1 and 3 allow swiping and page 2 doesn't; with only
                // the second flag true, only page 2 does; page 0 and pages past 3 never do.
                when (position) {
                    1 -> {
                        binding.vpIntro.isUserInputEnabled = isShowNativeFull
                    }

                    2 -> {
                        binding.vpIntro.isUserInputEnabled = !isShowNativeFull && isShowNativeFull2
                    }

                    3 -> {
                        binding.vpIntro.isUserInputEnabled = isShowNativeFull && isShowNativeFull2
                    }

                    else -> {
                        binding.vpIntro.isUserInputEnabled = false
                    }
                }
            }
        })
    }

    override fun initActionView() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * A property, so it exists before initActionView registers it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val itemCount = mAdapter.itemCount
            val position = binding.vpIntro.currentItem
            // Page 0 finishes the activity; from page 2, back goes to page 1.
            if (position in 1..<itemCount) {
                binding.vpIntro.currentItem = binding.vpIntro.currentItem - 1
            } else {
                finish()
            }
        }
    }

    fun goToHome() {
        logEvent("intro_start_to_home")
        showInter {
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
        }
    }

    private fun showInter(navAction: () -> Unit) {
        // Only a remote value of exactly 1 shows the interstitial; any other value navigates at
        // once.
        if (RemoteConfig.remoteInterIntro != 1L) return navAction()
        loadAndShowInterWithNativeAfter(AdsManager.interIntroModel, binding.vShowInterAds, false) {
            navAction()
        }
    }

    fun showNativeFullScreen(frNative: ViewGroup) {
        // Without network, ads or on a test device, the ad page is skipped by advancing one page,
        // and nothing is shown in it.
        if (!AdsHelper.isNetworkConnected(this) || !AdmobLib.isShowAds || AdmobLib.checkTestDevice) {
            binding.vpIntro.currentItem = binding.vpIntro.currentItem + 1
            return
        }
        // The first ad belongs to page 1, the second to pages 2 and 3; any other combination shows
        // nothing and leaves the page where it is.
        if (isShowNativeFull && binding.vpIntro.currentItem == 1) {
            AdmobLib.showNative(
                this,
                AdsManager.nativeFullScreenIntroModel,
                frNative,
                GoogleENative.UNIFIED_FULL_SCREEN,
                R.layout.ads_template_fullscreen_custom
            ) {
                // Advances only when showNative calls this callback.
                binding.vpIntro.currentItem = binding.vpIntro.currentItem + 1
            }
        } else if (isShowNativeFull2 && (binding.vpIntro.currentItem == 2 || binding.vpIntro.currentItem == 3)) {
            AdmobLib.showNative(
                this,
                AdsManager.nativeFullScreenIntro2Model,
                frNative,
                GoogleENative.UNIFIED_FULL_SCREEN,
                R.layout.ads_template_fullscreen_custom
            ) {
                binding.vpIntro.currentItem = binding.vpIntro.currentItem + 1
            }
        }
    }
}
