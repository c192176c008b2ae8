// Stand-in for Firebase Firestore (see FirebaseFirestore): array edits for update().
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {
    }

    /** The field's new value, given its old one (null if absent). */
    abstract Object apply(Object old);

    /** Adds each element that the array does not hold yet (a missing or non-array field becomes an array). */
    public static FieldValue arrayUnion(Object... elements) {
        List<Object> added = FirebaseFirestore.storedList(elements);
        return new FieldValue() {
            @Override
            Object apply(Object old) {
                List<Object> result = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object element : added) {
                    boolean present = false;
                    for (Object existing : result) present = present || FirebaseFirestore.valuesEqual(existing, element);
                    if (!present) result.add(element);
                }
                return result;
            }
        };
    }

    /** Removes every instance of each element (a missing or non-array field becomes an empty array). */
    public static FieldValue arrayRemove(Object... elements) {
        List<Object> removed = FirebaseFirestore.storedList(elements);
        return new FieldValue() {
            @Override
            Object apply(Object old) {
                List<Object> result = new ArrayList<>();
                if (old instanceof List) {
                    for (Object existing : (List<?>) old) {
                        boolean drop = false;
                        for (Object element : removed) drop = drop || FirebaseFirestore.valuesEqual(existing, element);
                        if (!drop) result.add(existing);
                    }
                }
                return result;
            }
        };
    }
}
