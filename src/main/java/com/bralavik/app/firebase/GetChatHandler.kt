/*
 * Turns each document of a Firestore query result into a ChatResponse and hands the whole list, in
 * snapshot order, to the result callback as one Success.
 */
package com.bralavik.app.firebase

import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.bralavik.app.ui.chat.ChatResponse
import com.bralavik.app.utils.UiState

class GetChatHandler(
    private val result: (UiState<List<ChatResponse>>) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(documents: QuerySnapshot) {

        val messageResponses = mutableListOf<ChatResponse>()

        for (item in documents) {
            // The document's field map becomes a Gson JSON tree first, then is bound to
            // ChatResponse by field name.
            val chatItem =
                Gson().fromJson(Gson().toJsonTree(item.data), ChatResponse::class.java)

            messageResponses.add(chatItem)
        }

        result(UiState.Success(messageResponses))

    }
}
