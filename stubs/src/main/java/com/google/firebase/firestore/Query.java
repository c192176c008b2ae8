// Stand-in for Firebase Firestore (see FirebaseFirestore): queries over one collection, run in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.StubSupport;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Filter> filters;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), null, Direction.ASCENDING, -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Filter> filters, String orderField,
                  Direction direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Object expected = FirebaseFirestore.toStored(value);
        return withFilter(data -> data.containsKey(field) && FirebaseFirestore.valuesEqual(data.get(field), expected));
    }

    /**
     * An empty values list is accepted here and matches nothing, where Firestore rejects it with
     * IllegalArgumentException.
     */
    public Query whereArrayContainsAny(String field, List<? extends Object> values) {
        List<Object> expected = FirebaseFirestore.storedList(values.toArray());
        return withFilter(data -> {
            Object actual = data.get(field);
            if (!(actual instanceof List)) return false;
            for (Object element : (List<?>) actual) {
                for (Object value : expected) {
                    if (FirebaseFirestore.valuesEqual(element, value)) return true;
                }
            }
            return false;
        });
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, filters, field, direction, limit);
    }

    /**
     * A limit of zero or less is accepted here (negative means no limit, zero gives no results),
     * where Firestore throws IllegalArgumentException.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        return StubSupport.resultOnMain(new QuerySnapshot(documents, changes));
    }

    /**
     * The first snapshot (on the main thread) holds what exists, every document as ADDED; later
     * writes that change the results deliver a snapshot with the ADDED/MODIFIED/REMOVED changes.
     */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        // The metadataChanges argument is ignored; in Firestore, INCLUDE also fires on
        // metadata-only changes.
        Listener registered = new Listener(this, listener);
        firestore.addListener(registered);
        return () -> firestore.removeListener(registered);
    }

    private Query withFilter(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, path, more, orderField, direction, limit);
    }

    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.documents(path)) {
            Map<String, Object> data = document.fields();
            boolean matches = orderField == null || data.containsKey(orderField);
            for (Filter filter : filters) matches = matches && filter.matches(data);
            if (matches) result.add(document);
        }
        if (orderField != null) {
            result.sort((a, b) -> {
                int c = FirebaseFirestore.compareValues(a.fields().get(orderField), b.fields().get(orderField));
                if (c == 0) c = a.getId().compareTo(b.getId());
                return direction == Direction.DESCENDING ? -c : c;
            });
        }
        if (limit >= 0 && result.size() > limit) return new ArrayList<>(result.subList(0, (int) limit));
        return result;
    }

    private interface Filter {
        boolean matches(Map<String, Object> data);
    }

    static final class Listener {
        private final Query query;
        private final EventListener<QuerySnapshot> listener;
        /** The results last delivered (document id -> snapshot), null before the first snapshot. */
        private Map<String, QueryDocumentSnapshot> last;
        boolean removed;

        Listener(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Called on the main thread. */
        void deliver(boolean first) {
            if (removed || first == (last != null)) return;
            List<QueryDocumentSnapshot> now = query.run();
            Map<String, QueryDocumentSnapshot> byId = new LinkedHashMap<>();
            for (QueryDocumentSnapshot document : now) byId.put(document.getId(), document);
            List<DocumentChange> changes = new ArrayList<>();
            if (last != null) {
                for (QueryDocumentSnapshot old : last.values()) {
                    if (!byId.containsKey(old.getId())) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old));
                }
            }
            for (QueryDocumentSnapshot document : now) {
                QueryDocumentSnapshot old = last == null ? null : last.get(document.getId());
                if (old == null) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                } else if (!FirebaseFirestore.valuesEqual(old.fields(), document.fields())) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                }
            }
            if (!first && changes.isEmpty()) return;
            last = byId;
            listener.onEvent(new QuerySnapshot(now, changes), null);
        }
    }
}
