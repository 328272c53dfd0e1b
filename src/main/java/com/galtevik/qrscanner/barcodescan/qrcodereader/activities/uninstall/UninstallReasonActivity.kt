/*
 * A screen of five reason rows, indexed 0 to 4, with at most one row selected. The selected index
 * is held in reason, where -1 means none, and it only drives row highlighting. initView preselects
 * row 0. Done goes home, Cancel opens the system app-details settings page for this package, and
 * back finishes the activity. A native ad is requested on each resume when a remote flag equals 1.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.uninstall

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts

import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityUninstallReasonBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.goToHome
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import io.github.drararo.quickie.utils.setOnUnDoubleClick

class UninstallReasonActivity :
    BaseActivity<ActivityUninstallReasonBinding>(ActivityUninstallReasonBinding::inflate) {

    /**
     * -1 means no row is selected; 0 to 4 match lReason0 to lReason4.
     */
    private var reason = -1
    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity is started. The empty lambda ignores whatever result comes back.
     */
    private val launcher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    // Choosing the already selected reason clears the selection.
    private fun setReason(value: Int) {
        // Example: with reason 2, tapping row 2 calls onReasonChanged(2, -1) and reason becomes
        // -1. Tapping row 3 instead calls onReasonChanged(2, 3) and reason becomes 3.
        if (reason == value) {
            onReasonChanged(reason, -1)
            reason = -1
        } else {
            onReasonChanged(reason, value)
            reason = value
        }
    }

    override fun initData() = Unit

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Builds the heading as the why_uninstall string, a space, the app name, and a question
        // mark.
        binding.tvReason.text = getString(R.string.why_uninstall) + " " + getString(R.string.app_name) + "?"
        binding.btnCancel.isSelected = true
        binding.btnDone.isSelected = true
        // reason is still -1 here, so this calls onReasonChanged(-1, 0) and only row 0 becomes
        // selected.
        setReason(0)
    }

    override fun initActionView() {
        // Plain click listeners, so a second tap on the same row clears the selection.
        binding.lReason0.setOnClickListener { setReason(0) }

        binding.lReason1.setOnClickListener { setReason(1) }

        binding.lReason2.setOnClickListener { setReason(2) }

        binding.lReason3.setOnClickListener { setReason(3) }

        binding.lReason4.setOnClickListener { setReason(4) }

        binding.btnBack.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnDone.setOnUnDoubleClick {
            // Goes home without reading reason.
            goToHome()
        }

        binding.btnCancel.setOnUnDoubleClick {
            goToSetting()
        }
    }

    /**
     * Unlike the problem screen, back here simply finishes and returns to whatever activity
     * started this one.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Unselects old and then selects selected; either may be -1, which matches no branch and does
     * nothing. Old is cleared first so that when old equals selected the row ends up selected.
     */
    private fun onReasonChanged(old: Int, selected: Int) {
        when (old) {
            0 -> {
                binding.lReason0.setBackgroundResource(R.drawable.bg_language_unselected)
                binding.rBtnReason0.isSelected = false
            }

            1 -> {
                binding.lReason1.setBackgroundResource(R.drawable.bg_language_unselected)
                binding.rBtnReason1.isSelected = false
            }

            2 -> {
                binding.lReason2.setBackgroundResource(R.drawable.bg_language_unselected)
                binding.rBtnReason2.isSelected = false
            }

            3 -> {
                binding.lReason3.setBackgroundResource(R.drawable.bg_language_unselected)
                binding.rBtnReason3.isSelected = false
            }

            4 -> {
                binding.lReason4.setBackgroundResource(R.drawable.bg_language_unselected)
                binding.rBtnReason4.isSelected = false
            }
        }

        when (selected) {
            0 -> {
                binding.lReason0.setBackgroundResource(R.drawable.bg_language_selected)
                // Removing the outline provider stops the view from casting an outline-based
                // shadow from the selected background. The unselect branch does not restore it.
                binding.lReason0.outlineProvider = null
                binding.rBtnReason0.isSelected = true
            }

            1 -> {
                binding.lReason1.setBackgroundResource(R.drawable.bg_language_selected)
                binding.lReason1.outlineProvider = null
                binding.rBtnReason1.isSelected = true
            }

            2 -> {
                binding.lReason2.setBackgroundResource(R.drawable.bg_language_selected)
                binding.lReason2.outlineProvider = null
                binding.rBtnReason2.isSelected = true
            }

            3 -> {
                binding.lReason3.setBackgroundResource(R.drawable.bg_language_selected)
                binding.lReason3.outlineProvider = null
                binding.rBtnReason3.isSelected = true
            }

            4 -> {
                binding.lReason4.setBackgroundResource(R.drawable.bg_language_selected)
                binding.lReason4.outlineProvider = null
                binding.rBtnReason4.isSelected = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showNative()
    }

    private fun goToSetting() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Builds a package-scheme URI carrying this app's package name, which tells the
            // details screen which app to show.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri

            // Any result is discarded by the launcher's empty callback, and this activity stays
            // open underneath.
            launcher.launch(intent)
        } catch (t: ActivityNotFoundException) {
            Log.e("TAG", "showDialogGoToSetting: " + t.message)
        }
    }

    private fun showNative() {
        // Same gating as the problem screen: any value other than 1L means no ad is requested and
        // frNative is left as it was.
        if (RemoteConfig.remoteNativeUninstallReason != 1L) return
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeUninstallReasonModel,
            binding.frNative,
            GoogleENative.UNIFIED_MEDIUM,
            R.layout.custom_ads_template_medium
        )
    }
}
