/*
 * Describes one chat message as Gson reads it, with a nested Location; each @SerializedName ties a
 * property to its JSON key, so a Kotlin property can be renamed without breaking parsing.
 */
package com.bralavik.app.ui.chat

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("delete")
    val `delete`: List<Any>,
    @SerializedName("image")
    val image: String,
    @SerializedName("location")
    val location: Location,
    @SerializedName("seen")
    val seen: List<String>,
    @SerializedName("sender_documentID")
    val senderDocumentID: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("type")
    val type: Int
) {
    /**
     * Address is the only var in these classes, so it can be reassigned after parsing while the
     * coordinates and timestamp stay fixed.
     */
    data class Location(
        @SerializedName("address")
        var address: String ,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("timestamp")
        val timestamp: Long
    )
}
