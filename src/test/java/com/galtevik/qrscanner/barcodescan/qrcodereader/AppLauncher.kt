package com.galtevik.qrscanner.barcodescan.qrcodereader

import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.LanguageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * Starts the app here, with Robolectric as its host: the launcher activity of the manifest, under
 * the real MyApplication, runs the app's own flow and prints each screen it opens. A fresh install
 * goes from the splash to the language screen, where this stops.
 * Its name does not end in Test, so Surefire leaves it to the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val host = AppHost(log = { println("[app] $it") })
        host.launcher()
        assertTrue("the language screen did not open", host.runUntil(LanguageActivity::class.java, 120_000))
        println("[app] reached the language screen")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
