package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.NativeFullScreenDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The part of a device that Robolectric leaves to the caller: it starts the activities the app
 * asks for, finishes and resumes them, hands results back, answers permission requests as the
 * user does, and lets the app's clock run. Intents for other apps are only recorded.
 */
class AppHost(
    private val grantPermissions: Boolean = true,
    private val closeFullScreenAds: Boolean = true,
    private val log: (String) -> Unit = {}
) {
    private val app = RuntimeEnvironment.getApplication() as TestApp
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()
    private val forResult = mutableMapOf<Activity, Activity>()
    private val answered = mutableListOf<Any>()
    val askedPermissions = mutableListOf<String>()
    val externalIntents = mutableListOf<Intent>()
    val opened = mutableListOf<String>()

    val top: Activity? get() = stack.lastOrNull()?.first?.get()

    init {
        // a device with a working network (nothing answers on it here)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // and a charged battery (WorkManager reads it for its battery-not-low constraint)
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
        )
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.first?.let { if (!it.get().isFinishing) it.pause().stop() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack += controller to intent
        opened += cls.simpleName
        log("opened ${cls.simpleName}")
        return controller.get()
    }

    fun launcher(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Lets the app run for the given time, on the app's clock, handling what it asks of the host. */
    fun run(millis: Long = 100) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, STEP)))
            Thread.sleep(2)
            left -= STEP
            handle()
        }
    }

    /** Runs until the top activity is of the class, or the time is up; true when it got there. */
    fun runUntil(cls: Class<out Activity>, maxMillis: Long = 60_000): Boolean {
        var waited = 0L
        while (waited < maxMillis) {
            if (cls.isInstance(top)) return true
            run(STEP)
            waited += STEP
        }
        return cls.isInstance(top)
    }

    private fun handle() {
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            val component = intent.component
            if (component != null && component.packageName == app.packageName) {
                val caller = top
                if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                    stack.toList().forEach { (c, _) -> c.get().finish() }
                    finishFinished()
                }
                val started = start(intent)
                if (caller != null && isForResult(caller, intent)) forResult[started] = caller
            } else if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) {
                externalIntents += intent
                log("asked the system: ${intent.action ?: intent}")
            }
        }
        answerPermissions()
        if (closeFullScreenAds) closeFullScreenAd()
        finishFinished()
    }

    private fun isForResult(caller: Activity, intent: Intent): Boolean {
        val shadow = shadowOf(caller)
        var found = false
        while (true) {
            val request = shadow.nextStartedActivityForResult ?: break
            if (request.intent.filterEquals(intent)) found = true
        }
        return found
    }

    private fun finishFinished() {
        var changed = false
        for ((controller, intent) in stack.toList()) {
            val activity = controller.get()
            if (!activity.isFinishing) continue
            stack.removeAll { it.first === controller }
            controller.pause().stop().destroy()
            log("finished ${activity.javaClass.simpleName}")
            forResult.remove(activity)?.let { caller ->
                val shadow = shadowOf(activity)
                shadowOf(caller).receiveResult(intent, shadow.resultCode, shadow.resultIntent)
            }
            changed = true
        }
        if (changed) stack.lastOrNull()?.first?.let { if (!it.get().isFinishing) it.start().resume() }
    }

    private fun answerPermissions() {
        val activity = top ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (answered.any { it === request }) return
        answered += request
        askedPermissions += request.requestedPermissions
        if (grantPermissions) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grantPermissions) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        log("answered ${request.requestedPermissions.joinToString()}: ${if (grantPermissions) "allow" else "deny"}")
        // as the system's answer does, the request is over, so the activity may ask again
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }
            .set(activity, false)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result }
        )
    }

    /** As the user does: closes a shown full-screen native ad once its close button shows. */
    private fun closeFullScreenAd() {
        val dialog = ShadowDialog.getLatestDialog() as? NativeFullScreenDialog ?: return
        if (!dialog.isShowing) return
        val close = dialog.findViewById<View>(R.id.ivClose) ?: return
        if (close.visibility == View.VISIBLE) {
            log("closed the full-screen ad")
            close.performClick()
        }
    }

    private companion object {
        const val STEP = 100L
    }
}
