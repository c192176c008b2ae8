/*
 * Checks the splash's timing and routing. With onboarding not finished, the splash must still be
 * open at 2 s and finished by 3 s, then open OnBoardingActivity. With Prefs.isOnboardingFinish
 * set, it opens MainActivity instead.
 */
package com.bralavik.app

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.bralavik.app.ui.onBoarding.OnBoardingActivity
import com.bralavik.app.ui.splash.SplashActivity
import com.bralavik.app.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun launch() = start(Intent(app, SplashActivity::class.java))

    @Test
    fun firstStartShowsOnboardingAfterTheSplash() {
        val splash = launch()
        // Two seconds and then one more bracket the splash delay: not finished at 2 s, finished by
        // 3 s.
        idle(2)
        assertFalse(splash.isFinishing)
        idle(1)
        assertTrue(splash.isFinishing)
        assertEquals(OnBoardingActivity::class.java, next(splash).javaClass)
    }

    @Test
    fun finishedOnboardingGoesStraightToMain() {
        // Written before launch so that the splash sees it when it decides where to go.
        Prefs(app).isOnboardingFinish = true
        val splash = launch()
        idle(3)
        assertEquals(MainActivity::class.java, next(splash).javaClass)
    }
}
