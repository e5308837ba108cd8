package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Realtime Database's DatabaseReference. setValue is how the server's content
 * is put in: by the start example and tests, in the server's place.
 */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    /** Stores the value here (null removes it), then tells the listeners it touches. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> parent = FirebaseDatabase.trees;
        String key = database.url;
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                Object node = parent.get(key);
                if (!(node instanceof Map)) {
                    parent.put(key, node = new TreeMap<String, Object>());
                }
                parent = (Map<String, Object>) node;
                key = name;
            }
        }
        if (value == null) {
            parent.remove(key);
        } else {
            parent.put(key, copy(value));
        }
        for (Query query : new ArrayList<>(FirebaseDatabase.listeners)) {
            if (query.database.url.equals(database.url) && query.overlaps(path)) {
                query.deliver();
            }
        }
    }

    /** Maps become trees in key order, which is the order children come in. */
    private static Object copy(Object value) {
        // Other objects are stored as they are; the real setValue turns objects into maps and
        // rejects keys holding . # $ [ or ].
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> tree = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (entry.getValue() != null) {
                tree.put(entry.getKey().toString(), copy(entry.getValue()));
            }
        }
        return tree;
    }
}
