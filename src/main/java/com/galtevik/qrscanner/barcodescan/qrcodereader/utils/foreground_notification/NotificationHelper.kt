/*
 * Builds, posts and schedules the app's persistent shortcut notification. pushNotifForeground
 * enqueues ForegroundNotificationWorker as unique periodic work. Each run of that worker calls
 * buildForegroundNotification, which first makes sure the channel exists. It then creates
 * collapsed and expanded custom layouts whose Scan, Generate and History buttons open
 * SplashActivity with different actions. checkNotifPerGranted guards both the scheduling and each
 * post.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.foreground_notification

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.SplashActivity
import java.util.concurrent.TimeUnit

object NotificationHelper {

    /**
     * Passed both when the channel is created and to the notification builder; the two uses must
     * match or the notification will not show on a channel.
     */
    private const val FOREGROUND_NOTIFICATION_CHANNEL_ID = 
        "com.galtevik.qrscanner.barcodescan.qrcodereader.foreground_notification_channel_id"

    /**
     * Fixed ID, so repeated posts replace one notification rather than stacking.
     */
    const val FOREGROUND_NOTIFICATION_ID = 999

    /**
     * Returns early without scheduling if notifications cannot be posted, so no worker is queued
     * that would only fail.
     */
    fun pushNotifForeground(mContext: Context) {
        if (!checkNotifPerGranted(mContext)) return

        try {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build()

            // Fifteen minutes is the shortest period WorkManager allows for periodic work. Runs
            // are skipped while the battery or storage is low.
            val foregroundNotificationWorker =
                PeriodicWorkRequest.Builder(ForegroundNotificationWorker::class.java, 15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()

            // REPLACE cancels any schedule already queued under this unique name, so calling this
            // again restarts the period instead of adding a second job.
            WorkManager.getInstance(mContext).enqueueUniquePeriodicWork(
                "ForegroundNotificationWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                foregroundNotificationWorker
            )
        } catch (e : Exception) {
            Log.e("TAG", "pushNotifForeground: ${e.javaClass} ${e.message}", )
        }
    }

    /**
     * Every button intent copies baseIntent, so all of them carry the new-task and clear-task
     * flags and the foreground-notification extra, and differ only in action.
     */
    fun buildForegroundNotification(mContext: Context): Notification {
        // Runs on every build. Creating a channel that already exists with the same ID updates its
        // name and description but keeps its importance.
        createNotificationChannel(mContext, FOREGROUND_NOTIFICATION_CHANNEL_ID)

        val collapsedView = RemoteViews(mContext.packageName, R.layout.layout_foreground_notification)
        val expandedView = RemoteViews(mContext.packageName, R.layout.layout_big_foreground_notification)

        val baseIntent = Intent(mContext, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("is_from_foreground_notification", true)
        }

        val scanIntent = Intent(baseIntent).apply {
            action = "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action"
        }
        // Request codes 1, 2 and 3, together with the different actions, keep the three
        // PendingIntents apart. FLAG_UPDATE_CURRENT refreshes the extras of a matching one that
        // already exists, and FLAG_IMMUTABLE stops the receiver from changing the intent.
        val scanPendingIntent = PendingIntent.getActivity(
            mContext, 1, scanIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val generateIntent = Intent(baseIntent).apply {
            action = "com.galtevik.qrscanner.barcodescan.qrcodereader.create_action"
        }
        val generatePendingIntent = PendingIntent.getActivity(
            mContext, 2, generateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val historyIntent = Intent(baseIntent).apply {
            action = "com.galtevik.qrscanner.barcodescan.qrcodereader.history_action"
        }
        val historyPendingIntent = PendingIntent.getActivity(
            mContext, 3, historyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Both layouts wire the same button IDs, so the buttons work whether the notification is
        // collapsed or expanded.
        collapsedView.setOnClickPendingIntent(R.id.btnScan, scanPendingIntent)
        collapsedView.setOnClickPendingIntent(R.id.btnGenerate, generatePendingIntent)
        collapsedView.setOnClickPendingIntent(R.id.btnHistory, historyPendingIntent)

        expandedView.setOnClickPendingIntent(R.id.btnScan, scanPendingIntent)
        expandedView.setOnClickPendingIntent(R.id.btnGenerate, generatePendingIntent)
        expandedView.setOnClickPendingIntent(R.id.btnHistory, historyPendingIntent)

        // Marked ongoing so the user cannot swipe it away, and silent so reposting it every period
        // makes no sound or vibration.
        return NotificationCompat.Builder(mContext, FOREGROUND_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notif)
            .setCustomContentView(collapsedView)
            .setCustomBigContentView(expandedView)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(true)
            .setSilent(true)
            .build()
    }

    /**
     * IMPORTANCE_LOW is the default, so the channel shows notifications without sound unless a
     * caller passes another level.
     */
    private fun createNotificationChannel(mContext: Context, channelId: String, importance: Int = NotificationManager.IMPORTANCE_LOW) {
        val appName = mContext.getString(R.string.app_name)
        val channelDescription = "$appName's channel"

        NotificationChannel(channelId, appName, importance).apply {
            description = channelDescription
        }.also { channel ->
            mContext.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    /**
     * The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU). On older
     * versions it is treated as granted.
     */
    fun checkNotifPerGranted(mContext: Context) =
        if (SDK_INT >= TIRAMISU) (mContext.checkSelfPermission(POST_NOTIFICATIONS) == PERMISSION_GRANTED)
        else true
}
