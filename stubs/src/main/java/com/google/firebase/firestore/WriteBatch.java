// Stand-in for Firebase Firestore (see FirebaseFirestore): writes committed together, all or none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch delete(DocumentReference documentReference) {
        writes.add(documentReference.deleteWrite());
        return this;
    }

    /**
     * Firestore forbids using a batch after commit; this stub allows it.
     */
    public Task<Void> commit() {
        return firestore.commit(new ArrayList<>(writes), null);
    }
}
