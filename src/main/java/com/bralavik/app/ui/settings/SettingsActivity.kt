/*
 * Shows a settings screen whose rows open web pages in an external app and whose account row,
 * after confirmation, removes the signed-in user's data from Firestore. onCreate builds the
 * binding, Firestore handle, view model and progress dialog before wiring the click listeners.
 * Confirming runs startDelte, which starts five cleanup routines that each queue asynchronous
 * Firestore reads and deletes without waiting on one another. A coroutine then waits seven
 * seconds, deletes the user document, clears prefs and restarts at the splash screen. Every
 * routine keys its paths on prefs.documentID.
 */
package com.bralavik.app.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivitySettingsBinding
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.dialog.viewModel.RegisterViewModel
import com.bralavik.app.ui.splash.SplashActivity
import com.bralavik.app.utils.FireStoreCollection
import com.bralavik.app.utils.Prefs
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_SettingsActivity as the superclass, and it injects prefs during
 * super.onCreate, so prefs is ready before any listener can fire.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var db: FirebaseFirestore

    /**
     * Its documentID names the current user's document under the USER collection in every query
     * below.
     */
    @Inject
    lateinit var prefs: Prefs

    private lateinit var viewModel: RegisterViewModel
    /**
     * Shown when deletion starts and dismissed only by the delayed coroutine, so it covers the
     * whole seven-second window.
     */
    private lateinit var dialog: ProcessingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setOnClickListener reads its views; the same root is
        // attached afterwards by setContentView.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        db = FirebaseFirestore.getInstance()
        // The provider is scoped to this activity, so the same instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        dialog = ProcessingDialog(this)
        setOnClickListener()
        setContentView(binding.root)
    }

    /**
     * ACTION_VIEW with the parsed Uri lets the system choose a handling app; if none is installed,
     * startActivity throws ActivityNotFoundException.
     */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun setOnClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Each of these rows opens one fixed web page through openUrl.
        binding.lPrivacy.setOnClickListener {
            openUrl("https://placeholder-site.example/privacy.html")
        }
        binding.lKullanimSartlari.setOnClickListener {
            openUrl("https://placeholder-site.example/terms.html")
        }
        binding.lEula.setOnClickListener {
            openUrl("https://placeholder-site.example/eula.html")
        }

        binding.lSupport.setOnClickListener {
            openUrl("https://placeholder-site.example/support.html")
        }

        // The lLogOut row does not sign out directly: it opens a two-button dialog whose callback
        // receives a boolean, and only true starts deletion.
        binding.lLogOut.setOnClickListener {


            TwoActionDialog(
                this,
                getString(R.string.hesabi_sil),
                getString(R.string.hesabi_silmek_istediğine_emin_misin),
                getString(R.string.tamam),
                getString(R.string.vazgec),
                onButtonClick = {
                    if (it) {
                        startDelte()
                    }
                }
            ).show()


        }


    }

    /**
     * Each delete routine returns as soon as its first query is queued, so all five run
     * concurrently and their callbacks finish in no set order.
     */
    fun startDelte() {
        dialog.show()
        deleteFriends()
        deleteInComingList()
        deleteOutgoingList()
        deleteFLocations()
        deleteRooms()
        // Nothing awaits the cleanup tasks; the fixed delay inside this call is the only thing
        // placing the user-document delete and prefs.clear after them.
        myLastDelayTimeToUserDelete(this)

    }

    // Gives the cleanup requests time to run before the user document is removed
    private fun myLastDelayTimeToUserDelete(context: Context) {
        // lifecycleScope cancels this coroutine if the activity is destroyed during the 7000 ms
        // wait, and then the dialog dismissal, document delete and navigation never run.
        lifecycleScope.launch {
            delay(7000)
            dialog.dismiss()
            // The delete is issued without a listener, so its success or failure is not observed;
            // documentID is read here before prefs.clear on the next line.
            db.collection(FireStoreCollection.USER).document(prefs.documentID).delete()
            prefs.clear();
            // The splash screen is started and this activity finished, so Back does not return to
            // settings.
            startActivity(
                Intent(
                    context, SplashActivity::class.java
                )
            )
            finish()
        }
    }

    /**
     * Reads the user's FRIENDS entries, and for each friend deletes the entry in that friend's
     * FRIENDS whose documentID field equals the user's. It then re-reads and deletes the user's
     * own FRIENDS documents. That re-read runs once per friend, so with three friends the own list
     * is fetched up to three times. Deleting an already removed Firestore document succeeds, so
     * the repeats do not fail.
     */
    private fun deleteFriends() {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.FRIENDS).get()
            .addOnSuccessListener { fItems ->
                for (friendsItem in fItems) {
                    // The Gson round trip turns the snapshot's field map into a GetUser; only keys
                    // that match GetUser property names are filled.
                    val json = Gson().toJsonTree(friendsItem.data)
                    val friend = Gson().fromJson(json, GetUser::class.java)


                    db.collection(FireStoreCollection.USER).document(friend.documentID)
                        .collection(FireStoreCollection.FRIENDS)
                        .whereEqualTo("documentID", prefs.documentID).get()
                        .addOnSuccessListener { documents ->

                            for (snapshot in documents) {
                                db.collection(FireStoreCollection.USER)
                                    .document(friend.documentID)
                                    .collection(FireStoreCollection.FRIENDS).document(snapshot.id)
                                    .delete()

                            }
                            db.collection(FireStoreCollection.USER).document(prefs.documentID)
                                .collection(FireStoreCollection.FRIENDS).get()
                                .addOnSuccessListener { friendsList ->
                                    for (ownItem in friendsList) {
                                        db.collection(FireStoreCollection.USER)
                                            .document(prefs.documentID)
                                            .collection(FireStoreCollection.FRIENDS)
                                            .document(ownItem.id).delete()

                                    }
                                }
                        }
                }

            }
    }

    /**
     * Deletes every document in the user's LOCATIONS subcollection one by one; an empty
     * subcollection does nothing, and a failed read is ignored because only a success listener is
     * attached.
     */
    private fun deleteFLocations() {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.LOCATIONS).get()
            .addOnSuccessListener { fLocItems ->
                for (activeLocationItem in fLocItems) {
                    db.collection(FireStoreCollection.USER).document(prefs.documentID)
                        .collection(FireStoreCollection.LOCATIONS)
                        .document(activeLocationItem.id)
                        .delete()
                }
            }
    }

    /**
     * For each friend, whereArrayContainsAny returns rooms whose members array holds either id.
     * The client-side check then keeps only rooms holding both. For own id A and friend B, a room
     * with members [A, C] comes back from the query but is skipped, while [A, B] is kept. For each
     * kept room, the message documents and then the room document are deleted.
     */
    private fun deleteRooms() {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.FRIENDS).get()
            .addOnSuccessListener { fItems ->
                for (roomsItem in fItems) {
                    val json = Gson().toJsonTree(roomsItem.data)
                    val friend = Gson().fromJson(json, GetUser::class.java)
                    val members =listOf(prefs.documentID, friend.documentID)

                    db.collection(FireStoreCollection.ROOMS)
                        .whereArrayContainsAny(
                            "members",
                            members
                        ).get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val snapshot = task.result
                                if (!snapshot.isEmpty) {
                                        for (roomDocument in snapshot.documents) {
                                            val roomJson = Gson().toJsonTree(roomDocument.data)
                                            val room = Gson().fromJson(roomJson, Chat::class.java)
                                            // members[0] is the user's own id and members[1] is
                                            // the friend's, as built in the list above.
                                            if (room.members.contains(members.get(0)) && room.members.contains(
                                                    members.get(1)
                                                )
                                            ){


                                            // Deleting a Firestore document does not remove its
                                            // subcollections, so the messages are deleted
                                            // separately. Their path stays reachable even after
                                            // the room document is gone.
                                            val collectionRef = db.collection(
                                                FireStoreCollection.ROOMS
                                            ).document(room.documentID).collection(
                                                FireStoreCollection.MESSAGES
                                            )
                                            // Fetch all documents in the collection
                                            collectionRef.get()
                                                .addOnSuccessListener { qSnapshot ->
                                                    roomDocument.reference.collection("messages").get()
                                                        .addOnSuccessListener {snapshot->
                                                            snapshot?.documents?.forEach {
                                                                // Each message document is deleted individually;
                                                                // there is no batch, so a partial failure leaves the
                                                                // remaining messages in place.
                                                                it.reference.delete()
                                                            }
                                                        }
                                                }


                                            // This delete is issued at once, without waiting for
                                            // the message fetch above to finish.
                                            db.collection(FireStoreCollection.ROOMS)
                                                .document(room.documentID).delete()


                                        }
                                    }

                                }
                            }


                        }
                }
            }
    }

    /**
     * Mirrors deleteFriends for requests. For each outgoing request, it removes the matching entry
     * from the other user's INCOMINGREQUEST, matched by documentID. It then deletes the user's own
     * OUTGOINGREQUEST documents, once per request processed.
     */
    private fun deleteOutgoingList() {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.OUTGOINGREQUEST).get()
            .addOnSuccessListener { outgoingItems ->
                for (outgoingItem in outgoingItems) {
                    val json = Gson().toJsonTree(outgoingItem.data)
                    val friend = Gson().fromJson(json, GetUser::class.java)
                    db.collection(FireStoreCollection.USER).document(friend.documentID)
                        .collection(FireStoreCollection.INCOMINGREQUEST)
                        .whereEqualTo("documentID", prefs.documentID).get()
                        .addOnSuccessListener { documents ->
                            for (snapshot in documents) {
                                db.collection(FireStoreCollection.USER)
                                    .document(friend.documentID)
                                    .collection(FireStoreCollection.INCOMINGREQUEST)
                                    .document(snapshot.id)
                                    .delete()

                            }
                            db.collection(FireStoreCollection.USER).document(prefs.documentID)
                                .collection(FireStoreCollection.OUTGOINGREQUEST).get()
                                .addOnSuccessListener { ownItems ->
                                    for (ownItem in ownItems) {
                                        db.collection(FireStoreCollection.USER)
                                            .document(prefs.documentID)
                                            .collection(FireStoreCollection.OUTGOINGREQUEST)
                                            .document(ownItem.id).delete()

                                    }
                                }
                        }
                }
            }
    }

    /**
     * The reverse of deleteOutgoingList: for each incoming request, it removes the sender's
     * OUTGOINGREQUEST entry that points back at this user, then clears the user's own
     * INCOMINGREQUEST documents.
     */
    private fun deleteInComingList() {
        db.collection(FireStoreCollection.USER).document(prefs.documentID)
            .collection(FireStoreCollection.INCOMINGREQUEST).get()
            .addOnSuccessListener { incomingItems ->
                for (incomingItem in incomingItems) {
                    val json = Gson().toJsonTree(incomingItem.data)
                    val friend = Gson().fromJson(json, GetUser::class.java)
                    db.collection(FireStoreCollection.USER).document(friend.documentID)
                        .collection(FireStoreCollection.OUTGOINGREQUEST)
                        .whereEqualTo("documentID", prefs.documentID).get()
                        .addOnSuccessListener { documents ->
                            for (snapshot in documents) {
                                db.collection(FireStoreCollection.USER)
                                    .document(friend.documentID)
                                    .collection(FireStoreCollection.OUTGOINGREQUEST)
                                    .document(snapshot.id)
                                    .delete()
                            }

                            db.collection(FireStoreCollection.USER).document(prefs.documentID)
                                .collection(FireStoreCollection.INCOMINGREQUEST).get()
                                .addOnSuccessListener { ownItems ->
                                    for (ownItem in ownItems) {
                                        db.collection(FireStoreCollection.USER)
                                            .document(prefs.documentID)
                                            .collection(FireStoreCollection.INCOMINGREQUEST)
                                            .document(ownItem.id)
                                            .delete()

                                    }
                                }
                        }


                }
            }
    }

}
