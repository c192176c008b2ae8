/*
 * Drives the chat screens end to end against the database. Helpers write rooms and messages in
 * their stored shape and read rows back from the RecyclerViews. Another helper shares a location
 * after setting up permissions, the last known location and the geocoder's answer. Each test signs
 * in Ayse, writes any rooms, then opens the Messages tab or ChatActivity through startPaid. It
 * then checks both the screen and the stored documents, including the pushes sent to the other
 * member.
 */
package com.bralavik.app

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.firebase.repository.SendLocation
import com.bralavik.app.firebase.repository.SendMessage
import com.bralavik.app.ui.chat.ChatActivity
import com.bralavik.app.ui.chat.ChatAdapter
import com.bralavik.app.ui.dialog.DialogShareLocation
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.friendsList.FriendsListActivity
import com.bralavik.app.ui.home.MessageFragment
import com.bralavik.app.ui.home.viewModels.LocationViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Jobs 13 (Messages tab) and 14 (ChatActivity), for a registered, paid user; a tall screen shows whole chats. */
@Config(qualifiers = "h1000dp")
class ChatTest : AppTest() {
    /**
     * JUnit builds a new instance per test, so each test starts with its own two users.
     */
    private val me = addUser("Ayse", "+905551112233")
    private val bora = addUser("Bora", "+905552223344")

    /**
     * A type-1 text message sent by from at time seconds; the remaining arguments are left empty.
     */
    private fun text(from: GetUser, text: String, time: Long) =
        SendMessage(emptyList(), from.documentID, listOf(from.documentID), text, 1, time, "")

    /** rooms/{id} as the app writes it, with [messages] in its messages sub-collection. */
    private fun room(a: GetUser, b: GetUser, vararg messages: HashMap<String, Any>): String {
        val ref = db.collection("rooms").document()
        // recent_message copies the last vararg message, so the room list shows that one.
        ref.set(
            hashMapOf(
                "config" to listOf(a, b), "documentID" to ref.id,
                "members" to listOf(a.documentID, b.documentID), "recent_message" to messages.last()
            )
        )
        // Messages go into the room's sub-collection in vararg order, each under a new id.
        messages.forEach { ref.collection("messages").document().set(it) }
        idle()
        return ref.id
    }

    /**
     * Formats epoch seconds as HH:mm at the local offset of that instant, the same way the rows
     * show times; 2000 is 00:33 in UTC.
     */
    private fun hour(time: Long) = LocalDateTime.ofEpochSecond(
        time, 0, ZoneId.systemDefault().rules.getOffset(Instant.ofEpochSecond(time))
    ).format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))

    /**
     * Only children laid out on screen, which is why the tall screen qualifier is set.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Reads each row's tMessage text; location rows show their address there.
     */
    private fun chatRows(chat: Activity) = rows(chat.view(R.id.rvChatList)).map {
        it.findViewById<TextView>(R.id.tMessage)!!.text.toString()
    }

    /**
     * LeftMessageVH marks messages from the other member and RightMessageVH Ayse's own, as the
     * history test checks.
     */
    private fun holders(chat: Activity) = chat.view<RecyclerView>(R.id.rvChatList).let { list ->
        rows(list).map { list.getChildViewHolder(it).javaClass.simpleName }
    }

    private fun rooms() = docs(db.collection("rooms"))

    /**
     * Sorted by timestamp, so last() is the newest message.
     */
    private fun messages(room: String) = docs(
        db.collection("rooms").document(room).collection("messages").orderBy("timestamp", Query.Direction.ASCENDING)
    ).map { it.data!! }

    private fun openChat(main: MainActivity, name: String): ChatActivity {
        val page = tab(main, R.id.bChat) as MessageFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Picks the row whose texts include the name and takes the ChatActivity it starts.
        rows(list).first { texts(it).contains(name) }.performClick()
        return next(main) as ChatActivity
    }

    @Test
    fun messagesTabListsChatsOpensOneDeletesOneAndStartsOne() {
        val cem = addUser("Cem", "+905553334455")
        signIn(me)
        // Ayse sent the last message here, so this row's summary is "Merhaba".
        val withBora = room(me, bora, text(bora, "Selam", 1000), text(me, "Merhaba", 2000))
        // A room holding only a type-2 location message from Cem at 3000.
        val withCem = room(cem, me, SendLocation(
            emptyList(), "", SendLocation.Location("Kadikoy", 41.0, 29.0, 3000), listOf(cem.documentID),
            cem.documentID, "", 2, 3000
        ))
        val main = startPaid()
        val page = tab(main, R.id.bChat) as MessageFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.lEmptyData)!!.visibility)
        // Compared as a set so row order doesn't matter; the location row shows "Konumum" rather
        // than its address.
        assertEquals(
            setOf(listOf("Bora", "Merhaba", hour(2000)), listOf("Cem", "Konumum", hour(3000))),
            rows(list).map { texts(it) }.toSet()
        )

        rows(list).first { texts(it).contains("Bora") }.performClick()
        val open = nextIntent(main)
        assertEquals(ChatActivity::class.java.name, open.component!!.className)
        // The open intent carries the room id in its "userData" extra.
        assertTrue(open.getStringExtra("userData")!!.contains(withBora))

        // A long press selects the row; the delete button then asks through TwoActionDialog.
        rows(list).first { texts(it).contains("Bora") }.performLongClick()
        idle()
        main.click(R.id.bDeleteMessages)
        val confirm = ShadowDialog.getLatestDialog() as TwoActionDialog
        confirm.findViewById<View>(R.id.bPositive)!!.performClick()
        idle()
        assertEquals(listOf(withCem), rooms().map { it.id })
        // Deleting a room also empties its messages sub-collection.
        assertEquals(emptyList<Any>(), messages(withBora))
        // The list drops the deleted row without reopening the tab.
        assertEquals(listOf(listOf("Cem", "Konumum", hour(3000))), rows(list).map { texts(it) })

        main.click(R.id.bAddMessage)
        // The add button starts a new chat from the friends list.
        assertEquals(FriendsListActivity::class.java.name, nextIntent(main).component!!.className)
    }

    @Test
    fun noChatsShowTheEmptyView() {
        signIn(me)
        val page = tab(startPaid(), R.id.bChat)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.lEmptyData)!!.visibility)
    }

    @Test
    fun chatShowsHistoryOnceInOrderTakesLiveMessagesAndSendsText() {
        signIn(me)
        val id = room(me, bora, text(bora, "Selam", 1000), text(me, "Merhaba", 2000), text(bora, "Naber", 3000))
        val chat = openChat(startPaid(), "Bora")
        assertEquals("Bora", chat.view<TextView>(R.id.tProfileName).text.toString())
        // History arrives asynchronously, so the test waits for all three rows.
        idleUntil { chatRows(chat).size == 3 }
        assertEquals(listOf("Selam", "Merhaba", "Naber"), chatRows(chat))
        assertEquals(listOf("LeftMessageVH", "RightMessageVH", "LeftMessageVH"), holders(chat))

        // Written straight into the database rather than through the screen, so the row appears
        // through the chat's listening for changes.
        db.collection("rooms").document(id).collection("messages").document().set(text(bora, "Orada misin", 4000))
        idleUntil { chatRows(chat).size == 4 }
        assertEquals(listOf("Selam", "Merhaba", "Naber", "Orada misin"), chatRows(chat))

        // The send button stays unclickable while the text field is empty.
        assertEquals(false, chat.view<View>(R.id.bSendMessage).isClickable)
        chat.view<TextView>(R.id.etText).text = "Evet"
        chat.click(R.id.bSendMessage)
        idleUntil { chatRows(chat).size == 5 }
        assertEquals(listOf("Selam", "Merhaba", "Naber", "Orada misin", "Evet"), chatRows(chat))
        assertEquals("RightMessageVH", holders(chat).last())
        assertEquals("", chat.view<TextView>(R.id.etText).text.toString())
        // The stored message keeps the text and Ayse's id as sender.
        assertEquals(listOf("Evet", me.documentID), messages(id).last().let { listOf(it["text"], it["sender_documentID"]) })
        val recent = rooms().single().data!!["recent_message"] as Map<*, *>
        assertEquals("Evet", recent["text"])
        // The push goes to Bora's token from addUser.
        assertTrue(pushes().contains("push to push-Bora: Yeni bir mesajın var."))
    }

    /** A chat with Bora opened as the friend screens open one before any room exists ("0"). */
    private fun newChat(): Activity {
        signIn(me)
        val main = startPaid()
        // "0" as room id means no room exists yet; ChatActivity creates one on the first send.
        ChatActivity().launch(main, bora, "0")
        return next(main)
    }

    /** The one room the first send of a new chat made, with its own id and both members. */
    private fun newRoom(): DocumentSnapshot {
        // single() fails if the send made more than one room.
        val room = rooms().single()
        // Checks that documentID was set to the room's own id and that members lists Ayse before
        // Bora.
        assertEquals(listOf(room.id, listOf(me.documentID, bora.documentID)), listOf(room.data!!["documentID"], room.data!!["members"]))
        return room
    }

    @Test
    fun newChatCreatesTheRoomOnTheFirstSend() {
        val chat = newChat()
        assertEquals("Bora", chat.view<TextView>(R.id.tProfileName).text.toString())
        chat.view<TextView>(R.id.etText).text = "Selam"
        chat.click(R.id.bSendMessage)
        idle()
        val room = newRoom()
        assertEquals(listOf("Selam"), messages(room.id).map { it["text"] })
        assertEquals(listOf("Selam"), chatRows(chat))
        assertTrue(pushes().contains("push to push-Bora: Yeni bir mesajın var."))
    }

    /** On [chat], at 41.0, 29.0 in "Moda, Kadikoy": taps the location button and confirms. */
    private fun shareLocation(chat: Activity) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location read returns 41.0, 29.0 from GPS.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0; longitude = 29.0 }
        )
        val locations = ViewModelProvider(chat as ChatActivity)[LocationViewModel::class.java]
        // The view model's private geocoder is reached by reflection so its shadow can be told
        // which address to return.
        val geocoder = LocationViewModel::class.java.getDeclaredField("geocoder")
            .apply { isAccessible = true }.get(locations) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.getDefault()).apply { setAddressLine(0, "Moda, Kadikoy") }))

        // Tapping the location button asks first with DialogShareLocation.
        chat.click(R.id.bShareLocation)
        val confirm = ShadowDialog.getLatestDialog() as DialogShareLocation
        // The confirm dialog names the other member.
        assertTrue(texts(confirm.window!!.decorView).contains("Mevcut konumunu Bora ile paylaşmak istiyor musun?"))
        confirm.findViewById<View>(R.id.bPositive)!!.performClick()
    }

    /**
     * Numbers read back from the database come as Long and Double, so the type is compared as 2L.
     */
    private fun assertLocation(message: Map<String, Any?>) {
        val location = message["location"] as Map<*, *>
        assertEquals(listOf(2L, "Moda, Kadikoy", 41.0, 29.0),
            listOf(message["type"], location["address"], location["latitude"], location["longitude"]))
    }

    @Test
    fun shareLocationSendsTheAddressAsAMapBubble() {
        signIn(me)
        val id = room(me, bora, text(bora, "Neredesin", 1000))
        val chat = openChat(startPaid(), "Bora")
        shareLocation(chat)
        idleUntil { chatRows(chat).size == 2 }
        assertEquals(listOf("Neredesin", "Moda, Kadikoy"), chatRows(chat))
        assertEquals("RightLocationVH", holders(chat).last())
        assertLocation(messages(id).last())
        val recent = rooms().single().data!!["recent_message"] as Map<*, *>
        assertEquals(2L, recent["type"])
        assertTrue(pushes().contains("push to push-Bora: Sana bir konum gönderildi."))
    }

    /**
     * Longitude is fixed at 29.0; latitude tells the four rows apart.
     */
    private fun location(from: GetUser, address: String, latitude: Double, time: Long) = SendLocation(
        emptyList(), "", SendLocation.Location(address, latitude, 29.0, time), listOf(from.documentID),
        from.documentID, "", 2, time
    )

    @Test
    fun aRecycledMapRowShowsOnlyItsNewMessagesMarkerWithTiles() {
        signIn(me)
        room(me, bora, location(bora, "A", 41.0, 1000), location(me, "B", 41.1, 2000),
            location(bora, "C", 41.2, 3000), location(me, "D", 41.3, 4000))
        val chat = openChat(startPaid(), "Bora")
        idleUntil { chatRows(chat).size == 4 }
        val list = chat.view<RecyclerView>(R.id.rvChatList)
        val adapter = list.adapter!!
        /** A row bound to [from], recycled as when scrolled off, then bound to [to] as the list reuses it. */
        fun reuse(from: Int, to: Int): RecyclerView.ViewHolder {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(from))
            adapter.bindViewHolder(holder, from)
            idle()
            // The log is cleared after recycling, so what follows holds only the calls the second
            // bind makes.
            adapter.onViewRecycled(holder)
            ShadowLog.clear()
            adapter.bindViewHolder(holder, to)
            idle()
            return holder
        }
        // Row 0 (A, from Bora) is reused for row 2 (C, also from Bora), so both use the same left
        // map row type.
        reuse(0, 2)
        // moveCamera calls are left out; the map is cleared and gets just one marker, at C's
        // position, none from A.
        assertEquals(listOf("clear", "addMarker ${LatLng(41.2, 29.0)}"),
            ShadowLog.getLogsForTag("GoogleMapStub").map { it.msg }.filter { !it.startsWith("moveCamera") })
        // Rows 1 and 3 are Ayse's own locations, so the reused holder is a RightLocationVH whose
        // map is back to the normal type.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, (reuse(1, 3) as ChatAdapter.RightLocationVH).map!!.mapType)
    }

    @Test
    fun sharingFirstInANewChatMakesTheRoomAndTheNextTextGoesThere() {
        val chat = newChat()
        shareLocation(chat)
        idleUntil { chatRows(chat).isNotEmpty() }
        assertEquals(listOf("Moda, Kadikoy"), chatRows(chat))
        assertEquals(listOf("RightLocationVH"), holders(chat))
        val room = newRoom()
        // The new room's config lists the sender first, then the other member.
        assertEquals(listOf("Ayse", "Bora"), (room.data!!["config"] as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals(2L, (room.data!!["recent_message"] as Map<*, *>)["type"])
        assertLocation(messages(room.id).single())
        assertTrue(pushes().contains("push to push-Bora: Sana bir konum gönderildi."))

        chat.view<TextView>(R.id.etText).text = "Buradayim"
        chat.click(R.id.bSendMessage)
        // The text goes into the room made by the share, not a second one.
        idleUntil { chatRows(chat).size == 2 }
        assertEquals(listOf("Moda, Kadikoy", "Buradayim"), chatRows(chat))
        assertEquals(listOf(room.id), rooms().map { it.id })
        // One location (type 2) and one text (type 1) in the same room.
        assertEquals(setOf(2L, 1L), messages(room.id).map { it["type"] }.toSet())
    }
}
