/*
 * Turns a Firestore query result into GetUser values reported through result. An empty result
 * yields one placeholder user whose six fields are all empty strings.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.utils.UiState

class CheckNumberDatabaseCallback(
    val result: (UiState<GetUser>) -> Unit
) : Function1<QuerySnapshot, Unit> {

    override fun invoke(snapshot: QuerySnapshot) {

        if (snapshot.isEmpty) {
            val user = GetUser("", "", "", "", "", "")
            result(
                UiState.Success(
                    user
                )
            )
        }
        for (document in snapshot) {
            Log.d(AppRepositoryImp.TAG, "${document.id} => ${document.data}")
            // Gson turns the document's field map into a JSON tree and then into GetUser, matching
            // fields by name.
            val gson = Gson()
            val element = gson.toJsonTree(document.data)
            val user = gson.fromJson(element, GetUser::class.java)
            // This runs once per document, so a query matching several users calls result several
            // times.
            result(UiState.Success(user))
        }
    }
}
