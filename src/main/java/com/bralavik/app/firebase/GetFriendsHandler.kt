/*
 * Maps every document of a query snapshot to a GetUser, logs the list and reports it through the
 * callback; an empty snapshot still yields Success with an empty list.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState

class GetFriendsHandler(private val result: (UiState<List<GetUser>>) -> Unit) :
    (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        val friends = mutableListOf<GetUser>()

        for (document in snapshot) {

            // The field map goes through a Gson JSON tree so its keys bind to GetUser fields by
            // name.
            val user = Gson().fromJson(Gson().toJsonTree(document.data), GetUser::class.java)
            friends.add(user)
        }
        Log.d(AppRepositoryImp.TAG, "getFriends() called $friends")

        result(UiState.Success(friends))
    }
}
