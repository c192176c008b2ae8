/*
 * Checks the result screen reached by searching a friend's number: the map marker and labels,
 * removing the friend after a confirm, and the message button. friends() writes a friend entry on
 * each side plus two locations for the friend, then signs in the first user. room() adds a shared
 * chat room, and result() runs the search and taps See the result. Every test calls friends()
 * before result(), so the search finds an existing friend; room() is called only where a shared
 * room is wanted.
 */
package com.bralavik.app

import android.widget.TextView
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.chat.ChatActivity
import com.bralavik.app.ui.locationResult.LocationResultActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class FriendLocationTest : AppTest() {
    /**
     * Set by friends(); reading it in a test that skipped friends() throws.
     */
    private lateinit var me: GetUser
    private lateinit var friend: GetUser

    /** Ayse and Mehmet are friends (an entry on each side); Mehmet's last locations are the input. */
    private fun friends() {
        me = addUser("Ayse", "+905551112233")
        friend = addUser("Mehmet", "+905552223344")
        db.collection("users").document(me.documentID).collection("friends").add(friend)
        db.collection("users").document(friend.documentID).collection("friends").add(me)
        val locations = db.collection("users").document(friend.documentID).collection("locations")
        // This location's timestamp (…200) is larger than the next one's (…100), so it is the
        // latest and the only marker the map should get.
        locations.add(GetLocation("Kadikoy", 40.99, 29.03, 1_700_000_200))
        locations.add(GetLocation("Uskudar", 41.02, 29.01, 1_700_000_100))
        idle()
        signIn(me)
    }

    private fun room(): Chat {
        // document() with no path gives a fresh random id, which is reused as the room's
        // documentID so the field and the document id agree.
        val ref = db.collection("rooms").document()
        val room = Chat(documentID = ref.id, members = listOf(me.documentID, friend.documentID))
        ref.set(room)
        idle()
        return room
    }

    /** Home tab -> search the friend -> See the result. */
    private fun result(): LocationResultActivity {
        val finder = search(startPaid(), "555 222 33 44")
        // Cleared so the map stub's log holds only markers added by the result screen.
        ShadowLog.clear()
        finder.click(R.id.bSeeTheResult)
        return next(finder) as LocationResultActivity
    }

    @Test
    fun aFriendsNumberShowsTheLatestLocationOnTheMapWithNameAndPhone() {
        friends()
        val result = result()
        // Exactly one marker at the newest coordinates; the older location is not drawn.
        assertEquals(listOf("addMarker lat/lng: (40.99,29.03)"),
            ShadowLog.getLogsForTag("GoogleMapStub").map { it.msg }.filter { it.startsWith("addMarker") })
        assertEquals("Mehmet", result.view<TextView>(R.id.tVLocationName).text)
        assertEquals("+905552223344", result.view<TextView>(R.id.tvPhoneNumber).text)
    }

    @Test
    fun removeFriendAfterConfirmDeletesBothEntriesAndTheSharedRoom() {
        friends()
        val room = room()
        val result = result()
        result.click(R.id.mCFriendsDelete)
        // The positive button of the confirmation dialog; the friend is removed only after this
        // tap.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.bPositive)!!.performClick()
        idle()
        assertEquals(app.getString(R.string.arkadas_basariyla_silindi), ShadowToast.getTextOfLatestToast())
        assertTrue(result.isFinishing)
        assertEquals(0, docs(db.collection("users").document(me.documentID).collection("friends")).size)
        assertEquals(0, docs(db.collection("users").document(friend.documentID).collection("friends")).size)
        // The room is looked up by its documentID field, which room() set to the document id.
        assertEquals(0, docs(db.collection("rooms").whereEqualTo("documentID", room.documentID)).size)
    }

    @Test
    fun messageOpensTheSharedRoomOrANewChatWhenThereIsNone() {
        friends()
        val result = result()
        // No room exists yet, so the intent opens a new chat: value "0" and the friend serialized
        // as JSON under "user".
        result.click(R.id.sendMessage)
        val newChat = nextIntent(result)
        assertEquals(ChatActivity::class.java.name, newChat.component!!.className)
        assertEquals("0", newChat.getStringExtra("value"))
        assertEquals(friend.documentID, Gson().fromJson(newChat.getStringExtra("user"), GetUser::class.java).documentID)

        // Once a room exists, the same button passes it under "userData"; the comparison relies on
        // Chat's equals after a Gson round trip.
        val room = room()
        result.click(R.id.sendMessage)
        val shared = nextIntent(result)
        assertEquals(room, Gson().fromJson(shared.getStringExtra("userData"), Chat::class.java))
    }

}
