/*
 * Reads a snapshot of incoming requests, converts each document to a GetUser, and hands the list
 * to the callback only after every document is converted.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState

class GetInComingRequesListHandler(
    private val result: (UiState<List<GetUser>>) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        val inComing = mutableListOf<GetUser>()
        for (document in snapshot) {

            // Same Gson round trip as the other list handlers: the document's map becomes a JSON
            // tree, then a GetUser.
            val user = Gson().fromJson(Gson().toJsonTree(document.data), GetUser::class.java)
            inComing.add(user)
        }
        Log.d(AppRepositoryImp.TAG, "getFriends() called $inComing")

        result(UiState.Success(inComing))
    }
}
