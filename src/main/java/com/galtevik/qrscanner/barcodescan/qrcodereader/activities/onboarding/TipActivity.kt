/*
 * Shows a tip screen whose start button opens MainActivity in a fresh task, plus a medium native
 * ad gated by a remote value. The ad is requested again on every resume, so coming back to the
 * screen loads it anew.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding

import android.content.Intent
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityTipBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

class TipActivity : BaseActivity<ActivityTipBinding>(ActivityTipBinding::inflate) {
    override fun initData() {

    }

    override fun initView() {
        binding.btnStart.setGradient()
    }

    override fun initActionView() {
        binding.btnStart.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes the existing task's activities, so back from
            // MainActivity doesn't return to this screen or earlier onboarding.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only on creation.
        showNativeAds()
    }

    private fun showNativeAds() {
        // A value of 0 leaves the container as it is and loads nothing; any other value, negatives
        // included, makes it visible and loads the ad.
        if (RemoteConfig.remoteNativeOutside == 0L) return
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeOutsideModel,
            binding.frNative,
            GoogleENative.UNIFIED_MEDIUM,
            R.layout.custom_ads_template_medium
        )
    }
}
