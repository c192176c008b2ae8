package com.bralavik.app.firebase.repository

import com.google.gson.annotations.SerializedName

/**
 * A user document. Every field has a default, so Gson and Firestore can build it with no
 * arguments; the property names are the stored keys.
 */
data class GetUser(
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
