package com.bralavik.app.firebase.repository

import com.google.gson.annotations.SerializedName

/**
 * One entry of a user's locations; timestamp is in seconds.
 */
data class GetLocation(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("timestamp")
    val timestamp: Long = 0
)
