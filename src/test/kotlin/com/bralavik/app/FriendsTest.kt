/*
 * Covers the friends list and the detail sheet it opens: showing a friend, passing the friend's
 * latest location to the result screen, opening a chat, surviving recreation, and removing the
 * friend. befriended() starts the paid main screen, adds two users, signs in the first and writes
 * a friend entry on each side. openFrom() reaches the list either from the Profile row or from the
 * Chat tab's add-message button. detail() taps the first row and returns the newest sheet, and
 * room() writes a shared room holding one message.
 */
package com.bralavik.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.chat.ChatActivity
import com.bralavik.app.ui.dialog.FriendsDetailDialog
import com.bralavik.app.ui.friendsList.FriendsListActivity
import com.bralavik.app.ui.locationResult.LocationResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FriendsTest : AppTest() {
    private lateinit var me: GetUser
    private lateinit var friend: GetUser

    /** Paid, signed in, and friends on both sides, as accepting a request leaves them. */
    private fun befriended(): MainActivity {
        // The main screen is started before the users are added, as in the other request and
        // friend tests.
        val main = startPaid()
        me = addUser("Ayse", "+905551112233")
        friend = addUser("Mehmet", "+905554445566")
        signIn(me)
        // Each side stores the other's full user object, as accepting a request leaves them.
        friends(me).add(friend)
        friends(friend).add(me)
        idle()
        return main
    }

    private fun friends(of: GetUser) = db.collection("users").document(of.documentID).collection("friends")

    private fun openFrom(main: MainActivity, tab: Int, button: Int): FriendsListActivity {
        tab(main, tab).requireView().findViewById<View>(button)!!.performClick()
        idle()
        return next(main) as FriendsListActivity
    }

    private fun detail(list: FriendsListActivity): FriendsDetailDialog {
        list.view<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        idle()
        // last() picks the sheet just opened, since earlier sheets from the same test can still be
        // in the fragment manager.
        return list.supportFragmentManager.fragments.filterIsInstance<FriendsDetailDialog>().last()
    }

    private fun room(): String {
        val ref = db.collection("rooms").document()
        // The room is written as a plain map: config holds both full users and members holds both
        // ids.
        ref.set(hashMapOf("config" to listOf(me, friend), "documentID" to ref.id,
            "members" to listOf(me.documentID, friend.documentID)))
        ref.collection("messages").add(hashMapOf("text" to "merhaba", "type" to 1))
        idle()
        return ref.id
    }

    @Test
    fun listsFriendsAndOpensTheLatestLocationOfOne() {
        val list = openFrom(befriended(), R.id.bProfile, R.id.lFriendsList)
        assertEquals(listOf("Mehmet", "+905554445566"), texts(list.view<View>(R.id.recyclerView)))

        val locations = db.collection("users").document(friend.documentID).collection("locations")
        locations.add(GetLocation("Eski", 40.0, 29.0, 1000))
        // Timestamp 2000 beats 1000, so this entry is the latest location and the one expected in
        // the intent extras.
        locations.add(GetLocation("Kadikoy", 40.99, 29.03, 2000))
        idle()
        val sheet = detail(list)
        // Only the first two texts of the sheet are the friend's name and number.
        assertEquals(listOf("Mehmet", "+905554445566"), texts(sheet.requireView()).take(2))
        sheet.requireView().findViewById<View>(R.id.bGetLocation)!!.performClick()
        idle()

        val result = nextIntent(list)
        assertEquals(LocationResultActivity::class.java.name, result.component!!.className)
        assertEquals(friend.documentID, result.getStringExtra("userId"))
        assertEquals("Kadikoy", result.getStringExtra("locationFriendPlaceName"))
        // A delta of 0.0 requires the coordinates to pass through unchanged.
        assertEquals(40.99, result.getDoubleExtra("locationFriendLatitude", 0.0), 0.0)
        assertEquals(29.03, result.getDoubleExtra("locationFriendLongitude", 0.0), 0.0)
    }

    @Test
    fun sendMessageOpensTheSharedRoomElseANewChat() {
        val main = befriended()
        val list = openFrom(main, R.id.bChat, R.id.bAddMessage)
        // A sheet closed before the rooms come back opens nothing.
        detail(list).requireView().run {
            findViewById<View>(R.id.bSendMessage)!!.performClick()
            findViewById<View>(R.id.bDismisDialog)!!.performClick()
        }
        idle()
        // Whatever was started last must not be a chat screen.
        assertTrue(nextIntent(list).component?.className != ChatActivity::class.java.name)

        // A second sheet with no room and no dismissal opens a new chat, marked by value "0".
        detail(list).requireView().findViewById<View>(R.id.bSendMessage)!!.performClick()
        idle()
        val newChat = nextIntent(list)
        assertEquals(ChatActivity::class.java.name, newChat.component!!.className)
        assertEquals("0", newChat.getStringExtra("value"))
        assertTrue(newChat.getStringExtra("user")!!.contains(friend.documentID))

        val id = room()
        // Now that a room exists, the sheet passes it as userData, which contains the room's id.
        detail(list).requireView().findViewById<View>(R.id.bSendMessage)!!.performClick()
        idle()
        val shared = nextIntent(list)
        assertEquals(ChatActivity::class.java.name, shared.component!!.className)
        assertTrue(shared.getStringExtra("userData")!!.contains(id))
    }

    @Test
    fun theSheetShowsTheSameFriendWhenTheSystemRecreatesTheScreen() {
        val list = openFrom(befriended(), R.id.bProfile, R.id.lFriendsList)
        detail(list)

        // After recreation exactly one sheet must exist, with the same friend restored, not a
        // duplicate or an empty sheet.
        val again = restored(list) as FriendsListActivity
        val sheet = again.supportFragmentManager.fragments.filterIsInstance<FriendsDetailDialog>().single()
        assertEquals(listOf("Mehmet", "+905554445566"), texts(sheet.requireView()).take(2))
    }

    @Test
    fun removeFriendAfterConfirmDropsBothSidesAndTheSharedRoom() {
        val list = openFrom(befriended(), R.id.bProfile, R.id.lFriendsList)
        val id = room()
        detail(list).requireView().findViewById<View>(R.id.bFriendsRemoved)!!.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bPositive)!!.performClick()
        idle()

        assertEquals(app.getString(R.string.arkadas_basariyla_silindi), ShadowToast.getTextOfLatestToast())
        assertEquals(0, docs(friends(me)).size)
        assertEquals(0, docs(friends(friend)).size)
        // A deleted document reads back with null data.
        assertEquals(null, db.collection("rooms").document(id).get().also { idle() }.result.data)
        // Firestore does not delete subcollections along with their parent, so the messages must
        // have been removed separately.
        assertEquals(0, docs(db.collection("rooms").document(id).collection("messages")).size)
    }
}
