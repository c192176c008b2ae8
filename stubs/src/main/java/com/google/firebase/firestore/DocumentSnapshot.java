// Stand-in for Firebase Firestore (see FirebaseFirestore): a document as read at one moment.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    /** The document's fields, or null if it does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    Map<String, Object> fields() {
        return data;
    }
}
