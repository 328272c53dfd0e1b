/*
 * Prepares each app start under Robolectric in a set order. Permissions come first. The
 * WorkManager and startup singletons are then cleared so the providers created next build fresh
 * ones. The app's static and ad state is reset after that, and only then does the real start run.
 * Private fields are reached by name through reflection, so a renamed field fails the start with
 * NoSuchFieldException.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.ApplovinLib
import com.calneza.squad.adslib.aoa.AppOnResumeAdsManager
import com.calneza.squad.adslib.models.AdmobInterModel
import com.calneza.squad.adslib.models.AdmobNativeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.ScanGalleryImageActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabase
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.ScanFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.UnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device starts it, for the start and the tests. Robolectric creates the Application
 * but neither creates the manifest's content providers before Application.onCreate, as a device
 * does (FirebaseInitProvider, androidx.startup's WorkManager), nor grants the install-time
 * permissions. This does both, then runs the real MyApplication.onCreate.
 */
class TestApp : MyApplication() {
    override fun onCreate() {
        val info = packageManager.getPackageInfo(
            packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        )
        // orEmpty covers a manifest that requests no permissions, where the array is null.
        val installTime = info.requestedPermissions.orEmpty().filter { isInstallTime(it) }
        shadowOf(this).grantPermissions(*installTime.toTypedArray())
        // a new process has no WorkManager yet: the startup provider below makes one for this app
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { setStatic(WorkManagerImpl::class.java, it, null) }
        // The startup singleton remembers which initializers ran; clearing it lets them run again
        // for this app.
        setStatic(AppInitializer::class.java, "sInstance", null)
        // Providers with a higher initOrder come first, the order Android uses; attachInfo also
        // calls each provider's onCreate.
        for (provider in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider)
                .attachInfo(this, provider)
        }
        // This is cleared before super.onCreate, so the app's own start meets none of an earlier
        // test's state.
        resetProcessState()
        super.onCreate()
    }

    /**
     * Robolectric runs every test in one process, where a device gives each start a fresh one:
     * what the app keeps in static fields is cleared as a new process would have it.
     */
    private fun resetProcessState() {
        // The database singleton is nulled so the next use opens one for this app.
        setStatic(ScanDatabase::class.java, "INSTANCE", null)
        setStatic(RemoteConfig::class.java, "isInit", false)
        setStatic(RemoteConfig::class.java, "isTimedOut", false)
        // Zero lets the first tap pass the double-tap filter.
        setStatic(UnDoubleClick::class.java, "lastClick", 0L)
        listOf("countInterHome", "countInterTabHome", "countInterOther", "countInterUninstallProblem")
            .forEach { setStatic(AdsManager::class.java, it, 0) }
        AdsManager.reset()
        // Every AdsManager field is read, so each native or interstitial holder is emptied and set
        // to not loading, whatever its name.
        AdsManager::class.java.declaredFields.map { it.isAccessible = true; it.get(AdsManager) }.forEach {
            when (it) {
                is AdmobNativeModel -> it.apply { nativeAd.value = null; isLoading.value = false }
                is AdmobInterModel -> it.apply { interstitialAd.value = null; isLoading.value = false }
            }
        }
        AdmobLib.apply {
            isInitAds = false; isShowInterAds = false; isShowRewardAds = false; dialogFullScreen = null
            setEnabledCheckTestDevice(false)
        }
        ApplovinLib.apply { isShowInterAds = false; isShowRewardAds = false; dialogFullScreen = null }
        val resume = AppOnResumeAdsManager.getInstance()
        // This manager's singleton lives across app starts here. It goes back to no app, ad or
        // activity, nothing loading or showing, in the foreground, with resume ads on.
        listOf("application" to null, "appOpenAd" to null, "currentActivity" to null, "isLoadingAd" to false,
            "isShowingAd" to false, "isInBackground" to false, "isAppResumeEnabled" to true)
            .forEach { (name, value) -> setField(resume, name, value) }
        (getField(resume, "disabledActivities") as MutableSet<*>).clear()
        // Scan results passed between screens in static fields are dropped.
        Common.parsedResult = null
        Common.historyModel = null
        ScanFragment.parsed = null
        ScanGalleryImageActivity.parsed = null
    }

    private fun setStatic(cls: Class<*>, name: String, value: Any?) =
        cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    private fun setField(target: Any, name: String, value: Any?) =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)

    private fun getField(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

    private fun isInstallTime(permission: String) = try {
        // Any protection but dangerous counts as install-time: a normal one such as INTERNET is
        // granted, while CAMERA is not.
        packageManager.getPermissionInfo(permission, 0).protection != PermissionInfo.PROTECTION_DANGEROUS
    } catch (_: PackageManager.NameNotFoundException) {
        // A permission the system does not know is install-time unless listed here, which leaves
        // CAMERA and POST_NOTIFICATIONS for the tests to grant.
        permission !in RUNTIME_PERMISSIONS
    }

    private companion object {
        val RUNTIME_PERMISSIONS = setOf("android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS")
    }
}
