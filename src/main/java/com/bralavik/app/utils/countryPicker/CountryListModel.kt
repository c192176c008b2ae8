/*
 * Gson-deserializable list of countries, each item mapping the JSON keys code, dial_code and name
 * to properties.
 */
package com.bralavik.app.utils.countryPicker

import com.google.gson.annotations.SerializedName

class CountryListModel : ArrayList<CountryListModel.CountryListModelItem>(){
    data class CountryListModelItem(
        @SerializedName("code")
        val code: String,
        @SerializedName("dial_code")
        val dialCode: String,
        @SerializedName("name")
        val name: String
    )
}
