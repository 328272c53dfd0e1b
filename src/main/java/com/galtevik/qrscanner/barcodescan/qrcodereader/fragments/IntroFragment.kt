/*
 * Fills one page of an onboarding pager: the index in the "position" argument picks the image,
 * indicator, title and message. initView uses a compact Next button when there is a network,
 * AdmobLib.checkTestDevice is false and RemoteConfig.remoteNativeIntro is 1; otherwise the button
 * is full width. onResume loads a native ad into frNative and logs a page event once per instance,
 * and the last callback given to loadAndShowNative switches the button back to full width. Next
 * moves the IntroActivity pager forward, or calls goToHome on the last page.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.IntroActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentIntroBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.logEvent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.AdsHelper
import com.google.android.gms.ads.nativead.NativeAdOptions

class IntroFragment : BaseFragment<FragmentIntroBinding>(
    FragmentIntroBinding::inflate
) {

    /**
     * The page index is read from the arguments under this key, so whoever creates the page has to
     * store it under the same key.
     */
    private val ARG_OBJECT = "position"
    /**
     * Guards logEvent so each fragment instance logs its page at most once, even though onResume
     * runs every time the page comes back.
     */
    private var isLogEvent = false
    /**
     * Read lazily, so the arguments are only needed on first use. requireArguments throws if no
     * bundle was set, and a missing key gives 0, the first page.
     */
    private val position: Int by lazy {
        requireArguments().getInt(ARG_OBJECT)
    }

    private fun logEvent() {
        if (isLogEvent) {
            return
        }
        isLogEvent = true
        activity?.logEvent(
            when (position) {
                0 -> "intro_page_1"
                1 -> "intro_page_2"
                else -> "intro_page_3"
            }
        )
    }

    override fun initView() {
        // The arguments?.apply guard skips filling the page when there is no bundle, although
        // position itself would throw in that case.
        arguments?.apply {
            fragmentPosition(position)
        }
        // All three page branches test the same flag, so for positions 0 to 2 the result depends
        // only on the network, test-device and remote-config checks, while any other position gets
        // false. Example: remoteNativeIntro = 1, with a connection, on a non-test device gives
        // true, and the button shrinks.
        val isShowAd =
            AdsHelper.isNetworkConnected(requireContext()) && !AdmobLib.checkTestDevice
                    && when (position) {
                0 -> {
                    RemoteConfig.remoteNativeIntro == 1L
                }

                1 -> {
                    RemoteConfig.remoteNativeIntro == 1L
                }

                2 -> {
                    RemoteConfig.remoteNativeIntro == 1L
                }

                else -> false
            }

        updateLayoutBtnNext(isShowAd)
    }

    override fun initActionView() {
        binding.btnNext.setOnClickListener {
            // Index 2 is treated as the last page; on any other page the pager moves one item
            // forward. If the host is not an IntroActivity, the click does nothing.
            if (position == 2) {
                (activity as? IntroActivity)?.goToHome()
            } else {
                (activity as? IntroActivity)?.binding?.let {
                    it.vpIntro.currentItem = (it.vpIntro.currentItem + 1)
                }
            }
        }
    }

    private fun fragmentPosition(position: Int) {
        when (position) {
            0 -> {
                Glide.with(this).load(R.drawable.intro_1).into(binding.ivIntro)
                Glide.with(this).load(R.drawable.indicator_1).into(binding.dotIndicator)
                binding.tvTitle.text = getString(R.string.title_intro_1)
                binding.tvMessage.text = getString(R.string.message_intro_1)
            }

            1 -> {
                Glide.with(this).load(R.drawable.intro_2).into(binding.ivIntro)
                Glide.with(this).load(R.drawable.indicator_2).into(binding.dotIndicator)
                binding.tvTitle.text = getString(R.string.title_intro_2)
                binding.tvMessage.text = getString(R.string.message_intro_2)
            }

            else -> {
                // Every index other than 0 and 1 shows the third page's content.
                Glide.with(this).load(R.drawable.intro_3).into(binding.ivIntro)
                Glide.with(this).load(R.drawable.indicator_3).into(binding.dotIndicator)
                binding.tvTitle.text = getString(R.string.title_intro_3)
                binding.tvMessage.text = getString(R.string.message_intro_3)
            }
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the native ad is requested again each time the page
        // becomes visible, while logEvent's flag stops repeated logging.
        showNative()
        logEvent()
    }

    private fun showNative() {
        // Only exactly 0 skips the ad here, but initView needs exactly 1 for the compact layout.
        // Any other value therefore requests an ad while keeping the full-width button.
        if (RemoteConfig.remoteNativeIntro == 0L) {
            return
        }
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(requireActivity(),
            AdsManager.nativeIntroModel,
            binding.frNative,
            null,
            R.layout.custom_ads_template_medium,
            null,
            NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN,
            false,
            false,
            null,
            {
                // Switches back to the full-width Next button whenever the ad library invokes this
                // callback.
                updateLayoutBtnNext(false)
            })
    }

    /**
     * Toggles between two ConstraintLayout setups. With ads, the button wraps its content, drops
     * its start constraint and turns transparent, and the indicator is aligned top and bottom to
     * the button. Without ads, the button spans from the parent's start with the bg_btn_2
     * background, and the indicator sits above it at the parent's end. Each branch unsets the
     * constraints the other one set, so calls can alternate in any order.
     */
    private fun updateLayoutBtnNext(isShowAds: Boolean) {
        if (isShowAds) {
            binding.btnNext.apply {
                // The layoutParams are assigned back rather than only mutated, so the view
                // requests a new layout with the changed constraints.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                }
            }
            binding.btnNext.setBackgroundColor(Color.TRANSPARENT)
            binding.tvNext.setTextColor(Color.parseColor("#5395FF"))
            binding.dotIndicator.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    topToTop = binding.btnNext.id
                    bottomToBottom = binding.btnNext.id
                }
            }
        } else {
            binding.btnNext.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            binding.btnNext.setBackgroundResource(R.drawable.bg_btn_2)
            binding.tvNext.setTextColor(Color.parseColor("#FFFFFF"))
            binding.dotIndicator.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = binding.btnNext.id
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }
    }
}
