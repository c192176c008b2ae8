/*
 * Builds a plain chat message as a string-keyed map, filled once at construction. It uses the
 * location message's keys minus "location".
 */
package com.bralavik.app.firebase.repository

import java.util.HashMap

class SendMessage(
    delete: List<String?>,
    sender_documentID: String,
    seen: List<String?>,
    text: String,
    type:Int,
    timestamp:Long,
    image:String
):
    HashMap<String, Any>(
        mutableMapOf(
            "delete" to delete,
            "sender_documentID" to sender_documentID,
            "seen" to seen,
            "text" to text,
            "type" to type,
            "timestamp" to timestamp,
            "image" to image
        )
    ) {

}
