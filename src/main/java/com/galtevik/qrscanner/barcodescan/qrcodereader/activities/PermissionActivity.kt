/*
 * Shows the camera-permission screen and routes the user onward. The requestPermission view's
 * selected state mirrors whether CAMERA is granted. It is set in initView, updated from the system
 * permission dialog's answer, and checked again after the user returns from the app's settings
 * page. Continue goes on only when the permission is granted, while Grant later goes on either
 * way. Both read the stored isFirstOpen flag to choose between TipActivity and MainActivity. On
 * every resume a native ad is loaded into frNative unless the remote setting is zero.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.TipActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityPermissionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

class PermissionActivity :
    BaseActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {
    override fun initView() {
        binding.requestPermission.isSelected = checkCameraPermission()
        binding.tvContinue.setGradient()
    }

    override fun initActionView() {
        binding.requestPermission.setOnClickListener {
            requestPermission()
        }
        binding.tvContinue.setOnClickListener {
            if (checkCameraPermission()) {
                // The stored value is a JSON string that Gson decodes. A missing key gives true,
                // so a fresh install is sent to TipActivity.
                val isFirstOpen =
                    SharePreferencesManager.get("isFirstOpen")?.let {
                        Gson().fromJson<Boolean>(it, object : TypeToken<Boolean>() {}.type)
                    } ?: true
                // On first open this activity is not finished and stays on the back stack under
                // TipActivity. Otherwise it finishes, so Back from MainActivity does not return
                // here.
                if (isFirstOpen) {
                    startActivity(Intent(this, TipActivity::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } else {
                // Without the permission, Continue only shows this message and the user stays on
                // the screen.
                Toast.makeText(
                    this,
                    getString(R.string.you_need_to_allow_permission_to_be_able_to_fully_utilize_the_app_s_features),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Uses the same routing as Continue but skips the permission check, so the user can go on
        // without camera access.
        binding.tvGrantLater.setOnClickListener {
            val isFirstOpen =
                SharePreferencesManager.get("isFirstOpen")?.let {
                    Gson().fromJson<Boolean>(it, object : TypeToken<Boolean>() {}.type)
                } ?: true
            if (isFirstOpen) {
                startActivity(Intent(this, TipActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }


    /**
     * Both launchers are fields so they are registered while the activity is being constructed.
     * The Activity Result API requires registration before the activity is started. This one only
     * sets the view when the permission is now granted, so revoking it in settings leaves the view
     * unchanged.
     */
    private val gotoSetting =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (checkCameraPermission()) {
                binding.requestPermission.isSelected = true
            }
        }

    /**
     * Applies the dialog's answer directly, so a denial clears the selected state.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            binding.requestPermission.isSelected = isGranted
        }

    private fun requestPermission() {
        // When the system asks for a rationale, which happens after an earlier denial, the app
        // opens its own settings page instead of asking again. Otherwise the standard permission
        // dialog is shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            try {
                gotoSetting.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    })
            } catch (exception: ActivityNotFoundException) {
                // No app settings screen available; nothing to do.
            }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun checkCameraPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)
    }

    override fun initData() {
    }

    /**
     * Runs on every resume, including the return from settings or TipActivity, so the ad is
     * requested again each time.
     */
    override fun onResume() {
        super.onResume()
        showNativeAds()
    }

    private fun showNativeAds() {
        // A remote value of zero turns the ad off: the frame is not made visible and nothing is
        // loaded.
        if (RemoteConfig.remoteNativeOutside == 0L) return
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeOutsideModel,
            binding.frNative,
            GoogleENative.UNIFIED_MEDIUM,
            R.layout.custom_ads_template_medium_2
        )
    }

}
