/*
 * Asserts nothing, so it fails only on a crash or when no next screen was started; the printed
 * screen name and texts are meant to be read by hand.
 */
package com.bralavik.app

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.bralavik.app.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a user would (README: "Start the app"): the launcher activity with the real
 * App, the splash's course (subscription check, remote config, 3 s), then prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val splash = start(Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java))
        // idle(3) moves the clock past the splash's 3 s wait before next() looks for the started
        // activity.
        idle(3)
        val screen = next(splash)
        println("Screen: ${screen.javaClass.simpleName}")
        texts(screen).forEach { println("  $it") }
    }
}
