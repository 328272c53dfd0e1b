/*
 * Hosts one create-code form, picked by the title passed in the launching intent, and surrounds it
 * with back and Create buttons, a small native ad and interstitial ads. The "code_type" int extra
 * is read as a string resource. That text becomes the toolbar title and is matched against
 * localized type names to choose the fragment placed in frContainer. The Create button runs
 * whatever action was last stored through setOnClickCreate. showInterCreate shows an interstitial
 * before handing the shared launcher to a navigation action.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityGenerateBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.CalendarFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.ContactFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.EmailFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.MessageFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.PhoneFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.SocialFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.TextFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.WebsiteFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode.WifiFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterOther
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

class GenerateQRActivity :
    BaseActivity<ActivityGenerateBinding>(ActivityGenerateBinding::inflate) {

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. Its result callback is empty, so any returned result is ignored; it is passed
     * both to the ad helper and to navAction in showInterCreate.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Lazy, so the intent is read once, on first use in initData. A missing extra gives 0, which
     * getString cannot resolve, so every caller must pass a valid string resource id.
     */
    private val typeTitle by lazy { getString(intent.getIntExtra("code_type", 0)) }

    /**
     * Starts as a no-op, so Create taps do nothing until setOnClickCreate stores an action; each
     * later call replaces the previous one.
     */
    private var onClickCreate: () -> Unit = {}

    fun setOnClickCreate(onClickCreate: () -> Unit) {
        this.onClickCreate = onClickCreate
    }

    /**
     * Enabled from construction, so once added it takes every back press; finish runs only from
     * inside the ad helper's completion lambda.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@GenerateQRActivity.loadAndShowInterOther(
                binding.vShowInterAds,
                false
            ) {
                finish()
            }

        }
    }

    override fun initData() {
        binding.tvTitle.text = typeTitle
        // Title and fragment choice use the same resolved string, so the title shown always
        // matches the branch taken.
        replaceFragment(typeTitle)
    }

    override fun initView() {

    }

    override fun initActionView() {
        // Registering here routes system back presses through the ad-then-finish callback above.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // The back icon goes through the dispatcher instead of calling finish, so it takes the
        // same ad path as a system back press.
        binding.ivBack.setOnUnDoubleClick { onBackPressedDispatcher.onBackPressed() }
        binding.btnCreate.setOnUnDoubleClick {
            onClickCreate()
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen can load and show another native ad.
        showNative()
    }

    override fun onStop() {
        super.onStop()
        // Hides the interstitial overlay view on stop, so it is not left visible if the activity
        // comes back.
        binding.vShowInterAds.visibility = View.GONE
    }

    /**
     * The when branches compare against runtime getString values, so matching follows the current
     * locale, not fixed keys. The Create button is made visible first and only the Social branch
     * hides it. An unmatched title adds no fragment and leaves the button visible.
     */
    private fun replaceFragment(typeTitle: String) {
        binding.btnCreate.visible()
        when (typeTitle) {
            getString(R.string.contact) -> {
                supportFragmentManager.beginTransaction().replace(R.id.frContainer, ContactFragment())
                    .commit()
            }

            getString(R.string.wifi) -> {
                supportFragmentManager.beginTransaction().replace(R.id.frContainer, WifiFragment())
                    .commit()
            }

            getString(R.string.email) -> {
                supportFragmentManager.beginTransaction().replace(R.id.frContainer, EmailFragment())
                    .commit()
            }

            getString(R.string.message) -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frContainer, MessageFragment()).commit()
            }

            getString(R.string.telephone) -> {
                supportFragmentManager.beginTransaction().replace(R.id.frContainer, PhoneFragment())
                    .commit()
            }

            getString(R.string.social) -> {
                binding.btnCreate.invisible()
                supportFragmentManager.beginTransaction().replace(R.id.frContainer, SocialFragment())
                    .commit()
            }

            getString(R.string.text) -> {
                supportFragmentManager.beginTransaction().replace(R.id.frContainer, TextFragment())
                    .commit()
            }


            getString(R.string.website) -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frContainer, WebsiteFragment()).commit()
            }


            getString(R.string.calendar) -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frContainer, CalendarFragment()).commit()
            }

            else -> {}
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On every touch while any view has focus, the soft keyboard is hidden first; the event is
        // still dispatched normally afterwards.
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows an interstitial over vShowInterAds, then calls navAction with the same launcher, so
     * any activity it starts reports back to the empty result callback.
     */
    fun showInterCreate(navAction: (launcher: ActivityResultLauncher<Intent>) -> Unit){
        loadAndShowInterOther(binding.vShowInterAds, launcher) {
            navAction(launcher)
        }
    }


    private fun showNative() {
        // Loads only when the remote flag is exactly 1 and the screen is not Social. Otherwise
        // frNative is left in whatever state the layout gives it.
        if (RemoteConfig.remoteNativeOther == 1L && typeTitle != getString(R.string.social)) {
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
