/*
 * Drives the settings screen. initView fills the version label, the language label and the two
 * toggle icons from shared state, and initActionView wires the click handlers. The vibrate and
 * sound toggles flip the shared flags in Common and redraw their icon straight away, so each icon
 * always matches its flag. Other rows open the language picker, the favourites screen, an email
 * chooser or the privacy page. A small native ad is shown again on every onResume.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.FavoriteActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.LanguageActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentSettingBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.createOpenUrlIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

class SettingFragment : BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {
    override fun initView() {
        // The version label comes from the app's own package info, read with no extra flags.
        binding.tvVersion.text = requireContext().packageManager.getPackageInfo(
            requireContext().packageName,0
        ).versionName
        // languageSelected.countryName is passed to getString, so it must hold a string resource id, not
        // display text.
        binding.tvLanguage.text= getString(LanguageActivity.languageSelected.countryName)
        binding.tvLanguage.setGradient()
        // The icon is chosen from the stored flag rather than a default, so reopening the screen
        // shows the current setting.
        binding.ivVibrate.setImageResource(if(Common.vibrate)R.drawable.toogle_enable else R.drawable.toogle_disable)
        binding.ivSound.setImageResource(if(Common.sound)R.drawable.toogle_enable else R.drawable.toogle_disable)
    }

    override fun initData() {
    }

    override fun initActionView() {
        binding.tvFeedback.setOnClickListener {
            feedbackApp(requireContext())
        }
        binding.ivVibrate.setOnClickListener {
            // The flag is flipped before the icon is redrawn, so the icon shows the new value. For
            // example, true becomes false and toogle_disable is shown.
            Common.vibrate=!Common.vibrate
            Log.e("setting", "initActionView: "+Common.vibrate, )
            binding.ivVibrate.setImageResource(if(Common.vibrate)R.drawable.toogle_enable else R.drawable.toogle_disable)
        }
        binding.ivSound.setOnClickListener {
            Common.sound=!Common.sound
            Log.e("setting", "initActionView: "+Common.sound, )
            binding.ivSound.setImageResource(if(Common.sound)R.drawable.toogle_enable else R.drawable.toogle_disable)
        }
        // The language screen is launched through the host activity's launcher, not from this
        // fragment. If the fragment is detached, activity is null and nothing is launched. A host
        // of another type would fail the cast.
        binding.tvLanguage.setOnClickListener {
            val intent = Intent(requireContext(),LanguageActivity::class.java)
            (activity as MainActivity?)?.launcher?.launch(intent)

        }
        binding.linearFav.setOnClickListener {
            startActivity(Intent(requireContext(), FavoriteActivity::class.java))
        }
        binding.tvPrivacy.setOnClickListener {
            // Any exception thrown while building or starting the URL intent is turned into a
            // short toast instead of a crash.
            try {
                startActivity(
                    createOpenUrlIntent(
                        "https://appmaker.example/privacy-policy.html?app=QR%20Code%20Scanner:%20Read%20Barcode&store=Sample%20Studio"
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(requireContext(), getString(R.string.has_error_now), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The recipient,
     * subject and an empty body are prefilled.
     */
    private fun feedbackApp(context: Context) {
        try {
            val sendIntent = Intent(Intent.ACTION_SENDTO)
            sendIntent.data = Uri.parse("mailto:")
            sendIntent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf("feedback@appmaker.example")
            )
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback QRCode app")
            sendIntent.putExtra(Intent.EXTRA_TEXT, "")
            context.startActivity(Intent.createChooser(sendIntent, "Send Feedback"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                this.getString(R.string.no_email_client_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad is redone on every resume, not just on first creation, so returning to this
        // screen shows it again.
        showNativeAds()
    }

    private fun showNativeAds() {
        // A remote value of 0 turns the ad off. The frame is then left as the layout declares it.
        if (RemoteConfig.remoteNativeSetting == 0L) {
            return
        }
        binding.frNative.visible()
        // With no ad cached in the shared settings model, one is loaded and shown. Otherwise the
        // cached ad is shown again without a new load.
        if (AdsManager.nativeSettingModel.nativeAd.value == null) {
            AdmobLib.loadAndShowNative(
                requireActivity(),
                AdsManager.nativeSettingModel,
                binding.frNative,
                GoogleENative.UNIFIED_SMALL_LIKE_BANNER,
                R.layout.native_custom_small_like_banner
            )
        } else {

            AdmobLib.showNative(
                requireActivity(),
                AdsManager.nativeSettingModel,
                binding.frNative,
                GoogleENative.UNIFIED_SMALL_LIKE_BANNER,
                R.layout.native_custom_small_like_banner
            )
        }
    }

}
