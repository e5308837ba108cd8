package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase SDK's FirebaseApp: named options, one registry per process. The
 * default app is made from the app's settings strings, as a Gradle-built app has them.
 */
public class FirebaseApp {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> apps = new LinkedHashMap<>();

    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    /** The default app, or null before it is made. */
    public static FirebaseApp getInstance() {
        // Gives null when there is no default app, where the real FirebaseApp throws
        // IllegalStateException.
        return apps.get(DEFAULT_APP_NAME);
    }

    public static List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(apps.values());
    }

    /**
     * Throws if the default app exists, where the real one returns it; a missing settings string
     * throws instead of giving null.
     */
    public static FirebaseApp initializeApp(Context context) {
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId(string(context, "google_app_id"))
                .setApiKey(string(context, "google_api_key"))
                .setDatabaseUrl(string(context, "firebase_database_url"))
                .build();
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(name, options);
        apps.put(name, app);
        return app;
    }

    /** Forgets every app, as a new process starts with none: tests share one JVM. */
    public static void clearInstancesForTest() {
        apps.clear();
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    private static String string(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
