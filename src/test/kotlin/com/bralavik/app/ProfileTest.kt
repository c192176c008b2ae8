/*
 * Tests the Profile tab, its edit form, the settings links and account deletion against a world
 * that myWorld() seeds. That world holds the user with a local photo, a friend on both sides, an
 * incoming and an outgoing request, a shared room with a message, and one stored location. The
 * tests check that a name edit reaches every copy of the user held by others, and that deleting
 * the account removes the user's documents and those copies while the other three users remain.
 * add and docs take slash-separated collection paths. profile() opens the Profile tab on a paid
 * main screen, and hasPicture polls because Glide loads off the main thread.
 */
package com.bralavik.app

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.acceptFriendsRequest.AcceptFriendsRequestActivity
import com.bralavik.app.ui.dialog.CompliteInformationDialog
import com.bralavik.app.ui.dialog.viewModel.RegisterViewModel
import com.bralavik.app.ui.friendsList.FriendsListActivity
import com.bralavik.app.ui.home.ProfileFragment
import com.bralavik.app.ui.settings.SettingsActivity
import com.bralavik.app.ui.splash.SplashActivity
import com.bralavik.app.utils.UiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File

class ProfileTest : AppTest() {
    private lateinit var me: GetUser
    private lateinit var friend: GetUser
    private lateinit var requester: GetUser
    private lateinit var asked: GetUser
    private lateinit var room: String

    /**
     * Me with a photo, a friend (both sides), a request from [requester], a request to [asked],
     * a room with the friend holding a message, and one location, as the app's screens leave them.
     */
    private fun myWorld() {
        val photo = File(app.filesDir, "ayse.png")
        // An 8×8 PNG in the app's files gives Glide a real image; Uri.fromFile turns it into the
        // file URI stored in image.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        me = addUser("Ayse", "+905551112233").copy(image = Uri.fromFile(photo).toString())
        // set overwrites the stored user, so the Firestore copy carries the image as well.
        db.collection("users").document(me.documentID).set(me)
        friend = addUser("Can", "+905552223344")
        requester = addUser("Deniz", "+905553334455")
        asked = addUser("Ece", "+905554445566")
        // The copies of this user held in other users' lists are what the edit must update and the
        // deletion must remove.
        add("users/${me.documentID}/friends", friend)
        add("users/${friend.documentID}/friends", me)
        add("users/${me.documentID}/incoming_request", requester)
        add("users/${requester.documentID}/outgoing_request", me)
        add("users/${me.documentID}/outgoing_request", asked)
        add("users/${asked.documentID}/incoming_request", me)
        add("users/${me.documentID}/locations", GetLocation("Kadikoy", 40.99, 29.03, 1_700_000_000))
        val roomRef = db.collection("rooms").document()
        room = roomRef.id
        // The room's config holds both full user objects, so an edit also has to rewrite the
        // user's entry there.
        roomRef.set(mapOf("config" to listOf(me, friend), "documentID" to room,
            "members" to listOf(me.documentID, friend.documentID)))
        add("rooms/$room/messages", mapOf("text" to "selam", "type" to 1))
        idle()
        signIn(me)
    }

    private fun add(path: String, data: Any) {
        db.collection(path).add(data)
    }

    private fun docs(path: String): List<Map<String, Any?>> {
        // Each document's data map; the !! fails on a document without data.
        return docs(db.collection(path)).map { it.data!! }
    }

    private fun profile(): Pair<MainActivity, View> {
        val main = startPaid()
        val page = tab(main, R.id.bProfile) as ProfileFragment
        idle()
        return main to page.requireView()
    }

    /** Glide loads on its own threads: waits a little for [image] to get its picture. */
    private fun hasPicture(image: ImageView): Boolean {
        // Up to 100 tries 20 ms apart, about two seconds, idling each time so the main-thread
        // callback that sets the drawable can run.
        repeat(100) {
            if (image.drawable != null) return true
            Thread.sleep(20)
            idle()
        }
        return false
    }

    private fun opened(main: MainActivity, row: View): Intent {
        row.performClick()
        idle()
        return nextIntent(main)
    }

    @Test
    fun profileShowsTheUserOpensItsRowsAndAnEditedNameReachesEveryCopy() {
        myWorld()
        val (main, page) = profile()
        assertEquals(listOf("Ayse", "+905551112233"), listOf(R.id.tVUserName, R.id.tVPhoneNumber)
            .map { page.findViewById<TextView>(it)!!.text.toString() })
        assertTrue(hasPicture(page.findViewById(R.id.iVProfilePicture)!!))

        assertEquals(FriendsListActivity::class.java.name, opened(main, page.findViewById(R.id.lFriendsList)!!).component!!.className)
        val outgoing = opened(main, page.findViewById(R.id.outGoingRequest)!!)
        assertEquals(AcceptFriendsRequestActivity::class.java.name, outgoing.component!!.className)
        // checkId tells the request screen which list to show: "1" for outgoing and "0" for
        // incoming.
        assertEquals("1", outgoing.getStringExtra("checkId"))
        assertEquals("0", opened(main, page.findViewById(R.id.incomingRequst)!!).getStringExtra("checkId"))
        assertEquals(SettingsActivity::class.java.name, opened(main, page.findViewById(R.id.lSettings)!!).component!!.className)

        page.findViewById<View>(R.id.tEdit)!!.performClick()
        idle()
        // The form is a child fragment of ProfileFragment, not of the activity's manager.
        val form = (main.supportFragmentManager.fragments.single { it is ProfileFragment } as ProfileFragment)
            .childFragmentManager.fragments.single() as CompliteInformationDialog
        val name = form.requireView().findViewById<EditText>(R.id.etName)!!
        assertEquals("Ayse", name.text.toString())
        // The phone row is hidden while editing.
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.lLPhoneNumber)!!.visibility)
        assertTrue(hasPicture(form.requireView().findViewById(R.id.iVUserPhoto)!!))
        name.setText("Ayse Yilmaz")
        form.requireView().findViewById<View>(R.id.bContinue)!!.performClick()
        idle()

        val edited = me.copy(name = "Ayse Yilmaz")
        assertEquals(edited, prefs.userData)
        // Each of the three copies must be a single document, and distinct collapses them to one
        // pair only if every copy has the new name and the same image.
        assertEquals(listOf(edited.name to edited.image), listOf(
            "users/${friend.documentID}/friends", "users/${requester.documentID}/outgoing_request",
            "users/${asked.documentID}/incoming_request"
        ).map { docs(it).single() }.map { it["name"] to it["image"] }.distinct())
        val task = db.collection("rooms").document(room).get()
        idle()
        // After the edit the config reads friend then edited user, so the updated entry ends up
        // last.
        assertEquals(listOf(friend.name, edited.name), (task.result.data!!["config"] as List<*>).map { (it as Map<*, *>)["name"] })
        assertEquals("Ayse Yilmaz", page.findViewById<TextView>(R.id.tVUserName)!!.text.toString())
    }

    @Test
    fun settingsOpensItsLinksAndDeletingTheAccountLeavesNoTrace() {
        myWorld()
        val (main, page) = profile()
        page.findViewById<View>(R.id.lSettings)!!.performClick()
        val settings = next(main) as SettingsActivity

        val links = listOf(R.id.lPrivacy, R.id.lKullanimSartlari, R.id.lEula, R.id.lSupport).map {
            settings.click(it)
            // Each settings row starts a VIEW intent; its action and address are collected in row
            // order.
            nextIntent(settings).let { intent -> intent.action to intent.dataString }
        }
        assertEquals(listOf("privacy", "terms", "eula", "support").map {
            Intent.ACTION_VIEW to "https://placeholder-site.example/$it.html"
        }, links)

        settings.click(R.id.lLogOut)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bPositive)!!.performClick()
        // Several idle rounds let the chain of deletions finish before anything is read.
        idle(7)

        assertTrue(listOf(
            "users/${friend.documentID}/friends", "users/${requester.documentID}/outgoing_request",
            "users/${asked.documentID}/incoming_request", "users/${me.documentID}/friends",
            "users/${me.documentID}/incoming_request", "users/${me.documentID}/outgoing_request",
            "users/${me.documentID}/locations", "rooms", "rooms/$room/messages"
        ).all { docs(it).isEmpty() })
        // Only the other three users remain in users.
        assertEquals(listOf(friend, requester, asked).map { it.documentID }.toSet(),
            docs("users").map { it["documentID"] }.toSet())
        // The stored documentID is reset to an empty string and the saved user is cleared.
        assertEquals("", prefs.documentID)
        assertEquals(null, prefs.userData)
        assertTrue(settings.isFinishing)
        assertEquals(SplashActivity::class.java, next(settings).javaClass)

        // The main screen from before the deletion is ended by the system, as when it is closed.
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(main)
            callActivityOnStop(main)
            callActivityOnDestroy(main)
        }
        idle()
        assertTrue(main.isDestroyed)
    }

    @Test
    fun deletingTheUserInTheRepositoryRemovesTheAccountAndItsOwnLists() {
        myWorld()
        // ViewModelProvider on the activity returns its RegisterViewModel, created if needed.
        val model = ViewModelProvider(startMain())[RegisterViewModel::class.java]
        model.deleteUser()
        idle()
        // Success is compared by equality, message included.
        assertEquals(UiState.Success("Success Delete User"), model.delteUser.value)
        // Only the user's own lists are checked here, together with the users collection below.
        assertTrue(listOf("friends", "incoming_request", "outgoing_request", "locations")
            .all { docs("users/${me.documentID}/$it").isEmpty() })
        assertEquals(listOf(friend, requester, asked).map { it.documentID }.toSet(),
            docs("users").map { it["documentID"] }.toSet())
    }
}
