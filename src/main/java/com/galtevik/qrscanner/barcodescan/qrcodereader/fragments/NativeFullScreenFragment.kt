/*
 * Shows a full-screen native view as one page of the IntroActivity pager. On every resume it hands
 * its frNative container to the host's showNativeFullScreen, and its close button moves the host's
 * vpIntro pager forward one page. Both steps do nothing when the host is any other activity.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments

import android.view.ViewGroup
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.IntroActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityIntroBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentNativeFullScreenBinding

class NativeFullScreenFragment :
    BaseFragment<FragmentNativeFullScreenBinding>(FragmentNativeFullScreenBinding::inflate) {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initActionView() {
        binding.ivClose.setOnClickListener {
            (activity as? IntroActivity)?.let {
                // Adds one to the current index, so tapping close on page 2 selects page 3.
                it.binding.vpIntro.currentItem = it.binding.vpIntro.currentItem + 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? IntroActivity)?.showNativeFullScreen(binding.frNative)
    }
}
