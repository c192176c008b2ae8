/*
 * Collects the documents of an outgoing-request query as GetUser objects and passes them to the
 * callback in one Success, logging the list first.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState

class GetOutGoingRequestListHandler(
    private val result: (UiState<List<GetUser>>) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        val outGoing = mutableListOf<GetUser>()
        for (document in snapshot) {

            // Each document is bound on its own; fields absent from its map are left unset by
            // Gson.
            val user = Gson().fromJson(Gson().toJsonTree(document.data), GetUser::class.java)
            outGoing.add(user)
        }
        Log.d(AppRepositoryImp.TAG, "getFriends() called $outGoing")

        result(UiState.Success(outGoing))
    }
}
