// Stand-in for Firebase Firestore (see FirebaseFirestore): a collection (or sub-collection).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** A new document with an auto id, as Firestore makes them. */
    public DocumentReference document() {
        return document(FirebaseFirestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        List<String> segments = FirebaseFirestore.segments(path + "/" + documentPath);
        if (segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + String.join("/", segments) + " has " + segments.size());
        }
        return new DocumentReference(firestore, String.join("/", segments));
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        return firestore.commit(Collections.singletonList(reference.setWrite(data)), reference);
    }
}
