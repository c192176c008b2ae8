/*
 * Drives a phone-number search from the Home tab under Robolectric and checks the three answers
 * the finder screen can give. A user with no account is sent through registration before the
 * search answers. A number nobody holds turns the button into an invite share, and a registered
 * user who is not a friend gets a friend request. The top-level extensions tapGetLocation and
 * search are also used by the other test classes in this package, and search builds on
 * tapGetLocation. Tests seed users with addUser and read Firestore back with docs to check what
 * each tap wrote.
 */
package com.bralavik.app

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.countryCode.CountryCodeActivity
import com.bralavik.app.ui.locationFinder.LocationFinderActivity
import com.google.firebase.firestore.DocumentSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class FindPersonTest : AppTest() {

    @Test
    fun withoutAnAccountTheFormOpensAndAfterRegisteringTheSearchFindsTheStranger() {
        // The other user is stored before the search so the number can match someone, while the
        // searcher has no account yet.
        addUser("Mehmet", "+905552223344")
        val main = startMain()
        tapGetLocation(main, "555 222 33 44")

        // Get location without an account leads into registration: the searcher's own name and
        // number are entered here, and the SMS code is confirmed before searching again.
        val verify = continueAs(main, "Ayse", "555 111 22 33")
        enterCode(verify, smsCode())
        // Only the national part is typed; tapGetLocation sets the country to +90 first.
        val finder = search(next(verify) as MainActivity, "555 222 33 44")
        assertEquals(app.getString(R.string.arkadas_degilsiniz), finder.view<TextView>(R.id.tTitle).text)
        assertTrue(finder.view<TextView>(R.id.bSendFriendsRequest).isShown)
    }

    @Test
    fun nobodyHasTheNumberSoTheButtonSharesAnInvite() {
        signIn(addUser("Ayse", "+905551112233"))
        // No added user holds this number, so the finder reports that nobody was found.
        val finder = search(startMain(), "555 000 00 00")
        assertEquals(app.getString(R.string.kisi_bulunamadi), finder.view<TextView>(R.id.tTitle).text)
        assertEquals(app.getString(R.string.davet_gonder), finder.view<TextView>(R.id.bSendFriendsRequest).text)

        finder.click(R.id.bSendFriendsRequest)
        val chooser = nextIntent(finder)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated on newer APIs, so the suppression
        // keeps this typed call quiet.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the start of the shared text is fixed; whatever follows the try-the-app string is
        // not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.locatoriayi_deneyin)))
    }

    @Test
    fun aRegisteredStrangerGetsOneRequestOnEachSideAPushAndThenThePendingState() {
        val me = addUser("Ayse", "+905551112233")
        val other = addUser("Mehmet", "+905552223344")
        signIn(me)
        val main = startPaid()
        val finder = search(main, "555 222 33 44")
        assertEquals(app.getString(R.string.arkadas_degilsiniz), finder.view<TextView>(R.id.tTitle).text)
        assertEquals(app.getString(R.string.arkadaslik_istegi_gonder), finder.view<TextView>(R.id.bSendFriendsRequest).text)

        // The log is cleared so pushes() holds only what this click produced, which is why exactly
        // one entry is expected.
        ShadowLog.clear()
        finder.click(R.id.bSendFriendsRequest)
        // Exactly one outgoing entry, which holds the other user's documentID, so a single click
        // writes no duplicates.
        assertEquals(listOf(other.documentID), docs(me, "outgoing_request").map { it.data!!["documentID"] })
        val incoming = docs(other, "incoming_request")
        assertEquals(listOf(me.documentID), incoming.map { it.data!!["documentID"] })
        // The incoming entry also carries the sender's name, so the receiver can see who asked.
        assertEquals("Ayse", incoming[0].data!!["name"])
        assertEquals(listOf("push to push-Mehmet: " + app.getString(R.string.friend_send_request)),
            pushes())
        assertPending(finder)

        // The finder is left and the same number is searched again: a fresh finder must still show
        // the pending state, read back from what is stored.
        finder.click(R.id.bCallAnotherPerson)
        assertPending(search(main, "555 222 33 44"))
    }

    /**
     * The pending state is the not-yet-friends title with the send button hidden, so no second
     * request can be started from here.
     */
    private fun assertPending(finder: LocationFinderActivity) {
        assertEquals(app.getString(R.string.henuz_arkadas_degilsiniz), finder.view<TextView>(R.id.tTitle).text)
        assertFalse(finder.view<TextView>(R.id.bSendFriendsRequest).isShown)
    }

    /**
     * Reads one of the user's subcollections under users/<documentID>.
     */
    private fun docs(user: GetUser, collection: String): List<DocumentSnapshot> {
        return docs(db.collection("users").document(user.documentID).collection(collection))
    }
}

/** On the Home tab: picks Turkey in the country picker, types [number], taps Get location. */
fun AppTest.tapGetLocation(main: MainActivity, number: String) {
    val home = tab(main, R.id.bMap).requireView()
    // Opens the country picker; idle lets the click start it, so nextIntent can take the intent it
    // started.
    home.findViewById<android.view.View>(R.id.bSelectedCountry)!!.performClick()
    idle()
    val pick = nextIntent(main)
    // The picker is started by hand from that intent, because Robolectric does not launch the next
    // activity on its own.
    val picker = start(pick) as CountryCodeActivity
    picker.view<EditText>(R.id.etSearch).setText("Turkey")
    idle()
    // After the list is filtered to "Turkey", the first row is the pick, and the assert below
    // confirms that it gives +90.
    picker.view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    // Hands the picker's result code and intent back to the main screen, as if the picker had
    // finished for this request.
    shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    idle()
    assertEquals("+90", home.findViewById<TextView>(R.id.tphoneCountryCode)!!.text)

    home.findViewById<EditText>(R.id.etPhoneNumber)!!.setText(number)
    home.findViewById<android.view.View>(R.id.bGetLocation)!!.performClick()
    idle()
}

/** Searches [number] from the Home tab; returns the finder screen once it has its answer. */
fun AppTest.search(main: MainActivity, number: String): LocationFinderActivity {
    tapGetLocation(main, number)
    val finder = next(main) as LocationFinderActivity
    // The finder gets more idling than a tap does, so its lookups have answered before it is
    // returned for asserts.
    idle(4)
    return finder
}
