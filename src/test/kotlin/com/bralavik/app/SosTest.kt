/*
 * Robolectric tests of the emergency tab's help button. Each sets up a signed-in paid user with
 * friends in db, a GPS fix and a Geocoder answer set through reflection. It then checks the title,
 * the Lottie animation resource, the pushes and the SOS messages written into rooms. Each test
 * must set me before paidUserWith, since room and assertOneSos read its documentID. emergency()
 * runs after position() and before the tap, and waits go through idleUntil because location and
 * geocoding finish off the main thread.
 */
package com.bralavik.app

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.home.EmergencyFragment
import com.bralavik.app.ui.home.viewModels.LocationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.Locale

class SosTest : AppTest() {
    /**
     * Set at the start of each test; lateinit throws if a helper reads it before that.
     */
    private lateinit var me: GetUser
    /**
     * The only address the Geocoder returns; assertOneSos expects it right after the help text.
     */
    private val street = "Istiklal Cd. 1, Beyoglu"

    /** A paid, signed-in user whose friends are [friends] (input: users/{me}/friends). */
    private fun paidUserWith(vararg friends: GetUser): MainActivity {
        val main = startPaid()
        signIn(me)
        // Friends go under users/{me}/friends, keyed by each friend's documentID.
        friends.forEach { db.collection("users").document(me.documentID).collection("friends").document(it.documentID).set(it) }
        idle()
        return main
    }

    /** A room of me and [friend], as a chat leaves it (or, not [named], as one whose making stopped before its id was written). */
    private fun room(friend: GetUser, named: Boolean = true): String {
        // document() without an id makes a fresh one; with named false the documentID field is
        // empty while the document keeps its real id, and members lists me first, the order
        // roomsWith queries by.
        val ref = db.collection("rooms").document()
        ref.set(hashMapOf(
            "config" to listOf(me, friend), "documentID" to if (named) ref.id else "", "members" to listOf(me.documentID, friend.documentID),
            "recent_message" to hashMapOf("text" to "selam", "type" to 1, "timestamp" to 1L, "sender_documentID" to friend.documentID)
        ))
        idle()
        return ref.id
    }

    /** The device knows where it is (or not, with [here] null); location permissions granted. */
    private fun position(here: Pair<Double, Double>?) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With null the permissions are still granted but no fix is set, so the location lookup
        // finds nothing.
        if (here == null) return
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = here.first; longitude = here.second }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    private fun emergency(main: MainActivity): EmergencyFragment {
        val page = tab(main, R.id.bLocation) as EmergencyFragment
        // the address lookup answers through the app's own Geocoder
        val field = LocationViewModel::class.java.getDeclaredField("geocoder").apply { isAccessible = true }
        val geocoder = field.get(ViewModelProvider(page)[LocationViewModel::class.java]) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.getDefault()).apply { setAddressLine(0, street) }))
        return page
    }

    private fun title(page: EmergencyFragment) = page.requireView().findViewById<TextView>(R.id.tTitle)!!.text.toString()

    private fun animation(page: EmergencyFragment): Int {
        val view = page.requireView().findViewById<LottieAnimationView>(R.id.animation_view)!!
        // Reads the private animationResId to learn which raw animation the view was last given.
        return LottieAnimationView::class.java.getDeclaredField("animationResId").apply { isAccessible = true }.getInt(view)
    }

    private fun roomsWith(friend: GetUser): List<Map<String, Any>> {
        // The query matches the exact list, so a room whose members are stored in the other order,
        // or that has more members, is not counted.
        return docs(db.collection("rooms").whereEqualTo("members", listOf(me.documentID, friend.documentID))).map { it.data!! }
    }

    private fun messages(roomId: String): List<Map<String, Any>> {
        return docs(db.collection("rooms").document(roomId).collection("messages")).map { it.data!! }
    }

    /** [friend] has exactly one room with me, holding exactly one SOS message sent no sooner than [since]. */
    private fun assertOneSos(friend: GetUser, since: Long) {
        val rooms = roomsWith(friend)
        assertEquals(1, rooms.size)
        val message = messages(rooms[0]["documentID"] as String).single()
        // Type 3 and the coordinates 41.0369 and 28.9850 match what position() is given in every
        // test; the address is the string resource joined directly to street, with no separator.
        assertEquals(3, (message["type"] as Number).toInt())
        assertEquals(me.documentID, message["sender_documentID"])
        val location = message["location"] as Map<*, *>
        assertEquals(app.getString(R.string.yardimina_ihtiyacim_var_burdayim) + street, location["address"])
        assertEquals(41.0369, location["latitude"])
        assertEquals(28.9850, location["longitude"])
        // Compared in seconds, like asked, which is currentTimeMillis() divided by 1000.
        assertTrue((message["timestamp"] as Number).toLong() >= since)
    }

    @Test
    fun helpSendsPushAndPlaceToEveryFriendInOneRoomEach() {
        me = addUser("Ayse", "+905551112233")
        val bora = addUser("Bora", "+905552223344")
        val cem = addUser("Cem", "+905553334455")
        val main = paidUserWith(bora, cem)
        room(bora)
        val otherRoom = room(addUser("Dila", "+905554445566"))
        position(41.0369 to 28.9850)
        val page = emergency(main)

        // With the 1 s sleep the page is made at least one second before asked, so a message
        // stamped at page creation would fail the timestamp check.
        Thread.sleep(1000) // help is asked later than the page was made
        val asked = System.currentTimeMillis() / 1000
        // Clearing the log first keeps earlier lines from counting toward the checks that follow.
        ShadowLog.clear()
        page.requireView().findViewById<View>(R.id.bContinue)!!.performClick()
        // Right after the tap the title reads gonderiliyor with yardim_02; once idleUntil sees
        // gonderildi, the animation must have moved on to yardim_03.
        assertEquals(app.getString(R.string.gonderiliyor), title(page))
        assertEquals(R.raw.yardim_02, animation(page))
        idleUntil { title(page) == app.getString(R.string.gonderildi) }

        assertEquals(R.raw.yardim_03, animation(page))
        val pushes = pushes()
        val sos = app.getString(R.string.sent_sos)
        // containsAll allows extra pushes; Dila, who is not a friend, only has her room checked,
        // and it must stay empty.
        assertTrue(pushes.containsAll(listOf("push to push-Bora: $sos", "push to push-Cem: $sos")))
        assertOneSos(bora, asked)
        assertOneSos(cem, asked)
        assertEquals(0, messages(otherRoom).size)
    }

    @Test
    fun firstHelpWithNoRoomYetOpensOneWithTheFriend() {
        me = addUser("Ayse", "+905551112233")
        val bora = addUser("Bora", "+905552223344")
        val main = paidUserWith(bora)
        position(41.0369 to 28.9850)
        val page = emergency(main)

        // No room exists yet, so the send must create one with members [me, bora] that holds the
        // single SOS.
        page.requireView().findViewById<View>(R.id.bContinue)!!.performClick()
        idleUntil { title(page) == app.getString(R.string.gonderildi) }

        // A since of 0 leaves the timestamp check with no effect.
        assertOneSos(bora, 0)
        assertEquals(listOf(me.documentID, bora.documentID), roomsWith(bora)[0]["members"])
    }

    @Test
    fun helpAlsoReachesARoomLeftWithoutItsId() {
        me = addUser("Ayse", "+905551112233")
        val bora = addUser("Bora", "+905552223344")
        val main = paidUserWith(bora)
        // Two rooms with Bora, one with an empty documentID; each must end with exactly one
        // message.
        val rooms = listOf(room(bora), room(bora, named = false))
        position(41.0369 to 28.9850)
        val page = emergency(main)

        page.requireView().findViewById<View>(R.id.bContinue)!!.performClick()
        idleUntil { title(page) == app.getString(R.string.gonderildi) }

        assertEquals(listOf(1, 1), rooms.map { messages(it).size })
    }

    @Test
    fun helpIsNotSentAgainWhenTheScreenIsMadeAnew() {
        me = addUser("Ayse", "+905551112233")
        val bora = addUser("Bora", "+905552223344")
        val main = paidUserWith(bora)
        room(bora)
        position(41.0369 to 28.9850)
        val page = emergency(main)
        page.requireView().findViewById<View>(R.id.bContinue)!!.performClick()
        idleUntil { title(page) == app.getString(R.string.gonderildi) }

        // recreate() rebuilds the activity and its fragments; finding still only one message shows
        // the new page did not send again.
        main.recreate() // e.g. the phone is turned
        idle()
        assertOneSos(bora, 0)
    }

    @Test
    fun helpWithoutPositionShowsTheError() {
        me = addUser("Ayse", "+905551112233")
        val main = paidUserWith(addUser("Bora", "+905552223344"))
        // The permissions are granted but there is no fix, so the tap must end in a
        // TwoActionDialog showing the konum_bilginiz_alinamadi_lutfen_tekrar_deneyin text, and
        // Bora gets no push.
        position(null)
        val page = emergency(main)

        page.requireView().findViewById<View>(R.id.bContinue)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is TwoActionDialog }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.konum_bilginiz_alinamadi_lutfen_tekrar_deneyin)))
        assertTrue(pushes().none { it.startsWith("push to push-Bora") })
    }
}
