/*
 * Parses phone number strings with libphonenumber, returning a number only when it both parses and
 * passes validation; isValidNumber reduces that result to a boolean.
 */
package com.bralavik.app.utils

import android.util.Log
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

object PhoneNumberUtils {
    private const val TAG = "PhoneNumberActivity"

    fun parsePhoneNumber(phoneNumber: String): Phonenumber.PhoneNumber? {
        return try {
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
            // Numbers without a leading + are read in the device's default region.
            val number: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, Locale.getDefault().country.toString())
            if (phoneUtil.isValidNumber(number)) {
                number
            } else {
                null
            }
        } catch (e: Exception) {
            // Parse failures are logged and mapped to null.
            Log.e(TAG, "parsePhoneNumber: ", e)
            return null
        }
    }

    fun isValidNumber(phoneNumber: String): Boolean {
        return parsePhoneNumber(phoneNumber) != null
    }
}
