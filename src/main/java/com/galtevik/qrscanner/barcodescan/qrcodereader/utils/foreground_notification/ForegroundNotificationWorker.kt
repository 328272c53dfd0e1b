/*
 * Posts the app's persistent shortcut notification from WorkManager, using NotificationHelper both
 * to check the notification permission and to build the notification. It always posts under one
 * fixed ID, so each run replaces the earlier notification instead of adding another.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.foreground_notification

import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class ForegroundNotificationWorker(mContext: Context, params: WorkerParameters) : Worker(mContext, params) {

    override fun doWork(): Result {
        val mContext = applicationContext
        // When the permission is missing, the run reports failure and posts nothing.
        if (NotificationHelper.checkNotifPerGranted(mContext)) {
            mContext.getSystemService(NotificationManager::class.java).notify(
                NotificationHelper.FOREGROUND_NOTIFICATION_ID,
                NotificationHelper.buildForegroundNotification(mContext)
            )
            return Result.success()
        } else {
            return Result.failure()
        }
    }
}
