// Replacement for Firebase Remote Config (the console can't be had): fetchAndActivate loads the
// values from the classpath resource remote-config.json (in stubs), which stands for the values set
// in the console; getString reads the active values ("" before activation or for an unknown key).
// A value in the file may be a string, or JSON that getString answers as its JSON text.
// Tasks answer on the main thread; the active values live as long as the application.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubs.StubSupport;

public class FirebaseRemoteConfig {
    private static final String VALUES_RESOURCE = "remote-config.json";
    private static FirebaseRemoteConfig instance;

    private final Context owner;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Context owner) {
        this.owner = owner;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context current = StubSupport.context();
        // A new instance with no active values is made whenever the StubSupport context changes,
        // unlike the SDK, which keeps one instance per app.
        if (instance == null || instance.owner != current) {
            instance = new FirebaseRemoteConfig(current);
        }
        return instance;
    }

    /** Nothing to tune: there is no server to throttle. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return StubSupport.resultOnMain(null);
    }

    /** Answers true when the activated values differ from the ones active before. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(VALUES_RESOURCE)) {
            if (in == null) throw new IllegalStateException(VALUES_RESOURCE + " is missing");
            JsonObject values = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                JsonElement value = entry.getValue();
                fetched.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (Exception e) {
            return StubSupport.failureOnMain(new FirebaseException("Fetch failed: " + e.getMessage(), e));
        }
        boolean changed;
        synchronized (this) {
            changed = !fetched.equals(active);
            active = fetched;
        }
        return StubSupport.resultOnMain(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
