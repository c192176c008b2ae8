/*
 * Stores and reads a social app's users, friend links, friend requests, chat rooms, chat messages
 * and location history in Firestore, and reports every outcome through a UiState callback instead
 * of a return value. Each method starts one or more Firestore tasks and returns at once. Results
 * arrive later on the task listeners, often from several queries that run side by side with no
 * fixed order between them. Requests and friendships are kept as a copy in each user's
 * subcollection, keyed by a documentID field, so the methods that change them query and delete
 * both copies. The document ID held in prefs identifies the current user throughout, and the only
 * state shared between calls is the live chat listener registration.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.firebase.repository.SendLocation
import com.bralavik.app.firebase.repository.SendMessage
import com.bralavik.app.ui.chat.ChatResponse
import com.bralavik.app.utils.FireStoreCollection.FRIENDS
import com.bralavik.app.utils.FireStoreCollection.INCOMINGREQUEST
import com.bralavik.app.utils.FireStoreCollection.LOCATIONS
import com.bralavik.app.utils.FireStoreCollection.MESSAGES
import com.bralavik.app.utils.FireStoreCollection.OUTGOINGREQUEST
import com.bralavik.app.utils.FireStoreCollection.ROOMS
import com.bralavik.app.utils.FireStoreCollection.USER
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState

/**
 * Every method is asynchronous. Its result callback may be called zero, one or several times,
 * depending on the branch taken and on how many documents match, as noted for each method.
 */
class AppRepositoryImp(
    val database: FirebaseFirestore,
    val storageReference: StorageReference,
    val prefs: Prefs
) : AppRepository {

    /**
     * Registration of the one active snapshot listener on a room's messages. chatListener removes
     * the previous registration before storing the new one, so at most one room is watched at a
     * time.
     */
    private var messageListener: ListenerRegistration? = null

    /**
     * Loads the 15 newest messages of room id and delivers them oldest first in a single Success,
     * or a Failure with the error text.
     */
    override fun getChat(id: String, result: (UiState<List<ChatResponse>>) -> Unit) {
        // Sorting by timestamp descending before the limit is what selects the newest 15 rather
        // than the oldest. A room with fewer messages yields all of them, and an empty room yields
        // an empty list.
        database.collection(ROOMS).document(id).collection(MESSAGES)
            .orderBy("timestamp", Query.Direction.DESCENDING).limit(15)
            .get()
            .addOnSuccessListener {
            val array = ArrayList<ChatResponse>()
            val gson = Gson()
            for (i in it) {
                // Each document's field map is turned into a JSON tree and read back as
                // ChatResponse, so fields are matched by name and fields the class does not
                // declare are dropped.
                val message = gson.toJsonTree(i.data).asJsonObject
                val msg = gson.fromJson<ChatResponse>(message, ChatResponse::class.java)
                array.add(msg)
            }
            // Reversing puts the page back into chronological order. With messages at timestamps 1
            // to 20, the query returns 20 down to 6, and after the reversal the list runs 6 to 20.
            array.reverse()
            result.invoke(
                UiState.Success(array)
            )
        }
            .addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }


    /**
     * Streams new messages of room documentId and calls result once per added message with a
     * single ChatResponse. Modifications and removals are only logged.
     */
    override fun chatListener(documentId: String, result: (UiState<ChatResponse>) -> Unit) {
        val messageRef = database.collection(ROOMS)
            .document(documentId).collection(MESSAGES)
        // Removing the old registration first stops a previously watched room from pushing
        // messages into the new callback.
        messageListener?.remove()
        // With MetadataChanges.INCLUDE the listener also fires on metadata-only changes, such as a
        // local write being confirmed by the server. documentChanges without arguments leaves
        // those changes out, so such events loop over nothing and deliver no duplicates.
        messageListener = messageRef.addSnapshotListener(MetadataChanges.INCLUDE, EventListener { value, e ->
            if (e != null) {
                // Errors end the event silently, so result never receives a Failure from this
                // listener.
                return@EventListener
            }
            // Firestore passes either an error or a snapshot, so once e is null the snapshot is
            // present. On the first event every message already in the room arrives as ADDED, so
            // result is invoked once for each existing message before live ones follow.
            for (dc in value!!.documentChanges) {
                when (dc.type) {
                    DocumentChange.Type.ADDED -> {
                        val gson = Gson()
                        val message = gson.toJsonTree(dc.document.data)
                        val msg = gson.fromJson<ChatResponse>(message, ChatResponse::class.java)
                        result.invoke(
                            UiState.Success(msg)
                        )
                        Log.d(TAG, "New city: ${dc.document.data}")
                    }
                    DocumentChange.Type.MODIFIED -> {
                        Log.d(TAG, "Modified city: ${dc.document.data}")
                    }
                    DocumentChange.Type.REMOVED -> {
                        Log.d(TAG, "Removed city: ${dc.document.data}")
                    }
                }
            }
        })
    }


    /**
     * Looks up users whose phone field equals number. Interpreting the matches and calling result
     * on success is left to LoginHandler, which receives the callback, this repository and the
     * number.
     */
    override fun login(number: String, result: (UiState<String>) -> Unit) {
        database.collection(USER)
            .whereEqualTo("phone", number).get()
            .addOnSuccessListener(LoginHandler(result, this, number))
            .addOnFailureListener { exception ->
                Log.d(TAG, "Error getting documents: ", exception)
                // Only a failed query reaches this branch. An empty match still counts as a
                // success for Firestore and goes to LoginHandler.
                result.invoke(UiState.Failure(exception.localizedMessage))
            }
    }

    /**
     * Creates a user document with a generated ID, then reads it back by phone so that
     * RegisterHandler can work with the stored document and its ID.
     */
    override fun register(user: GetUser, result: (UiState<String>) -> Unit) {
        // document() with no argument generates a new ID, so registering the same phone twice
        // creates two separate user documents.
        database.collection(USER).document()
            .set(user)
            .addOnSuccessListener {
                // The lookup runs only after the write succeeds. This second query has no failure
                // listener, so if it fails, result is not called.
                database.collection(USER)
                    .whereEqualTo("phone", user.phone)
                    .get()
                    .addOnSuccessListener(RegisterHandler(this, user, result))
            }
            .addOnFailureListener { e ->
                Log.w(TAG, "Error updating document", e)
                result.invoke(UiState.Failure(e.localizedMessage))
            }
    }

    /**
     * Writes the image field on the current user's document. update fails, rather than creating
     * the document, when the document does not exist.
     */
    override fun updateImage(image: String, result: (UiState<String>) -> Unit) {
        database.collection(USER).document(prefs.documentID)
            .update("image", image).addOnCompleteListener {
                // The complete listener reports only success, and a failed task is reported by the
                // failure listener below, so each outcome produces exactly one callback.
                if (it.isSuccessful){
                    result.invoke(
                        UiState.Success("Update Image Success")
                    )
                }
            }.addOnFailureListener { e ->
                Log.w(TAG, "Error updating document", e)
                result.invoke(UiState.Failure(e.localizedMessage))
            }
    }

    /**
     * Returns every entry of the current user's FRIENDS subcollection as GetUser, in Firestore's
     * default document-ID order, or an empty list when there are none.
     */
    override fun getFriends(result: (UiState<List<GetUser>>) -> Unit) {
        database.collection(USER).document(prefs.documentID).collection(FRIENDS).get()
            .addOnSuccessListener {
                val array = ArrayList<GetUser>()
            val gson = Gson()
            for (i in it) {
                val json = gson.toJsonTree(i.data).asJsonObject
                val user = gson.fromJson<GetUser>(json, GetUser::class.java)
                array.add(user)
            }
                result.invoke(
                    UiState.Success(array)
                )
        }
            .addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }

    /**
     * Same conversion as getFriends, applied to the current user's OUTGOINGREQUEST subcollection.
     */
    override fun getOutGoingRequestList(result: (UiState<List<GetUser>>) -> Unit) {
        database.collection(USER).document(prefs.documentID).collection(OUTGOINGREQUEST).get()
            .addOnSuccessListener {
                val array = ArrayList<GetUser>()
                val gson = Gson()
                for (i in it) {
                    val json = gson.toJsonTree(i.data).asJsonObject
                    val user = gson.fromJson<GetUser>(json, GetUser::class.java)
                    array.add(user)
                }
                result.invoke(
                    UiState.Success(array)
                )
            }
            .addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }

    /**
     * Same conversion as getFriends, applied to the current user's INCOMINGREQUEST subcollection.
     */
    override fun getInComingRequesList(result: (UiState<List<GetUser>>) -> Unit) {
        database.collection(USER).document(prefs.documentID).collection(INCOMINGREQUEST).get()
            .addOnSuccessListener {
                val array = ArrayList<GetUser>()
                val gson = Gson()
                for (i in it) {
                    val json = gson.toJsonTree(i.data).asJsonObject
                    val user = gson.fromJson<GetUser>(json, GetUser::class.java)
                    array.add(user)
                }
                result.invoke(
                    UiState.Success(array)
                )
            }
            .addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }

    //deleteOutGoingFriends
    override fun deleteFriendsOutGoingRequest(user: GetUser, result: (UiState<String>) -> Unit) {

        // Two independent queries remove the request from both sides. This one deletes the current
        // user's outgoing entry for user, and the one below deletes the matching incoming entry
        // stored under user's document. They run concurrently, and their order is not fixed.
        database.collection(USER).document(prefs.documentID).collection(OUTGOINGREQUEST)
            .whereEqualTo("documentID", user.documentID)
            .get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    Log.d(TAG, "${document.id} => ${document.data}")
                    database.collection(USER).document(prefs.documentID)
                        .collection(OUTGOINGREQUEST).document(document.id).delete()
                    // Success is sent once per matching outgoing entry, before that entry's delete
                    // completes. If no entry matches, result is never invoked.
                    result.invoke(
                        UiState.Success("Friends successfully deleted!")
                    )
                }
            }
            .addOnFailureListener { e ->
                result.invoke(
                    UiState.Failure(e.message)
                )
            }

        // The lambda parameter here is named result and shadows the outer callback, so this branch
        // does not report to the caller. Its failure is only logged.
        database.collection(USER).document(user.documentID).collection(INCOMINGREQUEST)
            .whereEqualTo("documentID", prefs.documentID)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    Log.d(TAG, "${document.id} => ${document.data}")
                    database.collection(USER).document(user.documentID)
                        .collection(INCOMINGREQUEST).document(document.id).delete()
                }
            }

            .addOnFailureListener { e -> Log.w(TAG, "Error updating document", e) }
    }

    //deleteFriends In Coming
    override fun deleteFriendsInComingRequest(user: GetUser, result: (UiState<String>) -> Unit) {
        // Mirror of deleteFriendsOutGoingRequest. Here the current user's incoming entry from user
        // is deleted, with no failure listener, and below the matching outgoing entry under user's
        // document is deleted.
        database.collection(USER).document(prefs.documentID)
            .collection(INCOMINGREQUEST)
            .whereEqualTo("documentID", user.documentID)
            .get()
            .addOnSuccessListener {
                for (document in it) {
                    Log.d(TAG, "${document.id} => ${document.data}")
                    database.collection(USER).document(prefs.documentID)
                        .collection(INCOMINGREQUEST).document(document.id).delete()
                }
            }
        // Only this second query reports to the caller: Success once per matching outgoing entry
        // on user's side, or Failure if the query fails. With no match, result is not called.
        database.collection(USER).document(user.documentID).collection(OUTGOINGREQUEST)
            .whereEqualTo("documentID", prefs.documentID)
            .get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    Log.d(TAG, "${document.id} => ${document.data}")
                    database.collection(USER).document(user.documentID)
                        .collection(OUTGOINGREQUEST).document(document.id).delete()
                    result.invoke(
                        UiState.Success("Friends successfully deleted!")
                    )
                }
            }
            .addOnFailureListener { e ->
                result.invoke(
                    UiState.Failure(e.message)
                )
            }
    }

    /**
     * Makes the friendship mutual. user is added to the current user's FRIENDS, and the current
     * user's own record, found by the phone number in prefs, is added to user's FRIENDS.
     */
    override fun acceptFriendsRequest(user: GetUser, result: (UiState<String>) -> Unit) {
        // This add is neither awaited nor given listeners, so its failure is not reported and
        // result does not depend on it.
        database.collection(USER).document(prefs.documentID).collection(FRIENDS).add(user)

        // The current user's record is located by matching phone against prefs.phoneNumber. Each
        // match yields one entry in the friend's FRIENDS subcollection.
        database.collection(USER).whereEqualTo("phone", prefs.phoneNumber)
            .get()
            .addOnSuccessListener { documents ->
                if (documents.isEmpty) {
                    Log.d(TAG, "checkPhoneNumber() data yok ")
                }
                for (document in documents) {
                    Log.d(TAG, "${document.id} => ${document.data}")
                    val gson = Gson()
                    val myFriends = gson.toJsonTree(document.data)
                    val myFriendsAdd =
                        gson.fromJson<GetUser>(myFriends, GetUser::class.java)

                    // documentID is overwritten with this document's Firestore ID. That lets the
                    // friend's entry be matched by the documentID queries in deleteMyFriends and
                    // deleteUser, which look for the current user's ID.
                    database.collection(USER).document(user.documentID).collection(FRIENDS)
                        .add(myFriendsAdd.copy(documentID = document.id))
                    // Success is sent once per matched user record, right after the add is started
                    // and without waiting for it to finish.
                    result.invoke(
                        UiState.Success("Successfully")
                    )
                }
            }
            .addOnFailureListener { e ->
                result.invoke(
                    UiState.Failure(e.message)
                )
            }
    }

    /**
     * Looks up users by phone. Turning the matches into a GetUser result is left to
     * CheckNumberDatabaseCallback.
     */
    override fun checkNumberDatabase(number: String, result: (UiState<GetUser>) -> Unit) {
        database.collection(USER)
            .whereEqualTo("phone", number)
            .get()
            .addOnSuccessListener(CheckNumberDatabaseCallback(result))
            .addOnFailureListener { exception ->
                Log.d(TAG, "Error getting documents: ", exception)
                result.invoke(
                    UiState.Failure(exception.localizedMessage)
                )
            }
    }

    /**
     * Stores user in the current user's OUTGOINGREQUEST subcollection under a generated ID. add
     * does not look for an existing entry, so repeating the call stores duplicates.
     */
    override fun sendOutGoingRequest(user: GetUser, result: (UiState<String>) -> Unit) {
        database.collection(USER).document(prefs.documentID).collection(OUTGOINGREQUEST).add(user)
            .addOnSuccessListener(SendOutGoingRequestHandler(result))
            .addOnFailureListener { exception ->
                Log.d(TAG, "Error getting documents: ", exception)
                result.invoke(
                    UiState.Failure(exception.localizedMessage)
                )
            }
    }

    /**
     * Looks for user among the current user's friends by documentID and hands the matches to
     * CheckUserFriendsCallback. A failed query is only logged, so result is not called in that
     * case.
     */
    override fun checkUserFriends(user: GetUser, result: (UiState<GetUser>) -> Unit) {
        database.collection(USER).document(prefs.documentID).collection(FRIENDS)
            .whereEqualTo("documentID", user.documentID)
            .get()
            .addOnSuccessListener(CheckUserFriendsCallback(result))
            .addOnFailureListener { exception ->
                Log.d(TAG, "Error getting documents: ", exception)
            }
    }

    //delete friends function
    override fun deleteMyFriends(documentId: String, result: (UiState<String>) -> Unit) {
        // Removes a friendship from both sides, then deletes every chat room the two users share
        // along with its messages. The three parts start at once and do not wait for each other.
        database.collection(USER).document(prefs.documentID).collection(FRIENDS)
            .whereEqualTo("documentID", documentId).get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    Log.d(TAG, "${document.id} => ${document.data}")
                    database.collection(USER).document(prefs.documentID)
                        .collection(FRIENDS).document(document.id).delete().addOnCompleteListener {
                            // Success is sent once per deleted entry, only after that delete
                            // completes. If no entry matches, result is never invoked, and the
                            // other two parts never report.
                            if (it.isSuccessful){
                                result.invoke(
                                    UiState.Success("Success Delte Friends")
                                )
                            }
                        }
                }
            }.addOnFailureListener { e -> Log.w(TAG, "Error updating document", e) }

        // Deletes the entries under the friend's document that point back to the current user,
        // found by their documentID field.
        database.collection("users").document(documentId).collection(FRIENDS)
            .whereEqualTo("documentID", prefs.documentID).get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    Log.d(TAG, "${document.id} => ${document.data}")
                    database.collection("users").document(documentId)
                        .collection(FRIENDS).document(document.id).delete()
                }
            }.addOnFailureListener { e -> Log.w(TAG, "Error updating document", e) }

        val members = listOf(prefs.documentID, documentId)
        // whereArrayContainsAny matches rooms whose members include either ID, so the loop below
        // must keep only the rooms that contain both.
        database.collection(ROOMS).whereArrayContainsAny("members", members)
            .get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val value = task.result
                    if (!value.isEmpty){
                        for (document in value.documents) {
                            val gson = Gson()
                            val json = gson.toJsonTree(document.data)
                            val room = gson.fromJson<Chat>(json, Chat::class.java)
                            // Example: for current user A and friend B, rooms with members [A, C],
                            // [B, D] and [A, B] all match the query, but only [A, B] passes this
                            // check.
                            if (room.members.contains(members[0]) && room.members.contains(members[1])){
                                // Deleting a Firestore document does not delete its
                                // subcollections, so the messages are read and removed separately.
                                // The room delete below is issued without waiting for that batch.
                                database.collection(ROOMS).document(room.documentID)
                                    .collection(MESSAGES).get().addOnSuccessListener {
                                    // All message deletes of the room are committed together as
                                    // one atomic batch.
                                    val batch = document.reference.firestore.batch()
                                    for (doc in it) {
                                        batch.delete(doc.reference)
                                    }
                                    batch.commit()
                                }
                                database.collection(ROOMS).document(room.documentID)
                                    .delete()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Deletes every room shared by the current user and documentId, together with its messages,
     * using the same two-member check as deleteMyFriends.
     */
    override fun deleteChat(documentId: String, result: (UiState<String>) -> Unit) {
        val members = listOf(prefs.documentID, documentId)
        database.collection(ROOMS).whereArrayContainsAny("members", members)
            .get().addOnCompleteListener { task ->
                if (task.isSuccessful){
                    val snapShot = task.result
                    if (!snapShot.isEmpty){
                        for (document in snapShot.documents){
                            val gson = Gson()
                            val json = gson.toJsonTree(document.data)
                            val room = gson.fromJson<Chat>(json, Chat::class.java)
                            if (room.members.contains(members[0]) && room.members.contains(members[1])){
                                database.collection(ROOMS).document(room.documentID)
                                    .collection(MESSAGES).get().addOnSuccessListener {
                                        val batch = document.reference.firestore.batch()
                                        for (doc in it) {
                                            batch.delete(doc.reference)
                                        }
                                        batch.commit()
                                    }
                                database.collection(ROOMS).document(room.documentID)
                                    .delete()
                                // Success is sent once per shared room, as soon as its deletes are
                                // issued. A failed query, or no shared room, leaves result
                                // uncalled.
                                result.invoke(
                                    UiState.Success("Success")
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Adds friends to the OUTGOINGREQUEST subcollection of the document named by
     * friends.documentID, so the caller picks the target document through that field.
     */
    override fun addOutGoingRequestFriend(friends: GetUser, result: (UiState<String>) -> Unit) {
        database.collection(USER).document(friends.documentID).collection(OUTGOINGREQUEST).add(friends)
            .addOnSuccessListener {
                result.invoke(
                    UiState.Success("IncomingAdd")
                )
            }
            .addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }


    /**
     * Returns all location entries of user documentId, newest first by timestamp, with no limit on
     * their number.
     */
    override fun getHistory(
        documentId: String,
        result: (UiState<List<GetLocation>>) -> Unit
    ) {
        database.collection(USER).document(documentId).collection(LOCATIONS)
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener {
                val array = ArrayList<GetLocation>()
                val gson = Gson()
                for (i in it) {
                    val history = gson.toJsonTree(i.data).asJsonObject
                    val location =
                        gson.fromJson<GetLocation>(history, GetLocation::class.java)
                    array.add(location)
                }
                result.invoke(
                    UiState.Success(array)
                )
            }.addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }

    override fun getMessageFriendsList(result: (UiState<List<Chat>>) -> Unit) {
        // With a single ID, whereArrayContainsAny acts like array-contains, so every room that
        // lists the current user among its members is returned.
        val array = listOf(prefs.documentID)
        database.collection(ROOMS).whereArrayContainsAny("members", array).get()
            .addOnSuccessListener {
                val arrayFriendsList = ArrayList<Chat>()
                val gson = Gson()
                for (i in it) {
                    val json = gson.toJsonTree(i.data).asJsonObject
                    val chat =
                        gson.fromJson<Chat>(json, Chat::class.java)
                    arrayFriendsList.add(chat)
                }
                result.invoke(
                    UiState.Success(arrayFriendsList)
                )
            }
            .addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }

    }

    override fun sendTextMessage(
        documentId: String,
        sendMessage: SendMessage,
        result: (UiState<String>) -> Unit
    ) {
        // document() generates a new ID, so each message becomes its own document in the room's
        // MESSAGES subcollection.
        database.collection(ROOMS).document(documentId).collection(MESSAGES)
            .document().set(sendMessage).addOnCompleteListener {
                // Failure is reported only by the failure listener, so an unsuccessful task never
                // also produces a Success.
                if (it.isSuccessful){
                    result.invoke(
                        UiState.Success("Success Message")
                    )
                }
                Log.d(TAG, "DocumentSnapshot successfully updated!")
            }.addOnFailureListener { e ->
                Log.w(TAG, "Error updating document", e)
                result.invoke(UiState.Failure(e.localizedMessage))
            }
    }

    /**
     * Same write path as sendTextMessage but with a SendLocation payload in the same MESSAGES
     * subcollection, so a room's messages may hold both shapes.
     */
    override fun sendLocationMessage(
        documentId: String,
        sendLocation: SendLocation,
        result: (UiState<String>) -> Unit
    ) {
        database.collection(ROOMS).document(documentId).collection(MESSAGES)
            .document()
            .set(sendLocation).addOnCompleteListener {
                if (it.isSuccessful)
                    result.invoke(
                        UiState.Success("Success Message")
                    )
                Log.d(TAG, "DocumentSnapshot successfully updated!")
            }.addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }

    /**
     * Checks whether a room exists whose members field equals [current user, documentId]. The
     * Success or Failure carries only a message, not the room ID.
     */
    override fun fetchRoom(documentId: String, result: (UiState<String>) -> Unit) {
        val members = listOf(prefs.documentID, documentId)
        // whereEqualTo on an array requires the same elements in the same order. A room stored
        // with members [B, A] is not found when the current user is A, although checkRoom would
        // find it.
        database.collection(ROOMS).whereEqualTo("members", members)
            .get().addOnCompleteListener { task ->
                if (task.isSuccessful){
                    // An empty result is reported as Failure("Not Created Chat"). Query errors
                    // arrive through the failure listener as a Failure with the error text.
                    result.invoke(
                        if (task.result.isEmpty) UiState.Failure("Not Created Chat") else UiState.Success("Success Chat")
                    )
                }
                Log.d(TAG, "DocumentSnapshot successfully updated!")
            }.addOnFailureListener {
                result.invoke(
                    UiState.Failure(it.localizedMessage)
                )
            }
    }

    /**
     * Finds a room shared by the current user and documentId, whatever the member order, and
     * reports its document ID. If no such room exists, it reports Failure("Not Created Chat").
     */
    override fun checkRoom(documentId: String, result: (UiState<String>) -> Unit) {
        val getMembers = listOf(prefs.documentID, documentId)

        database.collection(ROOMS).whereArrayContainsAny("members", getMembers)
            .get().addOnSuccessListener {
                for (i in it) {
                    val gson = Gson()
                    val json = gson.toJsonTree(i.data).asJsonObject
                    val room = gson.fromJson<Chat>(json, Chat::class.java)

                    // Same two-member filter as in deleteMyFriends. It is needed because the query
                    // also returns rooms that contain only one of the two IDs.
                    if (room.members.contains(getMembers[0]) && room.members.contains(
                            getMembers[1]
                        )
                    ) {
                        result.invoke(
                            UiState.Success(i.id)
                        )
                        // Returning from the listener lambda stops after the first shared room, so
                        // result is called once. The Failure below is reached only when nothing
                        // matched.
                        return@addOnSuccessListener
                    }
                }
                result.invoke(
                    UiState.Failure("Not Created Chat")
                )
            }.addOnFailureListener {
                result.invoke(UiState.Failure(it.localizedMessage))
            }
    }

    /**
     * Removes the current user's data in five concurrent parts: friends, incoming requests,
     * outgoing requests, locations together with the user document, and shared chat rooms. None of
     * them waits for another.
     */
    override fun deleteUser(result: (UiState<String>) -> Unit) {
        // Each friend entry is deleted here, and the friend's own FRIENDS entries whose documentID
        // is the current user are removed in a batch.
        database.collection(USER).document(prefs.documentID).collection(FRIENDS).get()
            .addOnSuccessListener {
                for (doc in it) {
                    doc.reference.delete()
                    val gson = Gson()
                    val data = gson.toJsonTree(doc.data)
                    val friend =
                        gson.fromJson<GetUser>(data, GetUser::class.java)

                    database.collection(USER).document(friend.documentID).collection(FRIENDS)
                        .whereEqualTo("documentID", prefs.documentID).get()
                        .addOnSuccessListener { documents ->
                            for (document in documents){
                                val batch = database.batch()
                                for (data in documents){
                                    batch.delete(data.reference)
                                }
                                batch.commit()
                            }
                        }
                }
            }

        // Incoming requests: each one is deleted, and the sender's matching OUTGOINGREQUEST entry
        // is removed from their side.
        database.collection(USER).document(prefs.documentID).collection(INCOMINGREQUEST).get()
            .addOnSuccessListener {
                for (doc in it) {
                    doc.reference.delete()
                    val gson = Gson()
                    val data = gson.toJsonTree(doc.data)
                    val friend =
                        gson.fromJson<GetUser>(data, GetUser::class.java)
                    database.collection(USER).document(friend.documentID)
                        .collection(OUTGOINGREQUEST)
                        .whereEqualTo("documentID", prefs.documentID).get()
                        .addOnSuccessListener { snapShot ->
                            for (document in snapShot){
                                val batch = database.batch()
                                for (data in snapShot){
                                    batch.delete(data.reference)
                                }
                                batch.commit()
                            }
                        }
                }
            }

        // Outgoing requests: each one is deleted, and the recipient's matching INCOMINGREQUEST
        // entry is removed from their side.
        database.collection(USER).document(prefs.documentID).collection(OUTGOINGREQUEST).get()
            .addOnSuccessListener {
                for (doc in it) {
                    doc.reference.delete()
                    val gson = Gson()
                    val data = gson.toJsonTree(doc.data)
                    val friend =
                        gson.fromJson<GetUser>(data, GetUser::class.java)
                    database.collection(USER).document(friend.documentID)
                        .collection(INCOMINGREQUEST)
                        .whereEqualTo("documentID", prefs.documentID).get()
                        .addOnSuccessListener { snapShot ->
                            for (document in snapShot){
                                val batch = database.batch()
                                for (data in snapShot){
                                    batch.delete(data.reference)
                                }
                                batch.commit()
                            }
                        }
                }
            }

        // Location entries are deleted one by one, because deleting the user document alone would
        // leave its LOCATIONS subcollection in place.
        database.collection(USER).document(prefs.documentID).collection(LOCATIONS).get()
            .addOnSuccessListener {snapShot->
                for (document in snapShot){
                    database.collection(USER).document(prefs.documentID)
                        .collection(LOCATIONS).document(document.id).delete()
                }
                database.collection(USER).document(prefs.documentID).delete()
                // This is the only place in deleteUser where result is called. Success is sent
                // once the location deletes and the user document delete have been issued, not
                // completed, and regardless of the other four parts. If this read fails, result is
                // never called.
                result.invoke(
                    UiState.Success("Success Delete User")
                )
            }

        // Reads the friend list to find, for each friend, the rooms both users belong to, and
        // deletes those rooms with their messages as deleteChat does.
        database.collection(USER).document(prefs.documentID).collection(FRIENDS).get()
            .addOnSuccessListener {
                for (doc in it) {

                    val gson = Gson()
                    val data = gson.toJsonTree(doc.data)
                    val friend =
                        gson.fromJson<GetUser>(data, GetUser::class.java)
                    val friendId = friend.documentID

                    val members = listOf(prefs.documentID, friendId)
                    database.collection(ROOMS).whereArrayContainsAny("members", members)
                        .get().addOnCompleteListener { task ->
                        if (task.isSuccessful){
                            val value = task.result
                            if (!value.isEmpty){
                                for (document in value.documents) {
                                    val json = gson.toJsonTree(document.data)
                                    val room = gson.fromJson<Chat>(json, Chat::class.java)
                                    if (room.members.contains(members[0]) && room.members.contains(members[1])){
                                        database.collection(ROOMS).document(room.documentID)
                                            .collection(MESSAGES).get().addOnSuccessListener { messages ->
                                                val batch = document.reference.firestore.batch()
                                                for (message in messages) {
                                                    batch.delete(message.reference)
                                                }
                                                batch.commit()
                                            }
                                        database.collection(ROOMS).document(room.documentID)
                                            .delete()
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }


    /**
     * Tag used for all log output of this class.
     */
    companion object {
        const val TAG = "AppRepositoryImplement"
    }
}
