/*
 * Builds a list of GetLocation entries from a query snapshot, one per document in snapshot order,
 * and delivers it as a single Success after logging it.
 */
package com.bralavik.app.firebase

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.utils.UiState

class GetHistoryHandler(
    private val result: (UiState<List<GetLocation>>) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        val history = mutableListOf<GetLocation>()

        for (document in snapshot) {

            // Going through a JSON tree lets Gson fill GetLocation from the untyped document map;
            // keys with no matching field are ignored.
            val findMyHistory =
                Gson().fromJson(Gson().toJsonTree(document.data), GetLocation::class.java)
            history.add(findMyHistory)
        }

        Log.d(AppRepositoryImp.TAG, "getFriends() called $history")

        result(UiState.Success(history))
    }
}
