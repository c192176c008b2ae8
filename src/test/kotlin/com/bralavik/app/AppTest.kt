/*
 * Base for the Robolectric tests, with helpers that seed users, sign in through Prefs, walk from
 * the splash to MainActivity and buy premium. Other helpers read back documents, log lines and
 * started intents. Tests build state with addUser and signIn first, then call startMain or
 * startPaid, since the screens read Prefs and the database when they open.
 */
package com.bralavik.app

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.premium.PremiumActivity
import com.bralavik.app.ui.splash.SplashActivity
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.remoteConfig.FirebaseUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** What the job tests share: the real App, a fresh database stand-in each test, and the start. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: App = ApplicationProvider.getApplicationContext()
    val prefs = Prefs(app)
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    @After
    fun unpaid() {
        // Reset after every test so a paid state set by startPaid doesn't carry into the next
        // test.
        Purchases.simulatedPaid = false
    }

    /** A registered user in the database stand-in, as registration leaves users/{id}. */
    fun addUser(name: String, phone: String): GetUser {
        val ref = db.collection("users").document()
        // The uid and push token are built from the name, so a push to this user shows up in
        // pushes() as "push-<name>".
        val user = GetUser(ref.id, "", name, phone, "uid-$name", "push-$name")
        ref.set(user)
        // Lets the write finish so screens opened next see the user.
        idle()
        return user
    }

    /** The documents [query] finds in the database stand-in now. */
    fun docs(query: Query): List<DocumentSnapshot> = query.get().also { idle() }.result.documents

    /** The pushes sent so far, as the push stand-in logs them. */
    fun pushes(): List<String> = ShadowLog.getLogsForTag("OneSignalStub").map { it.msg }

    /** This install signed in as [user], as login leaves Prefs. */
    fun signIn(user: GetUser) {
        prefs.documentID = user.documentID
        prefs.phoneNumber = user.phone
        prefs.userData = user
    }

    /** Starts the app past onboarding, through the splash, and returns the main screen. */
    fun startMain(): MainActivity {
        prefs.isOnboardingFinish = true
        val splash = start(Intent(app, SplashActivity::class.java))
        // The splash loads the remote config on a background thread while its 3 s pass.
        idleUntil { FirebaseUtils.config != null }
        idle(3)
        return next(splash) as MainActivity
    }

    /**
     * Starts the app and buys premium on the paywall that a gated tab opens; the billing
     * stand-in answers paid only because this test's own call says so.
     */
    fun startPaid(): MainActivity {
        val main = startMain()
        Purchases.simulatedPaid = true
        main.click(R.id.bChat)
        val premium = next(main) as PremiumActivity
        premium.click(R.id.bContinue)
        // Buying finishes the paywall; the test fails here if the purchase wasn't accepted.
        assertEquals(true, premium.isFinishing)
        return main
    }

    /** The page that tapping [tab] on [main] shows. */
    fun tab(main: MainActivity, tab: Int): androidx.fragment.app.Fragment {
        main.click(tab)
        val pager = main.view<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)
        // Matches the tag FragmentStateAdapter gives pages, "f" plus the item id, taken here as
        // the position.
        return main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
    }

    /**
     * Removes the intent from the shadow's queue, so a second call returns the one started after
     * it.
     */
    fun nextIntent(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity
}
