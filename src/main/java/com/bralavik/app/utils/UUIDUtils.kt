/*
 * Keeps one random device id in the app's local SharedPreferences file, under the key
 * "device_uuid".
 */
package com.bralavik.app.utils

import android.content.Context
import java.util.UUID

object UUIDUtils {

    private const val DEVICE_UUID = "device_uuid"

    /**
     * Makes a random UUID on the first call and keeps it, so the same id comes back until the app
     * is reinstalled or its data is cleared.
     */
    fun generateUUIDForDevice(context: Context): String {
        // MODE_PRIVATE keeps the file readable by this app alone.
        val storage = context.getSharedPreferences(SharedPrefConstants.LOCAL_SHARED_PREF, Context.MODE_PRIVATE)
        var uuid = storage.getString(DEVICE_UUID, null)
        // Only a missing key starts a new id; any stored string is returned unchanged.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            // commit, so a second call right after still reads the stored id.
            storage.edit().putString(DEVICE_UUID, uuid).commit()
        }
        return uuid
    }
}
