package com.bralavik.app.firebase.repository

import com.google.gson.annotations.SerializedName

/**
 * A chat room. config holds a copy of each member's user data, members their document ids.
 */
data class Chat(
    @SerializedName("config")
    val config: List<Config> = listOf(),
    @SerializedName("documentID")
    val documentID: String = "",
    @SerializedName("members")
    val members: List<String> = listOf(),
    @SerializedName("recent_message")
    val recentMessage: RecentMessage = RecentMessage()
) {
    /**
     * Same fields as GetUser, because the stored entries are GetUser copies.
     */
    data class Config(
        @SerializedName("documentID")
        val documentID: String = "",
        @SerializedName("image")
        val image: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("phone")
        val phone: String = "",
        @SerializedName("uid")
        val uid: String? = "",
        @SerializedName("notificationToken")
        val notificationToken: String = ""
    )

    /**
     * The last message sent in the room; type 1 is text, 2 location, 3 SOS.
     */
    data class RecentMessage(
        @SerializedName("timestamp")
        val timestamp: Long = 0,
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("text")
        val text: String = "",
        @SerializedName("sender_documentID")
        val senderDocumentID: String = ""
    )
}
