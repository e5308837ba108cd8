package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for the Realtime Database's Query: a path in one database. A value listener gets the
 * current value on the main thread, then again after every change at, above or below the path,
 * until it is removed. Where the server's rules deny the read, it is cancelled instead.
 */
public class Query {
    final FirebaseDatabase database;
    /** "" for the root, else "/" before each key. */
    final String path;
    private ValueEventListener listener;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Query registration = new Query(database, path);
        registration.listener = listener;
        FirebaseDatabase.listeners.add(registration);
        registration.deliver();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.listeners.removeIf(query -> query.listener == listener && query.database.url.equals(database.url) && query.path.equals(path));
    }

    /** Posts the current value, unless the listener was removed or the app it came through is gone. */
    void deliver() {
        if (FirebaseDatabase.deniedReads.contains(database.url + path)) {
            FirebaseDatabase.listeners.remove(this);
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancelled(new DatabaseError()));
            return;
        }
        // This runs after every overlapping write, even one that leaves the value unchanged, where
        // the real client raises no event.
        DataSnapshot walk = new DataSnapshot(null, FirebaseDatabase.trees.get(database.url));
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                walk = walk.child(key);
            }
        }
        final DataSnapshot snapshot = walk;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (FirebaseDatabase.listeners.contains(this) && FirebaseApp.getApps(null).contains(database.app)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    boolean overlaps(String changed) {
        return (path + "/").startsWith(changed + "/") || (changed + "/").startsWith(path + "/");
    }
}
