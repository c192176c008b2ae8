/*
 * Builds a OneSignal notification JSON and hands it to OneSignal.postNotification, which answers
 * on the handler.
 */
package com.bralavik.app.utils.notifactionUtils

import android.util.Log
import com.onesignal.OneSignal
import org.json.JSONArray
import org.json.JSONObject

object NotificationUtils {

    private const val TAG = "NotificationUtils"

    /**
     * Sends the message as a push to one OneSignal player id. The result is only logged.
     */
    fun sendNotifictions(targetId: String, message: String) {
        // "contents" maps a language code to text, here only "en", and "include_player_ids" lists
        // the single target.
        val notification = JSONObject()
            .put("contents", JSONObject().put("en", message))
            .put("include_player_ids", JSONArray().put(targetId))
        OneSignal.postNotification(notification, object : OneSignal.PostNotificationResponseHandler {
            override fun onSuccess(response: JSONObject?) {
                Log.d(TAG, "sendNotifictions() success: $response")
            }

            // Failures go only to the log; the caller learns nothing.
            override fun onFailure(response: JSONObject?) {
                Log.e(TAG, "sendNotifictions() failure: $response")
            }
        })
    }
}
