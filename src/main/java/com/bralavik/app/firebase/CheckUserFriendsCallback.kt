/*
 * Reports query results as GetUser through result. An empty snapshot is logged twice and yields
 * one GetUser with six empty fields, while a non-empty one yields one converted user per document.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState

class CheckUserFriendsCallback(
    val result: (UiState<GetUser>) -> Unit
) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {
        if (snapshot.isEmpty) {
            Log.d(AppRepositoryImp.TAG, "checkUserFriends() called with: documents = $snapshot")
            Log.d(AppRepositoryImp.TAG, "checkUserFriends() called with: empty")
            val user = GetUser("", "", "", "", "", "")
            result(
                UiState.Success(
                    user
                )
            )
        }
        // The empty branch does not return, but the loop then has nothing to visit, so result is
        // still called exactly once in that case.
        for (document in snapshot) {
            val gson = Gson()
            val element = gson.toJsonTree(document.data)
            val user = gson.fromJson(element, GetUser::class.java)
            result(UiState.Success(user))
        }
    }
}
