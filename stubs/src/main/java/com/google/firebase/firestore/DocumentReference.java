// Stand-in for Firebase Firestore (see FirebaseFirestore): one document's place in the database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.StubSupport;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return StubSupport.resultOnMain(new DocumentSnapshot(firestore, path, firestore.read(path)));
    }

    /** Replaces the document with the data (a Map, or an object stored as a map of its properties). */
    public Task<Void> set(Object data) {
        return firestore.commit(Collections.singletonList(setWrite(data)), null);
    }

    /** Merges the given fields into the existing document; fails if there is none. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update().  There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> updates = new LinkedHashMap<>();
        updates.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            updates.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        List<FirebaseFirestore.Write> write = Collections.singletonList(new FirebaseFirestore.Write(path) {
            @Override
            Map<String, Object> apply(Map<String, Object> old) throws FirebaseFirestoreException {
                if (old == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
                Map<String, Object> fields = new LinkedHashMap<>(old);
                for (Map.Entry<String, Object> entry : updates.entrySet()) {
                    // Field names are taken literally, whereas Firestore reads a dotted name such
                    // as "a.b" as a path into the nested map a.
                    fields.put(entry.getKey(), FirebaseFirestore.fieldValue(entry.getValue(), old.get(entry.getKey())));
                }
                return fields;
            }
        });
        return firestore.commit(write, null);
    }

    public Task<Void> delete() {
        return firestore.commit(Collections.singletonList(deleteWrite()), null);
    }

    FirebaseFirestore.Write setWrite(Object data) {
        Map<String, Object> fields = FirebaseFirestore.toFields(data);
        return new FirebaseFirestore.Write(path) {
            @Override
            Map<String, Object> apply(Map<String, Object> old) {
                return fields;
            }
        };
    }

    FirebaseFirestore.Write deleteWrite() {
        return new FirebaseFirestore.Write(path) {
            @Override
            Map<String, Object> apply(Map<String, Object> old) {
                return null;
            }
        };
    }
}
