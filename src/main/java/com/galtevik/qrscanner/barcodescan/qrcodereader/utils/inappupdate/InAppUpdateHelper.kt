package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.inappupdate

import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Offers a flexible in-app update from Google Play. Once it has downloaded, onDownloaded runs and
 * the app restarts into it 5 seconds later. onCheckFinished runs after every check, whether an
 * update was found or not, and when the check fails.
 * Built while the activity is constructed, since it registers an activity result launcher.
 */
class InAppUpdateHelper(
    private val activity: AppCompatActivity,
    private val onDownloaded: () -> Unit,
    private val onCheckFinished: () -> Unit
) {
    /** Made on first use: while the activity is constructed it has no context yet. */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }
    private val updateLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    private val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onDownloaded()
            Handler(Looper.getMainLooper()).postDelayed({ appUpdateManager.completeUpdate() }, RESTART_DELAY_MILLIS)
        }
    }

    fun checkForAppUpdates() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    appUpdateManager.registerListener(installListener)
                    appUpdateManager.startUpdateFlowForResult(
                        info, updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                    )
                }
                onCheckFinished()
            }
            .addOnFailureListener { onCheckFinished() }
    }

    private companion object {
        const val RESTART_DELAY_MILLIS = 5000L
    }
}
