/*
 * Turns the result of a contact-picking activity into a name and phone number by querying the
 * returned content URI.
 */
package com.bralavik.app.utils

import android.app.Activity
import android.content.Context
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult

object ConcatUtils {

    /**
     * Reads the name and number of the phone entry picked from the contacts. Returns null when
     * nothing was picked or the entry can't be read.
     */
    fun getPersonNameNumber(context: Context, result: ActivityResult): Pair<String, String>? {
        if (result.resultCode != Activity.RESULT_OK) return null
        val uri = result.data?.data ?: return null
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Columns follow the projection, so index 0 is the display name and 1 the number; use
        // closes the cursor on every return.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0) ?: ""
                // A missing name becomes "", while a missing number makes the whole result null.
                val number = cursor.getString(1) ?: return null
                return Pair(name, number)
            }
        }
        return null
    }
}
