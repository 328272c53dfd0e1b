/*
 * Runs an onboarding step where the user toggles feature tiles and may continue to IntroActivity
 * only once at least one tile is selected. Each tile's own isSelected flag is the only selection
 * state: setupButtonClick flips it and checkSelected reads it back. Native ads run alongside.
 * initData preloads the intro-screen ads, and the choose-feature native ad is shown again on every
 * resume and every tile tap. Each ad step is skipped when its RemoteConfig value is 0.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding

import android.content.Intent
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityFeatureBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

class FeatureActivity : BaseActivity<ActivityFeatureBinding>(ActivityFeatureBinding::inflate) {

    override fun initData() {
        // Preloads the ads for the following intro screens while the user is still choosing
        // features.
        loadNextScreenAds()

    }

    override fun initView() {
        binding.btnNext.setGradient()

    }

    override fun initActionView() {
        setupButtonClick(binding.btnQr)
        setupButtonClick(binding.btnBarcode)
        setupButtonClick(binding.btnWebsite)
        setupButtonClick(binding.btnContact)
        setupButtonClick(binding.btnSocial)
        setupButtonClick(binding.btnEmail)
        setupButtonClick(binding.btnTelephone)
        setupButtonClick(binding.btnWifi)
        setupButtonClick(binding.btnText)
        setupButtonClick(binding.btnCalendar)
        setupButtonClick(binding.btnMessage)

        // This screen is not finished here, so back from IntroActivity returns to it.
        binding.btnNext.setOnClickListener {
            if (checkSelected()) {
                startActivity(Intent(this, IntroActivity::class.java))
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_select_at_least_one),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the ad on every resume, including when returning from IntroActivity.
        showNativeAds()
    }

    private fun setupButtonClick(button: ConstraintLayout) {
        button.setOnClickListener {
            // Flips the tile's selected state, so a second tap deselects it.
            button.isSelected = !button.isSelected
            binding.anim.gone()
            // Every tap requests a fresh native ad, not only the first.
            showNativeAds()
        }
    }

    /**
     * Returns true if any of the eleven tiles wired in initActionView is selected. For example,
     * only btnWifi selected gives true, and none selected shows the toast.
     */
    private fun checkSelected() = with(binding) {
        btnQr.isSelected || btnBarcode.isSelected || btnWebsite.isSelected || btnContact.isSelected ||
                btnSocial.isSelected || btnEmail.isSelected || btnTelephone.isSelected || btnWifi.isSelected ||
                btnText.isSelected || btnCalendar.isSelected || btnMessage.isSelected
    }


    private fun showNativeAds() {
        // A remote value of 0 disables this ad: the container is not made visible and nothing is
        // loaded.
        if (RemoteConfig.remoteNativeChooseFeature == 0L) return
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeChooseFeatureModel,
            binding.frNative,
            GoogleENative.UNIFIED_MEDIUM,
            R.layout.custom_ads_template_medium
        )
    }

    private fun loadNextScreenAds() {
        // The three preloads are independent, so any mix of them can be switched off by its own
        // remote value.
        if(RemoteConfig.remoteNativeIntro!=0L){
            AdmobLib.loadNative(
                this,
                AdsManager.nativeIntroModel
            )
        }
        if(RemoteConfig.remoteNativeFullScreenIntro!=0L){
            AdmobLib.loadNative(
                this,
                AdsManager.nativeFullScreenIntroModel
            )
        }
        if(RemoteConfig.remoteNativeFullScreenIntro2!=0L){
            AdmobLib.loadNative(
                this,
                AdsManager.nativeFullScreenIntro2Model)

        }
    }

}
