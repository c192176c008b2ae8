// Stand-in for the OneSignal 4.x push SDK (the push service can't be had): a plain stand-in.
// Tags are kept in memory; the device's player id is a per-install random UUID kept in the
// SharedPreferences "onesignal_stub"; postNotification delivers nothing but logs each push (Log tag
// "OneSignalStub": the target player ids and the English text) and answers like the REST API.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.StubSupport;

public class OneSignal {
    private static final String TAG = "OneSignalStub";
    private static final Map<String, String> tags = new HashMap<>();
    private static String appId;

    private OneSignal() {
    }

    public interface PostNotificationResponseHandler {
        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    public static void initWithContext(Context context) {
        StubSupport.setContext(context);
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    /** There is no push service to ask permission for: only logged. */
    public static void promptForPushNotifications() {
        Log.i(TAG, "promptForPushNotifications");
    }

    /**
     * Tags stay in this process's memory only; the SDK sends them to the OneSignal server.
     */
    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
        Log.i(TAG, "sendTag " + key + "=" + value);
    }

    /** Null until initWithContext, as in the SDK. */
    public static OSDeviceState getDeviceState() {
        Context context = StubSupport.context();
        if (context == null) return null;
        SharedPreferences preferences = context.getSharedPreferences("onesignal_stub", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("user_id", userId).commit();
        }
        return new OSDeviceState(userId);
    }

    /** Logs the push; answers on the main thread (handler may be null). */
    public static void postNotification(JSONObject json, PostNotificationResponseHandler handler) {
        JSONArray targets = json.optJSONArray("include_player_ids");
        JSONObject contents = json.optJSONObject("contents");
        JSONObject response = new JSONObject();
        try {
            if (targets == null || targets.length() == 0) {
                response.put("errors", new JSONArray().put("You must include which players, segments, or tags you wish to send this notification to."));
                Log.w(TAG, "push not sent: " + json);
                if (handler != null) StubSupport.onMain(() -> handler.onFailure(response));
                return;
            }
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < targets.length(); i++) ids.append(i == 0 ? "" : ",").append(targets.optString(i));
            Log.i(TAG, "push to " + ids + ": " + (contents == null ? "" : contents.optString("en")));
            response.put("id", UUID.randomUUID().toString());
            // Every listed id counts as a recipient here, even unknown ones, which the REST API
            // would report under invalid_player_ids instead.
            response.put("recipients", targets.length());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (handler != null) StubSupport.onMain(() -> handler.onSuccess(response));
    }
}
