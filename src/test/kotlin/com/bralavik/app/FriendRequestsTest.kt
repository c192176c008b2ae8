/*
 * Exercises the request screen opened from the Profile tab: accepting and declining incoming
 * requests, cancelling an outgoing one, and switching between its two tabs. users() must run
 * first, because it starts the paid main screen and sets me and other. request() writes the
 * request on both sides, as a sent request leaves it. requests() opens the screen from a profile
 * row, and tapRow() taps a button on the first row of a list. names and docs read Firestore back
 * after each action.
 */
package com.bralavik.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.acceptFriendsRequest.AcceptFriendsRequestActivity
import com.google.firebase.firestore.Query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class FriendRequestsTest : AppTest() {
    private lateinit var me: GetUser
    private lateinit var other: GetUser

    /**
     * The main screen starts before the users exist; the Profile tab is only opened later by
     * requests(), after sign-in.
     */
    private fun users(): MainActivity {
        val main = startPaid()
        me = addUser("Ayse", "+905551112233")
        other = addUser("Mehmet", "+905554445566")
        signIn(me)
        return main
    }

    private fun sub(of: GetUser, name: String) =
        db.collection("users").document(of.documentID).collection(name)

    /** [from] asked [to] to be friends, as LocationFinderActivity leaves both lists. */
    private fun request(from: GetUser, to: GetUser) {
        sub(from, "outgoing_request").add(to)
        sub(to, "incoming_request").add(from)
        idle()
    }


    /**
     * get() returns a Task, and idle lets it complete before .result is read, since reading the
     * result of an unfinished Task throws.
     */
    private fun names(query: Query): List<String> =
        query.get().also { idle() }.result.documents.map { it.data!!["name"].toString() }

    private fun requests(main: MainActivity, row: Int): AcceptFriendsRequestActivity {
        // The row chosen decides which list the screen opens on: incomingRequst or
        // outGoingRequest.
        tab(main, R.id.bProfile).requireView().findViewById<View>(row)!!.performClick()
        idle()
        return next(main) as AcceptFriendsRequestActivity
    }

    private fun AcceptFriendsRequestActivity.tapRow(list: Int, button: Int) {
        // getChildAt(0) is the first laid-out row, which is the only request each test seeds.
        view<RecyclerView>(list).getChildAt(0).findViewById<View>(button)!!.performClick()
        idle()
    }


    @Test
    fun acceptingAnIncomingRequestMakesBothFriends() {
        val main = users()
        request(other, me)
        val screen = requests(main, R.id.incomingRequst)
        assertEquals(listOf("Mehmet"), texts(screen.view<View>(R.id.recyclerViewIncomingRequest)))

        // Cleared so the push check below sees what the accept tap sent.
        ShadowLog.clear()
        screen.tapRow(R.id.recyclerViewIncomingRequest, R.id.icAccept)

        // After accepting, each side's friends list holds exactly the other user.
        assertEquals(listOf("Mehmet"), names(sub(me, "friends")))
        assertEquals(listOf("Ayse"), names(sub(other, "friends")))
        // The request is gone from both the receiver's incoming list and the sender's outgoing
        // list.
        assertEquals(0, docs(sub(me, "incoming_request")).size)
        assertEquals(0, docs(sub(other, "outgoing_request")).size)
        assertTrue(pushes().contains("push to push-Mehmet: " + app.getString(R.string.friend_request_accepted)))
        assertTrue(screen.view<View>(R.id.incomingRequstNoItem).isShown)
    }

    @Test
    fun decliningAnIncomingRequestDropsItFromBothListsWithoutFriendship() {
        val main = users()
        request(other, me)
        val screen = requests(main, R.id.incomingRequst)
        ShadowLog.clear()
        // icRed declines on the incoming list; the same id cancels on the outgoing list below.
        screen.tapRow(R.id.recyclerViewIncomingRequest, R.id.icRed)

        assertEquals(0, docs(sub(me, "incoming_request")).size)
        assertEquals(0, docs(sub(other, "outgoing_request")).size)
        assertEquals(0, docs(sub(me, "friends")).size)
        assertTrue(pushes().contains("push to push-Mehmet: " + app.getString(R.string.friend_request_declined)))
        assertTrue(screen.view<View>(R.id.incomingRequstNoItem).isShown)
    }

    @Test
    fun cancellingAnOutgoingRequestDropsItFromBothLists() {
        val main = users()
        request(me, other)
        val screen = requests(main, R.id.outGoingRequest)
        assertEquals(listOf("Mehmet"), texts(screen.view<View>(R.id.recyclerViewOutGoingRequest)))
        screen.tapRow(R.id.recyclerViewOutGoingRequest, R.id.icRed)

        assertEquals(0, docs(sub(me, "outgoing_request")).size)
        assertEquals(0, docs(sub(other, "incoming_request")).size)
        assertTrue(screen.view<View>(R.id.outGoingRequestNoItem).isShown)
    }

    @Test
    fun tabsSwitchAndEmptyListsShowTheirNoItemText() {
        val main = users()
        request(me, other)
        val screen = requests(main, R.id.incomingRequst)
        // Only an outgoing request exists, so the incoming tab shows its no-item text; texts of
        // the list's parent covers both the list and that text.
        assertEquals(listOf(app.getString(R.string.gelen_istek_yok)),
            texts(screen.view<View>(R.id.recyclerViewIncomingRequest).parent as View))

        // watermarkDark switches to the outgoing tab and watermarkLight switches back.
        screen.click(R.id.watermarkDark)
        assertEquals(listOf("Mehmet"), texts(screen.view<View>(R.id.recyclerViewOutGoingRequest).parent as View))

        screen.click(R.id.watermarkLight)
        assertEquals(listOf(app.getString(R.string.gelen_istek_yok)),
            texts(screen.view<View>(R.id.recyclerViewIncomingRequest).parent as View))
    }
}
