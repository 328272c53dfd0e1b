/*
 * Runs the launch screen: it logs where the app was opened from, loads remote settings, gathers ad
 * consent, starts the ad SDK, shows the splash ads and then opens the next screen. Control runs
 * from initData (analytics and the foreground notification) to initView (remote config, or a fixed
 * delay when offline), then setupCMP, initializeMobileAdsSdk, initAds (either directly or through
 * the notification permission result), checkTestDevice, the banner, native and full-screen ad
 * steps, and finally replaceActivity. Two atomic flags keep repeated callbacks from starting the
 * consent or SDK chain twice. The intent's boolean extras and its action, read lazily, choose both
 * the analytics events and the destination screen.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.uninstall.UninstallProblemActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivitySplashBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.NativeFullScreenDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.logEvent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadNativeFullScreen
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.foreground_notification.NotificationHelper
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.aoa.AppOpenAdsManager
import com.calneza.squad.adslib.cmp.GoogleMobileAdsConsentManager
import com.calneza.squad.adslib.utils.AdsHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity :
    BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    /**
     * Set on the first successful RemoteConfig completion, so a repeated onComplete callback does
     * not start consent gathering a second time.
     */
    private val isInitAds: AtomicBoolean = AtomicBoolean(false)
    /**
     * Lets initializeMobileAdsSdk run its body once, even though the consent callback in setupCMP
     * can call it twice: once on an error and once when ads can be requested.
     */
    private val isMobileAdsInitializeCalled: AtomicBoolean = AtomicBoolean(false)

    /**
     * The lazy delegates read the launch intent on first use, which happens in initData after the
     * activity has its intent. After that the value is fixed for this instance, so initData and
     * replaceActivity see the same origin.
     */
    private val isFromForegroundNotif: Boolean by lazy {
        intent.getBooleanExtra("is_from_foreground_notification", false)
    }

    private val isFromShortcut: Boolean by lazy {
        intent.getBooleanExtra("is_from_shortcut", false)
    }

    private val isFromFCM: Boolean by lazy {
        intent.getBooleanExtra("is_from_fcm", false)
    }

    /**
     * A plain launch may have no action. It is then null, and every when and set lookup on it
     * falls through to its default branch or fails the match.
     */
    private val action: String? by lazy {
        intent.action
    }


    /**
     * True only when this activity is not the root of its task and the intent is a launcher MAIN
     * launch. This separates a home-screen relaunch over an already running task from a first
     * launch.
     */
    override fun isFinishNow(): Boolean {
        return !isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(Intent.ACTION_MAIN)
    }

    /**
     * The callback is enabled and its body is empty, so it consumes every back press while the
     * splash is loading.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun initData() {
        // The origin checks run in priority order: a foreground notification wins over a shortcut,
        // and a shortcut wins over FCM, so only one branch logs per launch. The shortcut branch
        // also logs notification_clicked.
        this.logEvent("splash_screen")
        if (isFromForegroundNotif) {
            this.logEvent("notification_clicked")
            action?.apply {
                when (this) {
                    "com.galtevik.qrscanner.barcodescan.qrcodereader.create_action" -> {
                        this@SplashActivity.logEvent("notification_create")
                    }

                    "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action" -> {
                        this@SplashActivity.logEvent("notification_scan")
                    }

                    "com.galtevik.qrscanner.barcodescan.qrcodereader.history_action" -> {
                        this@SplashActivity.logEvent("notification_history")
                    }

                    else -> {}
                }
            }
        } else if (isFromShortcut) {
            logEvent("notification_clicked")
            action?.apply {
                when (this) {
                    "com.galtevik.qrscanner.barcodescan.qrcodereader.create_action" -> {
                        this@SplashActivity.logEvent("shortcut_create")
                    }

                    "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action" -> {
                        this@SplashActivity.logEvent("shortcut_scan")
                    }

                    "com.galtevik.qrscanner.barcodescan.qrcodereader.uninstall_action"
                    -> {
                        this@SplashActivity.logEvent("shortcut_uninstall")
                    }

                    else -> {}
                }
            }
        } else if (intent.getBooleanExtra("is_from_fcm", false)) {
            this@SplashActivity.logEvent("notification_clicked")
        }

        // Any of the three external origins counts as an "outside" open. Common's first-open check
        // picks between the first-open and repeat event names for each side.
        if (isFromForegroundNotif || isFromShortcut || isFromFCM) {
            if (Common.isFirstOpenSplashOutside) {
                this@SplashActivity.logEvent("splash_first_open_app_outside")
            } else {
                this@SplashActivity.logEvent("splash_open_app_outside")
            }
        } else {
            if (Common.isFirstOpenSplashInside) {
                this@SplashActivity.logEvent("splash_first_open_app_inside")
            } else {
                this@SplashActivity.logEvent("splash_open_app_inside")
            }
        }
        // The foreground notification is posted again on every splash start, whatever the origin.
        NotificationHelper.pushNotifForeground(this)

    }

    override fun initView() {

        with(binding) {
            tvLoadingAds.setGradient()
            tvName.setGradient()
        }

        // With no network, remote config and ads are skipped entirely, and the next screen opens
        // after 3000 ms.
        if (AdsHelper.isNetworkConnected(this)) {
            this@SplashActivity.logEvent("splash_open_with_network")

            RemoteConfig.initRemoteConfig(this@SplashActivity, initListener = object : RemoteConfig.InitListener {
                override fun onComplete() {
                    RemoteConfig.getAllConfigsToLocal()
                    // Later completions return here, so consent is gathered only once per activity
                    // instance even if the listener fires more than once.
                    if (isInitAds.get()) return
                    isInitAds.set(true)
                    setupCMP()
                }

                // On failure the default configs are used and consent gathering still follows, so
                // a failed config fetch still reaches ads and navigation.
                override fun onFailure() {
                    RemoteConfig.getDefaultConfigs()
                    setupCMP()
                }
            })

        } else {
            // No ad will be shown on this path, so the loading label is hidden.
            binding.tvLoadingAds.invisible()
            Log.d("TAG", "initView: no ads")
            Handler(Looper.getMainLooper()).postDelayed({
                replaceActivity()
            }, 3000L)
        }
    }


    override fun initActionView() {
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }


    /**
     * Both the error path and the canRequestAds path lead to initializeMobileAdsSdk. The
     * isMobileAdsInitializeCalled flag reduces them to one run, so an error with ads still
     * requestable does not start the SDK twice. With neither, the next screen opens without ads.
     */
    private fun setupCMP() {
        val consentManager = GoogleMobileAdsConsentManager(this)
        consentManager.gatherConsent { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.d("TAG", "setupCMP: " + "${consentError.errorCode} - ${consentError.message}")
                initializeMobileAdsSdk()
            }
            if (consentManager.canRequestAds) {
                initializeMobileAdsSdk()
            } else if (consentError == null) {
                // No ads can be requested: the splash goes on without them.
                replaceActivity()
            }
        }
    }

    /**
     * Initialize the Mobile Ads SDK if necessary.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.get()) {
            return
        }
        isMobileAdsInitializeCalled.set(true)

        // Runs in a coroutine on lifecycleScope, so the work is tied to this activity's lifecycle.
        lifecycleScope.launch {
            // When notifications are allowed (always true below Android 13), ads start at once.
            // Otherwise the permission request is made, and its result callback starts the ads
            // whether or not the user grants it.
            if (checkNotifPermission()) {
                initAds()
            } else {
                askNotificationPermission()
            }
        }

    }

    private fun initAds() {
        // The init callback's boolean reports SDK start success. AdsManager is reset before any ad
        // model is loaded, so no earlier state carries over into this launch.
        AdmobLib.setEnabledCheckTestDevice(true)
        AdmobLib.initialize(
            this, isEnableLogsAdsLib = false,
            reloadNativeAfterJob = true,
        ) {
            if (it) {
                AdsManager.reset()
                // checkTestDevice may wait for the settings native ad to load or fail before the
                // rest of the chain runs.
                checkTestDevice {
                    // A remote value of 1 turns on resume ads for the app. They are disabled for
                    // SplashActivity so they do not appear over the splash's own ads.
                    if (RemoteConfig.remoteOnResume == 1L) {
                        AppOnResumeAdsManager.initialize(
                            this@SplashActivity.application,
                            "ca-app-pub-0000000000000000/0000000001"
                        )
                        AppOnResumeAdsManager.getInstance()
                            .disableForActivity(SplashActivity::class.java)
                    }

                    loadLanguageAds()
                    showBannerAds()
                    // The full-screen choice waits until the native step reports. remoteSplashAds
                    // 1 uses an app-open ad with a 15000 ms timeout, 2 uses the interstitial flow,
                    // and any other value opens the next screen after 5000 ms.
                    showNativeAds {
                        if (RemoteConfig.remoteSplashAds == 1L) {
                            binding.tvLoadingAds.visible()
                            AppOpenAdsManager(
                                this@SplashActivity,
                                "ca-app-pub-0000000000000000/0000000002",
                                15000L
                            ) {
                                replaceActivity()
                            }.loadAndShowAoA()
                        } else if (RemoteConfig.remoteSplashAds == 2L) {
                            binding.tvLoadingAds.visible()
                            showInterSplash {
                                replaceActivity()
                            }
                        } else {
                            binding.tvLoadingAds.invisible()
                            Handler(Looper.getMainLooper()).postDelayed({
                                replaceActivity()
                            }, 5000L)
                        }
                    }
                }
            } else {
                // SDK start failed: no ad can show, so the label is hidden and the next screen
                // opens after 5000 ms.
                binding.tvLoadingAds.invisible()
                Handler(Looper.getMainLooper()).postDelayed({
                    replaceActivity()
                }, 5000L)
            }
        }
    }


    private fun replaceActivity() {
        // The notification and shortcut deep routes are taken only when camera permission is
        // already granted. Without it, every launch except uninstall falls through to the language
        // screen.
        val hasPermissionCamera = ContextCompat.checkSelfPermission(
            this@SplashActivity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // Example: a foreground-notification launch with scan_action and camera granted opens
        // MainActivity carrying scan_action. The create route opens MainActivity with no action.
        // Each route finishes the splash and returns so the fallback below does not also run.
        if (isFromForegroundNotif && hasPermissionCamera) {
            action?.apply {
                when (this) {
                    "com.galtevik.qrscanner.barcodescan.qrcodereader.create_action" -> {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                        return
                    }

                    "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action" -> {
                        Intent(this@SplashActivity, MainActivity::class.java).apply {
                            action = "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action"
                            startActivity(this)
                        }
                        finish()
                        return
                    }

                    "com.galtevik.qrscanner.barcodescan.qrcodereader.history_action" -> {
                        Intent(this@SplashActivity, MainActivity::class.java).apply {
                            action = "com.galtevik.qrscanner.barcodescan.qrcodereader.history_action"
                            startActivity(this)
                        }
                        finish()
                        return
                    }

                    else -> {}
                }
            }
            // A notification launch with an unrecognised or null action goes to LanguageActivity,
            // with language_extra set to false.
            Intent(this@SplashActivity, LanguageActivity::class.java).apply {
                putExtra("language_extra", false)
                startActivity(this)
                finish()
            }
            return
        } else if (isFromShortcut && hasPermissionCamera
            && action != "com.galtevik.qrscanner.barcodescan.qrcodereader.uninstall_action"
        ) {
            // The shortcut uninstall action is excluded from this branch, so it reaches the
            // uninstall check below whether or not the camera permission is granted. Shortcut
            // history has no route here and goes to LanguageActivity.
            when (action) {
                "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action" -> {
                    Intent(this@SplashActivity, MainActivity::class.java).apply {
                        action = "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action"
                        startActivity(this)
                    }
                }

                "com.galtevik.qrscanner.barcodescan.qrcodereader.create_action"
                -> {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                }

                else -> {
                    Intent(this@SplashActivity, LanguageActivity::class.java).apply {
                        putExtra("language_extra", false)
                        startActivity(this)
                    }
                }
            }
            finish()
            return
        }


        // Any launch carrying the uninstall action, from any origin, opens
        // UninstallProblemActivity.
        if (action == "com.galtevik.qrscanner.barcodescan.qrcodereader.uninstall_action") {
            Intent(this@SplashActivity, UninstallProblemActivity::class.java).apply {
                startActivity(this)
                finish()
            }
            return
        }
        // The default route for plain launches and for deep routes that lack camera permission.
        Intent(this@SplashActivity, LanguageActivity::class.java).apply {
            putExtra("language_extra", false)
            startActivity(this)
            finish()
        }
    }


    private fun loadLanguageAds() {
        // Launches carrying any of these four actions skip the preload. A null action is not in
        // the set, so a plain launch does preload.
        val actionNotNative = setOf(
            "com.galtevik.qrscanner.barcodescan.qrcodereader.uninstall_action",
            "com.galtevik.qrscanner.barcodescan.qrcodereader.create_action",
            "com.galtevik.qrscanner.barcodescan.qrcodereader.history_action",
            "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action",
        )

        if (actionNotNative.contains(action)) {
            return
        }
        // When the remote value is non-zero, both language native ad models are preloaded. They
        // are only loaded here, not shown.
        if (RemoteConfig.remoteNativeLanguage != 0L) {
            AdmobLib.loadNative(this, AdsManager.nativeLanguageModel,)
            AdmobLib.loadNative(this, AdsManager.nativeLanguage2Model)
        }
    }


    private fun checkTestDevice(actionAfter: () -> Unit) {
        // When the settings native is enabled (1), actionAfter runs only after that ad loads or
        // fails, and it runs inside a lifecycleScope coroutine. Any other value runs actionAfter
        // at once on the current call.
        if (RemoteConfig.remoteNativeSetting == 1L) {
            AdmobLib.loadNative(
                this@SplashActivity,
                AdsManager.nativeSettingModel,
                adActionLoaded = {
                    lifecycleScope.launch {
                        actionAfter()
                    }
                },
                adActionError =  {
                    lifecycleScope.launch {
                        actionAfter()
                    }
                },
                isRequestAdsNow = true
            )
        } else {
            actionAfter()
        }
    }

    private fun showBannerAds() {
        // Any non-zero value shows the banner. Both the container and the divider line are made
        // visible before the load and are passed to the library call.
        if (RemoteConfig.remoteBannerSplash != 0L) {
            binding.frBanner.visible()
            binding.viewLine.visible()
            AdmobLib.loadAndShowBanner(
                this@SplashActivity,
                "ca-app-pub-0000000000000000/0000000003",
                binding.frBanner,
                binding.viewLine,
            )
        }
    }

    private fun showNativeAds(
        onShowedOrFail: () -> Unit
    ) {
        // remoteNativeCollapsibleSplash 0 continues at once. 2 shows a collapsible native across
        // frNative and frBanner with medium and banner-like layouts. 1 shows a small banner-like
        // native in frBanner. In the ad branches, a click or the fetch callback lets the splash
        // flow go on, whichever comes first.
        val isShowedOrFail = AtomicBoolean(false)
        val onFirstShowedOrFail = { if (!isShowedOrFail.getAndSet(true)) onShowedOrFail.invoke() }
        if (RemoteConfig.remoteNativeCollapsibleSplash == 0L) {
            onShowedOrFail.invoke()
        } else if (RemoteConfig.remoteNativeCollapsibleSplash == 2L) {
            binding.frNative.visible()
            binding.frBanner.visible()

            AdmobLib.loadAndShowNativeCollapsibleSingle(
                this@SplashActivity,
                nativeModel = AdsManager.nativeCollapsibleSplashModel,
                frNative = binding.frNative,
                frNativeBanner = binding.frBanner,
                layoutResponsive = R.layout.custom_ads_template_medium,
                layoutBanner = R.layout.native_custom_small_like_banner,
                onAdClicked = {
                    onFirstShowedOrFail()
                },
                onFetchAds = {
                    onFirstShowedOrFail()
                },
            )
        } else if (RemoteConfig.remoteNativeCollapsibleSplash == 1L) {
            binding.frBanner.visible()
            AdmobLib.loadAndShowNative(
                this@SplashActivity,
                AdsManager.nativeCollapsibleSplashModel,
                binding.frBanner,
                layout = R.layout.native_custom_small_like_banner,
                onAdClicked = {
                    onFirstShowedOrFail()
                },
                onFetchAds = {
                    onFirstShowedOrFail()
                },
            )
        }
    }


    private fun askNotificationPermission() {
        // Asks only on Android 13 and later, and only while POST_NOTIFICATIONS is not granted. It
        // has the same condition as checkNotifPermission, inverted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestNotiPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun checkNotifPermission(): Boolean {
        // The POST_NOTIFICATIONS runtime permission exists only from Android 13, so older versions
        // always count as allowed.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }
    /**
     * This is registered as a property initializer, so it exists before the activity starts.
     * isGranted is ignored: the notification is posted again and the ads start on either outcome.
     */
    private val requestNotiPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        NotificationHelper.pushNotifForeground(this)
        initAds()
    }

    private fun showInterSplash(navAction: () -> Unit) {
        // The native full-screen ad is preloaded before the interstitial is requested (15000 ms
        // timeout). The two local variables below are shared by the three callbacks, which
        // coordinate the interstitial with the native dialog shown after it.
        loadNativeFullScreen()
        var isNativeFullScreenDone = false
        var nativeFullScreenDialog: NativeFullScreenDialog? = null

        AdmobLib.loadAndShowInterstitialSplash(
            this@SplashActivity,
            AdsManager.interSplashModel,
            15000L,
            onAdShowFail = {
                Log.d("InterWithNativeAfter", "interModelSecond: on fail")
                lifecycleScope.launch {
                    // After the interstitial fails and a 500 ms pause, a leftover native dialog
                    // may be shown. navAction then runs when the dialog closes or fails, or right
                    // away if loadAndShow returns false or the leftover native is not enabled.
                    delay(500)
                    if (AdsManager.isShowNativeLeftOver()) {
                        val leftOverDialog =
                            NativeFullScreenDialog(
                                this@SplashActivity,
                                onShowed = {
                                },
                                onClosed = {
                                    navAction.invoke()
                                },
                                onShowFail = {
                                    navAction.invoke()
                                },
                            )
                        val isShowedNative = leftOverDialog.run {
                            initLoadingDialog()
                            loadAndShow()
                        }
                        if (!isShowedNative) {
                            navAction.invoke()
                        }
                    } else {
                        navAction.invoke()
                    }
                }
            },
            onAdClosed = {
                Log.d("InterWithNativeAfter", "interModelFirst: on close")
                if (AdsManager.isShowNativeFullScreen() && !isNativeFullScreenDone) {
                    nativeFullScreenDialog?.apply {
                        setClosedOrFail(true)
                    }
                } else {
                    navAction.invoke()
                }
            },
            onAdShowed = {
                Log.d("InterWithNativeAfter", "interModelFirst: on showed")
                lifecycleScope.launch {
                    // Shortly after the interstitial appears, the native dialog is created and
                    // starts loading behind it, so it can follow the interstitial.
                    delay(500)
                    if (AdsManager.isShowNativeFullScreen()) {
                        nativeFullScreenDialog =
                            NativeFullScreenDialog(
                                this@SplashActivity,
                                onShowed = {
                                },
                                onClosed = {
                                    navAction.invoke()
                                },
                                onShowFail = {
                                    navAction.invoke()
                                },
                            )
                        nativeFullScreenDialog?.also {
                            it.initLoadingDialog()
                            it.loadAndShow()
                        }
                        // After 12000 ms the timeout claims isNativeFullScreenDone, so onAdClosed
                        // no longer hands off to the dialog. If the dialog's ad has shown, it is
                        // left running. Otherwise it is marked closed-or-failed.
                        delay(12000)
                        if (!isNativeFullScreenDone) {
                            isNativeFullScreenDone = true
                            nativeFullScreenDialog?.apply {
                                if (isAdsFullShowed) {
                                    return@launch
                                } else {
                                    setClosedOrFail(true)
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
