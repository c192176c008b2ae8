package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.utils.UiState

class CheckRoomCallback(
    val members: List<String>,
    val result: (UiState<String>) -> Unit,
    val documentId: String
) : Function1<QuerySnapshot, Unit> {

    /**
     * members needs at least two entries, or members[1] throws. Reports once: Get Room for the
     * first room of both members, else Create Room (an empty snapshot included).
     */
    override fun invoke(snapshot: QuerySnapshot) {
        for (document in snapshot.documents) {
            val gson = Gson()
            val element = gson.toJsonTree(document.data)
            val chat = gson.fromJson(element, Chat::class.java)
            if (chat.members.contains(members[0]) && chat.members.contains(members[1])) {
                // An existing room is reported only when its stored id matches the document id
                if (chat.documentID == document.id) {
                    result(UiState.Success("Get Room"))
                    return
                }
            }
        }
        result(UiState.Success("Create Room $documentId"))
    }
}
