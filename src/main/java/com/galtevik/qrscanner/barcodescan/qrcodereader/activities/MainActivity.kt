/*
 * Hosts the app's main screen: a ViewPager2 of tabs that only the bottom buttons can switch, with
 * iPage holding the current tab and setIPage routing every change through setUpNavigation so the
 * pager and the button styles stay in step. The launch intent's action picks the first tab, and a
 * saved index brings it back after recreation. When the in-app update check finishes, its callback
 * starts the permission flow: notifications first, then a welcome sheet on first open or a camera
 * sheet if access is missing. Banners, natives and interstitials are shown around navigation
 * depending on RemoteConfig values, and the result launchers are all registered as fields during
 * construction.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document.DocumentScanResultActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.MainVPAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityMainBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.DialogRequestPermissionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.DialogWelcomeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterHome
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterWithNativeAfter
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document.DocumentScannerUtils
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.foreground_notification.NotificationHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.inappupdate.InAppUpdateHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.logEvent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.rates.RatingDialog
import com.calneza.squad.adslib.utils.GoogleENative

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    /**
     * The camera request sheet currently on screen. Each showDialog call replaces it, and both
     * permission launchers and onDestroy dismiss it through this field.
     */
    private var dialog: BottomSheetDialog? = null
    private lateinit var dialogBinding: DialogRequestPermissionBinding

    /**
     * Runs when the user returns from the app's system settings page. The non-cancelable sheet is
     * dismissed only if camera access was actually granted there; otherwise it stays up.
     */
    private val gotoSetting =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (checkCameraPermission()) {
                dialog?.dismiss()
            }
        }
    /**
     * The grant result is ignored, so the foreground notification is pushed whether or not the
     * user allowed notifications.
     */
    private val requestNotiPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            NotificationHelper.pushNotifForeground(this)
        }

    /**
     * Compares against the old page before writing it, because setUpNavigation needs both values.
     * For example, going from page 3 to 1 greys the history button and highlights scan. The first
     * call starts from -1, which matches no reset branch, so only the new button gets styled.
     */
    private fun setIPage(value: Int) {
        if (iPage == value) return
        setUpNavigation(iPage, value)
        iPage = value
    }

    override fun initData() {
        logEvent("home_screen")
        inAppUpdateHelper.checkForAppUpdates()
        SharePreferencesManager.put("isFirstOpen", false)
    }

    override fun initView() {
        initViewPager()
    }

    override fun initActionView() {
        binding.apply {
            onBackPressedDispatcher.addCallback(this@MainActivity, onBackPressedCallback)

            // All five tab buttons take the same route: an optional interstitial through
            // showInterTabHome, then setIPage with the tab's pager index.
            btnHome.setOnUnDoubleClick(700L) {
                showInterTabHome { setIPage(0) }
            }

            btnScan.setOnUnDoubleClick(700L) {
                showInterTabHome { setIPage(1) }
            }

            btnDocument.setOnUnDoubleClick(700L) {
                showInterTabHome { setIPage(2) }
            }

            btnHistory.setOnUnDoubleClick(700L) {
                showInterTabHome { setIPage(3) }
            }

            btnSetting.setOnUnDoubleClick(700L) {
                showInterTabHome { setIPage(4) }
            }
            // Scanner callbacks: a result opens DocumentScanResultActivity with that result, while
            // a failure or a cancellation only shows a short toast.
            documentScanUtils.registerListener(
                onResult = {
                    startActivity(
                        DocumentScanResultActivity.createIntent(
                            this@MainActivity, it
                        )
                    )
                },
                onFailure = {
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.has_error_while_scan_document),
                        Toast.LENGTH_SHORT
                    ).show()
                },
                onCancelled = {
                    Toast.makeText(
                        this@MainActivity, getString(R.string.canceled), Toast.LENGTH_SHORT
                    ).show()
                },
            )
        }
    }

    /**
     * Back on the main screen finishes every activity in this task rather than popping a single
     * screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored flag again instead of using the isFirstOpen field captured at
        // construction, so ads appear only once the stored flag is false and the camera is
        // granted.
        val isFirstOpen = SharePreferencesManager.get("isFirstOpen", true)
        if (!isFirstOpen && checkCameraPermission()) {
            showBanner()
            showNativeCollapse()
        }
    }

    private var iPage = -1

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab under "page_index" so onRestoreInstanceState can put it back.
        outState.putInt("page_index", iPage)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Passing through setIPage restyles the buttons as well. A missing key reads as 0, the
        // home tab, and a value equal to the current page changes nothing.
        setIPage(savedInstanceState.getInt("page_index"))
    }

    override fun onStop() {
        // Hides the interstitial overlay so it is not still covering the screen when the activity
        // comes back.
        binding.vShowInterAds.gone()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the camera sheet so it is not left attached to the window of a destroyed
        // activity.
        dialog?.dismiss()
    }

    private fun initViewPager() {
        binding.apply {
            viewPager.adapter = vpAdapter
            // With swiping disabled, setIPage is the only way the page changes, which keeps iPage
            // and the highlighted button consistent.
            viewPager.isUserInputEnabled = false
            viewPager.offscreenPageLimit = 6

            // The launching intent's action picks the starting tab
            val iPage = when (intent?.action) {
                "com.galtevik.qrscanner.barcodescan.qrcodereader.history_action" -> 3
                "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action" -> 1
                else -> 0
            }
            setIPage(iPage)

            // Only position 0 is handled here: it clears the scan button's selection and applies
            // the gradient to the home button, on top of the styling setUpNavigation already does.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            binding.btnScan.isSelected = false
                            setGradient(binding.btnHome)
                        }
                    }
                    super.onPageSelected(position)
                }
            })
        }
    }

    private val vpAdapter by lazy { MainVPAdapter(this@MainActivity) }

    /**
     * Takes the previous index as pos and the new index as currentItem. Each switch also refreshes
     * the banner and the collapsible native. The old button is deselected and its paint shader
     * cleared, because a shader overrides the text colour and the grey would not show otherwise.
     * The new button is then selected and given the gradient. Values outside 0 to 4 match no
     * branch.
     */
    private fun setUpNavigation(pos: Int, currentItem: Int) {
        showBanner()
        showNativeCollapse()

        binding.apply {
            viewPager.currentItem = currentItem
            when (pos) {
                0 -> btnHome.apply {
                    isSelected = false
                    paint?.shader = null
                    setTextColor(getColor(R.color.grey))
                }

                1 -> btnScan.apply {
                    isSelected = false
                    paint?.shader = null
                    setTextColor(getColor(R.color.grey))
                }

                2 -> btnDocument.apply {
                    isSelected = false
                    paint.shader = null
                    setTextColor(getColor(R.color.grey))
                }

                3 -> btnHistory.apply {
                    isSelected = false
                    paint.shader = null
                    setTextColor(getColor(R.color.grey))
                }

                4 -> btnSetting.apply {
                    isSelected = false
                    paint.shader = null
                    setTextColor(getColor(R.color.grey))
                }
            }

            when (currentItem) {
                0 -> btnHome.apply {
                    isSelected = true
                    setGradient(this)
                }

                1 -> btnScan.apply {
                    isSelected = true
                    setGradient(this)
                }

                2 -> btnDocument.apply {
                    isSelected = true
                    setGradient(this)
                }

                3 -> btnHistory.apply {
                    isSelected = true
                    setGradient(this)
                }

                4 -> btnSetting.apply {
                    isSelected = true
                    setGradient(this)
                }
            }
        }
    }

    /** Read before initData stores the first open as done. */
    private val isFirstOpen = SharePreferencesManager.get("isFirstOpen", true)

    /**
     * The first callback announces a finished download with a long toast. The second drives the
     * first-run and permission flow described below.
     */
    private val inAppUpdateHelper = InAppUpdateHelper(this@MainActivity, {
        Toast.makeText(
            applicationContext,
            getString(R.string.download_successful_restarting_app_in_5_seconds),
            Toast.LENGTH_LONG
        ).show()
    }, {
        // This callback runs after the update check. It asks for notification permission first,
        // then welcomes a first open (closing the welcome sheet goes on to the camera request) or
        // shows the camera request if access is missing.
        askNotificationPermission()
        // Uses the value captured at construction, because initData stores false before this
        // callback runs and reading the preference now would skip the welcome sheet.
        if (isFirstOpen) {
            showWelcomeDialog()
        } else if (!checkCameraPermission()) {
            showDialog()
        }
    })

    private fun showWelcomeDialog() {
        // A local sheet that is not kept in the dialog field, so neither the permission launchers
        // nor onDestroy dismiss it.
        val dialog = BottomSheetDialog(this@MainActivity)
        val binding = DialogWelcomeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        showNative(binding.frNative)
        // Any way the sheet closes, the camera request follows if access is still missing, and the
        // first open is recorded as done.
        dialog.setOnDismissListener {
            if (!checkCameraPermission()) {
                showDialog()
            }
            SharePreferencesManager.put("isFirstOpen", false)
        }
        dialog.show()
    }

    /**
     * Checks the permission again after a grant before closing the request sheet.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                if (checkCameraPermission()) {
                    dialog?.dismiss()
                }
            }
        }

    /**
     * The sheet cannot be cancelled, so it goes away only after camera access is granted or the
     * activity is destroyed.
     */
    private fun showDialog() {
        dialog = BottomSheetDialog(this@MainActivity)
        dialogBinding = DialogRequestPermissionBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogBinding.root)
        dialogBinding.accept.setOnClickListener {
            // When the system reports that a rationale should be shown, the button opens this
            // app's settings page; otherwise it shows the system permission prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@MainActivity, Manifest.permission.CAMERA
                )
            ) {
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", packageName, null)
                    gotoSetting.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    // No settings screen to open; ignore
                }
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    private fun checkCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this@MainActivity, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun askNotificationPermission() {
        // Asks only while notifications are not allowed yet.
        if (!NotificationHelper.checkNotifPerGranted(this@MainActivity)) {
            requestNotiPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun goToQrScan() {
        setIPage(1)
    }

    /**
     * Public so other code can start activities through it. RESULT_OK moves to the scan tab, and
     * any other result may offer the rating dialog when AdsManager allows it.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setIPage(1)
            } else {
                if (AdsManager.isShowRating()) {
                    RatingDialog.showRateAppDialogAuto(
                        this,
                        supportFragmentManager,
                        0, getString(R.string.email_rating)
                    )
                }
            }
        }


    /**
     * Created when the activity is constructed, so its callbacks are wired by initActionView
     * before scan can be used.
     */
    private val documentScanUtils = DocumentScannerUtils(this)

    fun scan() {
        documentScanUtils.scan()
    }

    // show inter
    fun showInter(navAction: (ActivityResultLauncher<Intent>) -> Unit) {
        loadAndShowInterHome(binding.vShowInterAds, launcher) {
            navAction(launcher)
        }
    }

    /**
     * When the tab interstitial is enabled, navigation waits until the ad flow finishes and the
     * overlay is hidden afterwards. Otherwise navAction runs immediately.
     */
    private fun showInterTabHome(navAction: () -> Unit) {
        if (AdsManager.isShowInterTabHome()) {
            loadAndShowInterWithNativeAfter(
                AdsManager.interTabHomeModel, binding.vShowInterAds
            ) {
                navAction.invoke()
                binding.vShowInterAds.gone()
            }
        } else {
            navAction.invoke()
        }
    }

    private fun showNative(frNative: FrameLayout) {
        // Only 0 turns this native ad off; any other value makes the container visible and loads a
        // medium native into it.
        when (RemoteConfig.remoteNativeOutside) {
            0L -> return
            else -> {
                frNative.visible()
                AdmobLib.loadAndShowNative(
                    this@MainActivity, AdsManager.nativeOutsideModel, frNative,
                    GoogleENative.UNIFIED_MEDIUM, R.layout.custom_ads_template_medium
                )
            }
        }
    }

    fun showNativeHome(frNative: ViewGroup) {
        // Only the value 1 shows the home native; 0 and every other value leave the container
        // untouched.
        when (RemoteConfig.remoteNativeHome) {
            1L -> {
                frNative.visible()
                AdmobLib.loadAndShowNative(
                    this@MainActivity, AdsManager.nativeHomeModel, frNative,
                    GoogleENative.UNIFIED_MEDIUM, R.layout.custom_ads_native_as_button
                )
            }

            0L -> return
            else -> return
        }
    }

    private fun showBanner() {
        // A value of 0 returns before the banner container and the divider are made visible. A
        // value of 1 loads a regular banner and 2 loads the collapsible banner unit from
        // AdsManager.
        if (RemoteConfig.remoteBannerHome == 0L) return
        binding.frBanner.visibility = View.VISIBLE
        binding.viewLine.visibility = View.VISIBLE
        when (RemoteConfig.remoteBannerHome) {
            1L -> {
                AdmobLib.loadAndShowBanner(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    binding.frBanner,
                    binding.viewLine,
                    collapsible = true
                )
            }

            2L -> {
                AdmobLib.loadAndShowBannerCollapsible(
                    this,
                    AdsManager.bannerCollHome,
                    binding.frBanner,
                    binding.viewLine,
                    collapsible = true
                )
            }

            else -> return
        }
    }

    private fun showNativeCollapse() {
        // Mode 2 loads a collapsible native that uses frNative for the large layout and frBanner
        // for the small one, while mode 1 puts only a small native into frBanner. In both modes
        // onHide hides the divider line, and 0 or any other value shows nothing.
        when (RemoteConfig.remoteNativeCollapsibleHome) {
            2L -> {
                binding.frNative.visible()
                binding.viewLine.visible()
                binding.frBanner.visible()
                AdmobLib.loadAndShowNativeCollapsibleSingle(
                    this, AdsManager.nativeCollapsibleHomeModel,
                    binding.frNative,
                    binding.frBanner,
                    R.layout.custom_ads_template_medium,
                    R.layout.native_custom_small_like_banner,
                    onHide = {
                        binding.viewLine.gone()
                    })
            }

            1L -> {
                binding.viewLine.visible()
                binding.frBanner.visible()
                AdmobLib.loadAndShowNative(
                    this, AdsManager.nativeCollapsibleHomeModel,
                    binding.frBanner,
                    layout = R.layout.native_custom_small_like_banner,
                    onHide = {
                        binding.viewLine.gone()
                    })
            }

            0L -> return

            else -> return
        }
    }
}
