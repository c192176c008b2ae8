/*
 * Walks the onboarding pages reached from the splash screen and checks their titles in order. It
 * also checks that the final Continue records completion and opens the main screen, and that the
 * clickable words in the legal text open the browser.
 */
package com.bralavik.app

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.bralavik.app.ui.onBoarding.OnBoardingActivity
import com.bralavik.app.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OnboardingTest : AppTest() {
    private fun onboarding(): OnBoardingActivity {
        val splash = start(Intent(app, SplashActivity::class.java))
        // The splash screen moves on only after some idling, which is why idle(3) is needed here.
        idle(3)
        return next(splash) as OnBoardingActivity
    }

    @Test
    fun continueWalksThreePagesThenOpensMainAndRemembersIt() {
        val screen = onboarding()
        val titles = mutableListOf(screen.view<TextView>(R.id.tTitle).text.toString())
        // Two presses show pages two and three; the third press below finishes onboarding.
        repeat(2) {
            screen.click(R.id.bContinue)
            titles += screen.view<TextView>(R.id.tTitle).text.toString()
        }
        assertEquals(
            listOf(R.string.gercek_zamanli_konum_bul, R.string.anlik_konum_bildirimleri, R.string.konum_gecmisini_gor)
                .map { app.getString(it) }, titles
        )
        // The completion flag stays false until the last Continue.
        assertFalse(prefs.isOnboardingFinish)

        screen.click(R.id.bContinue)
        assertTrue(prefs.isOnboardingFinish)
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java, next(screen).javaClass)
    }

    @Test
    fun privacyAndEulaWordsOpenTheBrowser() {
        val screen = onboarding()
        val text = screen.view<TextView>(R.id.textView)
        // The clickable spans are returned in text order, and each click must start an ACTION_VIEW
        // intent.
        val words = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val urls = words.map {
            it.onClick(text)
            shadowOf(screen).nextStartedActivity.let { intent ->
                assertEquals(Intent.ACTION_VIEW, intent.action)
                intent.dataString
            }
        }
        assertEquals(listOf("https://app.example/privacy.html", "https://app.example/eula.html"), urls)
    }
}
