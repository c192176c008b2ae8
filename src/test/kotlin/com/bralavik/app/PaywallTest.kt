/*
 * Covers the premium paywall: its offer text comes from remote config, and a purchase fails
 * without billing, leaving the user unpaid. The splash screen sets or clears the premium flag from
 * active subscriptions and reports it to the OneSignal stub.
 */
package com.bralavik.app

import android.content.Intent
import android.widget.TextView
import com.bralavik.app.ui.premium.PremiumActivity
import com.bralavik.app.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class PaywallTest : AppTest() {
    private fun paywall(): PremiumActivity {
        // An unpaid main screen opens the paywall from bLocation.
        val main = startMain()
        main.click(R.id.bLocation)
        return next(main) as PremiumActivity
    }

    @Test
    fun showsRemoteConfigOfferAndRefusesToSellWithoutBilling() {
        val screen = paywall()
        assertEquals("Go Premium", screen.view<TextView>(R.id.tTitle).text.toString())
        assertEquals("Continue", screen.view<TextView>(R.id.btnText).text.toString())
        // buy_packet names the monthly package: its price fills the template
        assertEquals("$4.99 per month, cancel anytime", screen.view<TextView>(R.id.tPrice).text.toString())

        // With no billing client, Continue only shows the purchase error dialog, and the premium
        // flag stays false.
        screen.click(R.id.bContinue)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.satin_alimda_hata_olustu)))
        assertFalse(prefs.isUserPremium)
    }

    @Test
    fun closeFinishes() {
        val screen = paywall()
        screen.click(R.id.bClose)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun splashTakesPremiumFromActiveSubscriptions() {
        startPaid()
        // startPaid leaves an active subscription; resetting the flag makes the splash screen
        // restore it from that subscription.
        prefs.isUserPremium = false
        ShadowLog.clear()
        start(Intent(app, SplashActivity::class.java))
        assertTrue(prefs.isUserPremium)
        // The OneSignal stub logs a PREMIUM tag set to YES.
        assertTrue(ShadowLog.getLogsForTag("OneSignalStub").any { it.msg.contains("PREMIUM") && it.msg.contains("YES") })
    }

    @Test
    fun splashClearsPremiumWithoutSubscription() {
        // The flag is set by hand with no subscription behind it, so starting the main screen
        // through the splash must clear it.
        prefs.isUserPremium = true
        startMain()
        assertFalse(prefs.isUserPremium)
        assertTrue(ShadowLog.getLogsForTag("OneSignalStub").any { it.msg.contains("PREMIUM") && it.msg.contains("NO") })
    }
}
