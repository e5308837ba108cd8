package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Firebase Realtime Database: the client, and in the server's place one in-memory
 * tree per database URL (maps, strings, numbers, booleans). What is written through any app
 * reaches the listeners of every app on that URL.
 */
public class FirebaseDatabase {
    /** The server's content: each database URL's root value. */
    static final Map<String, Object> trees = new HashMap<>();
    /** The server's rules: each URL and path ("http://host/db/liveMatches") that no one may read. */
    public static final Set<String> deniedReads = new HashSet<>();
    /** Every value listener not yet removed, each with the query it listens to. */
    static final List<Query> listeners = new ArrayList<>();

    final FirebaseApp app;
    final String url;

    private FirebaseDatabase(FirebaseApp app, String url) {
        this.app = app;
        this.url = url;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return getInstance(app, app.getOptions().getDatabaseUrl());
    }

    public static FirebaseDatabase getInstance(FirebaseApp app, String url) {
        // Makes a new client on each call; the real getInstance gives the same one for an app and
        // URL.
        return new FirebaseDatabase(app, url);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
