/*
 * Builds a chat message that carries a location, as a string-keyed map whose values are fixed at
 * construction. The nested location is a map too, so the whole message can be passed anywhere a
 * map of field values is accepted.
 */
package com.bralavik.app.firebase.repository

import java.util.HashMap

class SendLocation(
    delete: List<String?>,
    image: String,
    location: Location,
    seen: List<String?>,
    sender_documentID: String,
    text:String,
    type: Int,
    timestamp:Long
):
    HashMap<String, Any>(
        mutableMapOf(
            "delete" to delete,
            "image" to image,
            "location" to location,
            "seen" to seen,
            "sender_documentID" to sender_documentID,
            "text" to text,
            "type" to type,
            "timestamp" to timestamp,
        )
    ) {
    /**
     * Nests under the "location" key and carries its own timestamp, separate from the message's
     * top-level "timestamp".
     */
    class Location(
        address:String,
        latitude: Double,
        longitude:Double,
        timestamp: Long,
    ):HashMap<String,Any>(
        mutableMapOf(
            "address" to address,
            "latitude" to latitude,
            "longitude" to longitude,
            "timestamp" to timestamp
        )
    )

}
