/*
 * Plays the Android process and the database server around the app: start resets the app registry
 * and creates the manifest's providers, serve fills each database, launch and next build what the
 * app starts, and set and idleUntil push changes and run the main looper so listeners see them.
 * Tests call start, then serve, then launch; serve and set look up the default FirebaseApp, so one
 * must exist by then.
 */
package com.braredex.groundline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for the tests and the start example: the process start, the database
 * server's content, and launching what the app starts.
 */
public class Host {
    public static final String SECOND_URL = "http://localhost:9000/second";

    /** What Android does at process start: a fresh app registry, then the manifest's providers. */
    public static void start() throws Exception {
        // Clearing first keeps apps from an earlier test from surviving into this one.
        FirebaseApp.clearInstancesForTest();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is built from its class name in the manifest and created with its own
            // ProviderInfo, as the system would at start.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /** The server's part: each top-level key is a database URL, its value that database's content; every read allowed. */
    public static void serve(String json) throws Exception {
        // Denied paths from an earlier test are dropped, so every read is allowed until a test
        // adds one again.
        FirebaseDatabase.deniedReads.clear();
        for (Map.Entry<String, Object> database : map(new JSONObject(json)).entrySet()) {
            // Each value is written at the database root as a nested map, replacing that
            // database's content.
            FirebaseDatabase.getInstance(FirebaseApp.getInstance(), database.getKey()).getReference().setValue(database.getValue());
        }
    }

    /** Builds MainActivity, launches what it starts (the splash) and runs until the app is quiet. */
    public static MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The splash is started during create, so it is launched here before the main screen goes
        // on to start and resume.
        next(controller.get());
        return controller.start().resume().visible().get();
    }

    /** Launches the activity that the given one started last, from the intent it started. */
    public static Activity next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            // setup takes the new activity through create, start, resume and visible, with the
            // started intent as its own.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Writes one value into a database, in the server's place, and lets the app take it in. */
    public static void set(String url, String path, Object value) {
        FirebaseDatabase.getInstance(FirebaseApp.getInstance(), url).getReference().child(path).setValue(value);
        // Idling the main looper runs the callbacks the write queued, so the app has taken the
        // value in when set returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper in 50 ms steps, while image loads go on in their own threads, until done or out of rounds. */
    public static void idleUntil(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            // Each round moves looper time 50 ms and sleeps 25 ms; 100 rounds allow about 5 s of
            // looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** A match as liveMatches holds it. */
    public static String match(String number, String status, String inning, String comment) {
        return "{'team1': 'India', 'team2': 'Australia', 't1': 'IND', 't2': 'AUS', 'score': '120', 'wicket': '4', 'score2': '98',"
                + " 'wicket2': '2', 'ballsdone': '45', 'ballsdone2': '6', 'flag1': 'in', 'flag2': 'au', 'date': '1 Jan', 'series_name': 'Cup',"
                + " 'title': 'Final', 'match_number': '" + number + "', 'status': '" + status + "', 'inning': '" + inning + "', 'comment': '" + comment + "'}";
    }

    static Map<String, Object> map(JSONObject json) throws Exception {
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Nested objects become maps too, so setValue gets plain maps and values; the TreeMap
            // keeps keys sorted.
            map.put(key, value instanceof JSONObject ? map((JSONObject) value) : value);
        }
        return map;
    }
}
