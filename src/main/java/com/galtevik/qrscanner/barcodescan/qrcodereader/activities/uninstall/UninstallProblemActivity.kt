/*
 * A screen with four buttons that each pass through showInter before navigating: Try again and
 * Explore go home, Cancel triggers back handling, and Done opens UninstallReasonActivity. Back
 * presses are taken over by onBackPressedCallback, which calls loadAndShowInterOther with
 * vShowInterAds and goes home in its completion block instead of finishing. A native ad is
 * requested on each onResume when the remote flag allows it, and vShowInterAds is hidden on each
 * onStop.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.uninstall

import android.content.Intent

import androidx.activity.OnBackPressedCallback

import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityUninstallProblemBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.goToHome
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterOther
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterWithNativeAfter
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import io.github.drararo.quickie.utils.setOnUnDoubleClick

class UninstallProblemActivity :
    BaseActivity<ActivityUninstallProblemBinding>(ActivityUninstallProblemBinding::inflate) {

    override fun initData() = Unit

    override fun initView() {
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity's lifecycle allows it.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Selected state lets state_selected drawables in the layout render for both buttons.
        binding.btnCancel.isSelected = true
        binding.btnDone.isSelected = true
    }

    override fun initActionView() {
        binding.btnBack.setOnUnDoubleClick {
            // Going through the dispatcher gives the on-screen back button the same path as system
            // back, which is onBackPressedCallback.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnTryAgain.setOnUnDoubleClick {
            showInter {
                goToHome()
            }
        }

        binding.btnExplore.setOnUnDoubleClick {
            showInter {
                goToHome()
            }
        }

        binding.btnCancel.setOnUnDoubleClick {
            showInter {
                // After the optional interstitial, Cancel reaches onBackPressedCallback and so
                // ends at home, not by finishing.
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.btnDone.setOnUnDoubleClick {
            showInter {
                // This screen is not finished, so it stays on the back stack under the reason
                // screen.
                startActivity(Intent(this, UninstallReasonActivity::class.java))
            }
        }
    }

    /**
     * Enabled from construction, so back never finishes this activity; it always ends in goToHome.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@UninstallProblemActivity.loadAndShowInterOther(
                binding.vShowInterAds
            ) {
                goToHome()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the reason screen, so the native ad is
        // requested again each time.
        showNative()
    }

    override fun onStop() {
        super.onStop()
        binding.vShowInterAds.invisible()
    }

    private fun showNative() {
        // Any value other than exactly 1L skips the ad and leaves frNative's visibility unchanged.
        if (RemoteConfig.remoteNativeUninstallProblem != 1L) return
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeUninstallProblemModel,
            binding.frNative,
            GoogleENative.UNIFIED_MEDIUM,
            R.layout.custom_ads_template_medium
        )
    }

    private fun showInter(navAction: () -> Unit) {
        // When false, navAction runs at once; when true, it runs only from the ad helper's
        // completion block.
        if (AdsManager.isShowInterUninstallProblem()) {
            loadAndShowInterWithNativeAfter(
                AdsManager.interUninstallProblemModel,
                binding.vShowInterAds
            ) {
                navAction.invoke()
            }
        } else {
            navAction.invoke()
        }
    }
}
