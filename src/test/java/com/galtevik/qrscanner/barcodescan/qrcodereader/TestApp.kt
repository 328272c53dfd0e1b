package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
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
        val installTime = info.requestedPermissions.orEmpty().filter { isInstallTime(it) }
        shadowOf(this).grantPermissions(*installTime.toTypedArray())
        for (provider in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider)
                .attachInfo(this, provider)
        }
        super.onCreate()
    }

    private fun isInstallTime(permission: String) = try {
        packageManager.getPermissionInfo(permission, 0).protection != PermissionInfo.PROTECTION_DANGEROUS
    } catch (_: PackageManager.NameNotFoundException) {
        permission !in RUNTIME_PERMISSIONS
    }

    private companion object {
        val RUNTIME_PERMISSIONS = setOf("android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS")
    }
}
