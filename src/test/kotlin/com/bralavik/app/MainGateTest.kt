/*
 * Checks the main screen's tab gate: an unpaid user is sent to the paywall from gated tabs, while
 * Home stays free. A paid user without an account gets the registration dialog, and once signed in
 * gets the chat page and its active icon.
 */
package com.bralavik.app

import android.widget.ImageView
import android.widget.TextView
import com.bralavik.app.ui.dialog.CompliteInformationDialog
import com.bralavik.app.ui.home.HomeFragment
import com.bralavik.app.ui.home.MessageFragment
import com.bralavik.app.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainGateTest : AppTest() {
    @Test
    fun unpaidUserGetsThePaywallOnGatedTabsButHomeIsFree() {
        val main = startMain()
        assertTrue(tab(main, R.id.bMap) is HomeFragment)
        tab(main, R.id.bProfile)
        // Tapping Profile while unpaid starts PremiumActivity, and the selected tab stays Home.
        assertEquals(PremiumActivity::class.java.name, nextIntent(main).component!!.className)
        assertTrue(tab(main, R.id.bMap) is HomeFragment)
    }

    @Test
    fun paidUserWithoutAccountGetsRegistrationThenWithAccountThePage() {
        val main = startPaid()
        assertTrue(prefs.isUserPremium)
        tab(main, R.id.bChat)
        assertTrue(main.supportFragmentManager.fragments.any { it is CompliteInformationDialog })

        signIn(addUser("Ayse", "+905551112233"))
        val page = tab(main, R.id.bChat)
        assertTrue(page is MessageFragment)
        // createdFromResId reveals which drawable was set as the chat icon's background.
        val chatIcon = shadowOf(main.view<ImageView>(R.id.iChat).background).createdFromResId
        assertEquals(R.drawable.ic_message_active, chatIcon)
    }
}
