/*
 * Converts a query snapshot into a list of Chat objects and reports it as Success; an empty
 * snapshot still reports Success with an empty list.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.utils.UiState

class GetMessageFriendsListHandler(
    private val result: (UiState<List<Chat>>) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(documents: QuerySnapshot) {
        val messages = mutableListOf<Chat>()

        for (document in documents) {
            val data = document.data
            // The map is first made a JSON tree so Gson can bind its keys to Chat fields by name.
            val message = Gson().fromJson(Gson().toJsonTree(data), Chat::class.java)
            messages.add(message)
        }


        result(UiState.Success(messages))
        // Logged after the callback runs, so this line follows anything the callback does
        // synchronously.
        Log.d(AppRepositoryImp.TAG, "getMessageFriendsList() called with: it = $messages")
    }
}
