// Stand-in for Firebase Firestore (the server can't be had and the client isn't served): a working
// in-memory database inside the app process. Collections, documents and sub-collections live in
// this object; documents are maps of plain values (String, Boolean, Long, Double, List, Map, null)
// made from what the app writes by Gson's toJsonTree (so @SerializedName names are the stored keys,
// as the app's own Gson reads expect). Writes apply at once; their Tasks (real play-services
// Tasks) and the snapshot listeners are completed/called on the main thread. Documents come in
// document-id order unless a query orders them, as in Firestore.
// The data lives as long as the application it belongs to (see StubSupport.context()): a new
// Application, i.e. a new process or a new Robolectric test, starts with an empty database.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.StubSupport;

public class FirebaseFirestore {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String AUTO_ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();
    private static FirebaseFirestore instance;

    private final Context owner;
    /** collection path -> document id -> fields; TreeMap gives Firestore's document-id order. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Query.Listener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseFirestore(Context owner) {
        this.owner = owner;
    }

    public static synchronized FirebaseFirestore getInstance() {
        // Needs no FirebaseApp, unlike Firestore's getInstance, which throws IllegalStateException
        // when no default app is initialized.
        Context current = StubSupport.context();
        if (instance == null || instance.owner != current) {
            instance = new FirebaseFirestore(current);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        List<String> segments = segments(collectionPath);
        if (segments.size() % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + String.join("/", segments) + " has " + segments.size());
        }
        return new CollectionReference(this, String.join("/", segments));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    // ---- store -------------------------------------------------------------------------------

    synchronized Map<String, Object> read(String documentPath) {
        TreeMap<String, Map<String, Object>> documents = collections.get(parent(documentPath));
        return documents == null ? null : documents.get(lastSegment(documentPath));
    }

    /** Every document of a collection, in document-id order. */
    synchronized List<QueryDocumentSnapshot> documents(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                result.add(new QueryDocumentSnapshot(this, collectionPath + "/" + entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    /** Applies the writes all or none, then tells the listeners; the Task answers on the main thread. */
    <T> Task<T> commit(List<Write> writes, T result) {
        synchronized (this) {
            Map<String, Map<String, Object>> pending = new LinkedHashMap<>();
            for (Write write : writes) {
                Map<String, Object> old = pending.containsKey(write.path) ? pending.get(write.path) : read(write.path);
                try {
                    pending.put(write.path, write.apply(old));
                } catch (FirebaseFirestoreException e) {
                    return StubSupport.failureOnMain(e);
                }
            }
            for (Map.Entry<String, Map<String, Object>> entry : pending.entrySet()) {
                String collectionPath = parent(entry.getKey());
                String id = lastSegment(entry.getKey());
                if (entry.getValue() == null) {
                    TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
                    if (documents != null) documents.remove(id);
                } else {
                    collections.computeIfAbsent(collectionPath, k -> new TreeMap<>()).put(id, entry.getValue());
                }
            }
        }
        StubSupport.onMain(() -> {
            for (Query.Listener listener : listeners) listener.deliver(false);
        });
        return StubSupport.resultOnMain(result);
    }

    void addListener(Query.Listener listener) {
        listeners.add(listener);
        StubSupport.onMain(() -> listener.deliver(true));
    }

    void removeListener(Query.Listener listener) {
        listener.removed = true;
        listeners.remove(listener);
    }

    /** One document write: returns the document's new fields, or null to delete it. */
    abstract static class Write {
        final String path;

        Write(String path) {
            this.path = path;
        }

        abstract Map<String, Object> apply(Map<String, Object> old) throws FirebaseFirestoreException;
    }

    // ---- paths ---------------------------------------------------------------------------------

    static List<String> segments(String path) {
        if (path == null) throw new NullPointerException("Provided path must not be null.");
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> result = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) result.add(segment);
        }
        return result;
    }

    static String parent(String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        return id.toString();
    }

    // ---- values --------------------------------------------------------------------------------

    /** An app value as stored: objects become maps of their (Gson-named) properties. */
    static Object toStored(Object value) {
        if (value == null) return null;
        // Objects are mapped by Gson, which reads an object's fields, private ones included, and
        // knows nothing of Firestore's @PropertyName or @Exclude, where Firestore maps public
        // fields and getters; a java.util.Date likewise ends up as the string Gson writes rather
        // than the Timestamp Firestore stores.
        return fromJson(GSON.toJsonTree(value));
    }

    /** The fields of a document written with set(data); top-level FieldValues apply to nothing. */
    static Map<String, Object> toFields(Object data) {
        if (data instanceof Map) {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Keys are turned into text with String.valueOf, so a map keyed by numbers is
                // stored, where Firestore rejects any map whose keys are not strings.
                fields.put(String.valueOf(entry.getKey()), fieldValue(entry.getValue(), null));
            }
            return fields;
        }
        Object stored = toStored(data);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                    + (data == null ? "null" : "of type: " + data.getClass().getName()));
        }
        @SuppressWarnings("unchecked") Map<String, Object> fields = (Map<String, Object>) stored;
        return fields;
    }

    static Object fieldValue(Object value, Object old) {
        return value instanceof FieldValue ? ((FieldValue) value).apply(old) : toStored(value);
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            // A list inside a list is stored as is, where Firestore rejects nested arrays as
            // invalid data.
            for (JsonElement item : element.getAsJsonArray()) list.add(fromJson(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        Number number = primitive.getAsNumber();
        if (number instanceof Double || number instanceof Float || number instanceof BigDecimal) {
            return number.doubleValue();
        }
        String text = number.toString();
        if (text.contains(".") || text.contains("e") || text.contains("E")) return Double.parseDouble(text);
        return number.longValue();
    }

    /** Firestore's value order: null, booleans, numbers, strings, arrays, maps. */
    static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        // Compared as doubles: Double.compare(NaN, 1.0) is 1, so NaN sorts above every number,
        // while Firestore orders NaN below all other numbers.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof List) {
            List<?> left = (List<?>) a;
            List<?> right = (List<?>) b;
            for (int i = 0; i < Math.min(left.size(), right.size()); i++) {
                int c = compareValues(left.get(i), right.get(i));
                if (c != 0) return c;
            }
            return Integer.compare(left.size(), right.size());
        }
        if (a instanceof Map) {
            List<Map.Entry<String, Object>> left = sortedEntries((Map<?, ?>) a);
            List<Map.Entry<String, Object>> right = sortedEntries((Map<?, ?>) b);
            for (int i = 0; i < Math.min(left.size(), right.size()); i++) {
                int c = left.get(i).getKey().compareTo(right.get(i).getKey());
                if (c == 0) c = compareValues(left.get(i).getValue(), right.get(i).getValue());
                if (c != 0) return c;
            }
            return Integer.compare(left.size(), right.size());
        }
        return 0;
    }

    static boolean valuesEqual(Object a, Object b) {
        return compareValues(a, b) == 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        if (value instanceof List) return 4;
        return 5;
    }

    private static List<Map.Entry<String, Object>> sortedEntries(Map<?, ?> map) {
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            entries.add(new java.util.AbstractMap.SimpleEntry<>(String.valueOf(entry.getKey()), entry.getValue()));
        }
        entries.sort(Map.Entry.comparingByKey());
        return entries;
    }

    static List<Object> storedList(Object[] values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) list.add(toStored(value));
        return list;
    }
}
