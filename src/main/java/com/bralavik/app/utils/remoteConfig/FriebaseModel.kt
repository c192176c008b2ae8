/*
 * Shape of the remote config JSON that FirebaseUtils.config decodes with Gson, each property read
 * from its SerializedName key. Gson ignores Kotlin nullability, so a missing key leaves a String
 * property null.
 */
package com.bralavik.app.utils.remoteConfig

import com.google.gson.annotations.SerializedName

data class FriebaseModel (
    @SerializedName("buy_button") val buyButton : String,
    @SerializedName("buy_packet") val buyPacket : String,
    @SerializedName("content_1") val content1 : String,
    @SerializedName("content_2") val content2 : String,
    @SerializedName("content_3") val content3 : String,
    @SerializedName("price_content") val priceContent : String,
    @SerializedName("rate") val rate : Int,
    @SerializedName("title") val title : String,
    @SerializedName("alpha") val alpha: Float,
    @SerializedName("size") val size : Float,
    )
