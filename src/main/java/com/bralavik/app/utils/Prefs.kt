/*
 * Wraps a private SharedPreferences file named Prefs as typed properties: each getter reads its
 * key with a default, and each setter writes one key asynchronously through apply. Strings default
 * to empty, booleans to false and the counter to 0. The user profile is stored as Gson JSON.
 */
package com.bralavik.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bralavik.app.firebase.repository.GetUser

class Prefs(context: Context) {

    private val storage: SharedPreferences = context.getSharedPreferences(("Prefs"), Context.MODE_PRIVATE
    )

    fun clear(): Boolean {
        // Removes every key with commit, so it writes synchronously and returns whether the write
        // succeeded, unlike the apply-based setters.
        return storage.edit().clear().commit()
    }

    var checkOneSearch: Boolean
        get() = storage.getBoolean("checonesearch", false)
        set(value) {
            storage.edit().putBoolean("checonesearch", value).apply()
        }

    var phoneNumber: String
        get() = storage.getString("phoneNumber", "")!!
        set(value) {
            storage.edit().putString("phoneNumber", value).apply()
        }

    var userData: GetUser?
        get() = try {
            // An empty stored string or malformed JSON both yield null, and a null written by the
            // setter is stored as JSON null, which reads back as null.
            Gson().fromJson(storage.getString("userData", "")!!, GetUser::class.java)
        } catch (e: Exception) {
            null
        }
        set(value) {
            storage.edit().putString("userData", Gson().toJson(value)).apply()
        }

    var isUserPremium: Boolean
        get() = storage.getBoolean("isUserPremium", false)
        set(value) {
            storage.edit().putBoolean("isUserPremium", value).apply()
        }

    /**
     * Shares the "auth" key with token, so writing either property changes what the other returns.
     */
    var documentID: String
        get() = storage.getString("auth", "")!!
        set(value) {
            storage.edit().putString("auth", value).apply()
        }

    var userMaxMessageCheck: Int
        get() = storage.getInt("userMaxMessageCheck", 0)
        set(value) {
            storage.edit().putInt("userMaxMessageCheck", value).apply()
        }

    var isOnboardingFinish: Boolean
        get() = storage.getBoolean("isOnboardingFinish", false)
        set(value) {
            storage.edit().putBoolean("isOnboardingFinish", value).apply()
        }

    var webToken: String
        get() = storage.getString("webToken", "")!!
        set(value) {
            storage.edit().putString("webToken", value).apply()
        }

    var token: String
        get() = storage.getString("auth", "")!!
        set(value) {
            storage.edit().putString("auth", value).apply()
        }

    var userId: String
        get() = storage.getString("userId", "")!!
        set(value) {
            storage.edit().putString("userId", value).apply()
        }

}
