/*
 * Drives MainActivity against the served data: the default database holds the version and two
 * server configs, and the second database holds the matches. The tests check sign-in and config
 * loading at launch, the match list order and row rendering, that each database listener is
 * attached once and dropped on destroy, the update dialog, and the intent a row tap sends.
 */
package com.braredex.groundline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.cricket.data.FirebaseConfig;
import app.ui.AuthCompleteListener;

import com.braredex.groundline.Screens.MatchActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String DEFAULT_URL = "http://localhost:9000/default";

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Children A(0), B(1), C(2), D(0), then one of another status and one without team2
        Host.serve("{'" + DEFAULT_URL + "': {'Version': '1.2', 'source': {"
                + "'a': {'apiKey': 'k1', 'appId': 'i1', 'databaseURL': '" + Host.SECOND_URL + "'}, 'b': {'apiKey': 'k2', 'appId': 'i2', 'databaseURL': 'x'}}},"
                + "'" + Host.SECOND_URL + "': {'liveMatches': {'A': " + Host.match("A", "0", "1", "") + ", 'B': " + Host.match("B", "1", "2", "Rain")
                + ", 'C': " + Host.match("C", "2", "1", "Won") + ", 'D': " + Host.match("D", "0", "1", "") + ", 'E': " + Host.match("E", "3", "1", "")
                + ", 'F': {'team1': 'Only one'}}}}");
    }

    @Test
    public void launchSetsLayoutOpensSplashAndSignsIn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        // The adapter is set on the list during create, before start.
        assertSame(main.matchListAdapter, ((android.widget.ListView) main.findViewById(R.id.cx_Match_List)).getAdapter());
        assertFalse(main.getSupportActionBar().isShowing());
        // The splash intent is already started by create alone.
        assertTrue(Host.next(main) instanceof SplashActivity);
        controller.start().resume().visible();
        // Signed in, the configs come from the default database
        assertNotNull(main.mAuth.getCurrentUser());
        // Both children of source become configs, with a first, as firstServerConfigOpensSecondApp
        // checks.
        assertEquals(2, main.firebaseConfigs.size());
    }

    @Test
    public void failedSignInShowsToast() {
        MainActivity main = Host.launch();
        // The listener is called directly with a failed task, as if the sign-in had failed.
        new AuthCompleteListener(main).onComplete(new Task<AuthResult>(false));
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstServerConfigOpensSecondApp() {
        MainActivity main = Host.launch();
        FirebaseConfig first = main.firebaseConfigs.get(0);
        assertEquals("k1", first.getApiKey());
        assertEquals("i1", first.getAppId());
        assertEquals("k2", main.firebaseConfigs.get(1).getApiKey());
        // The second app takes the first config's options, so config b's URL "x" is not the one
        // used here.
        assertEquals("second app", main.secondApp.getName());
        assertEquals(Host.SECOND_URL, main.secondApp.getOptions().getDatabaseUrl());
    }

    @Test
    public void matchListIsOrderedAndRendered() {
        MainActivity main = Host.launch();
        assertTrue(SplashActivity.current.isFinishing());
        // Rows read by match number: live matches first with " - LIVE", then upcoming ones plain,
        // then completed ones with " - Completed"; E, of status 3, and F, without team2, are left
        // out.
        assertEquals("B - LIVE|D|A|C - Completed", rows(main));
        // Overs come from ballsdone: 45 balls give 7 overs and 3 balls, "7.3".
        assertEquals("7.3", main.cardViewData.get(0).getOver1());

        View live = main.matchListAdapter.getView(0, null, main.cx_matchList);
        // Live rows get this background on the number cell; upcoming rows get the 0xFFFF9800 one
        // checked below.
        assertEquals(0xFF08C5BD, ((ColorDrawable) live.findViewById(R.id.ml_MatchNumber).getBackground()).getColor());
        assertEquals("Final", text(live, R.id.ml_MatchName));
        assertEquals("1 Jan", text(live, R.id.ml_MatchDateTime));
        // A live row shows the match comment as its status, and an upcoming row shows the series
        // name instead.
        assertEquals("Rain", text(live, R.id.ml_MatchStatus));
        assertEquals("IND", text(live, R.id.ml_Team1));
        // Inning 2 swaps the scores
        assertEquals("98-2", text(live, R.id.ml_Score1));
        assertEquals("120-4", text(live, R.id.ml_Score2));

        View upcoming = main.matchListAdapter.getView(1, null, main.cx_matchList);
        assertEquals(0xFFFF9800, ((ColorDrawable) upcoming.findViewById(R.id.ml_MatchNumber).getBackground()).getColor());
        assertEquals("Cup", text(upcoming, R.id.ml_MatchStatus));
        assertEquals("120-4", text(upcoming, R.id.ml_Score1));

        Host.set(Host.SECOND_URL, "liveMatches/A/status", "1");
        // Once A's status turns 1 it moves up among the live rows, ahead of B.
        assertEquals("A - LIVE|B - LIVE|D|C - Completed", rows(main));
    }

    @Test
    public void deniedMatchReadStillClosesSplash() {
        FirebaseDatabase.deniedReads.add(Host.SECOND_URL + "/liveMatches");
        MainActivity main = Host.launch();
        assertTrue(SplashActivity.current.isFinishing());
        // The splash closes even though no match data arrived, and the list has zero rows.
        assertEquals(0, main.matchListAdapter.getCount());
    }

    @Test
    public void oneListenerEachUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Host.next(controller.get());
        MainActivity main = controller.start().resume().visible().get();
        // Changed configs run listenLiveMatches and the version request again
        Host.set(DEFAULT_URL, "source/b/appId", "i3");
        final int[] rebuilds = {0};
        // The observer is added after the config change, so it counts only rebuilds from the match
        // write below.
        main.matchListAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuilds[0]++;
            }
        });
        Host.set(Host.SECOND_URL, "liveMatches/A/status", "1");
        Host.set(DEFAULT_URL, "Version", "1.3");
        // One match write giving exactly one rebuild, and one version change giving one dialog,
        // shows that listening again did not leave two listeners.
        assertEquals(1, rebuilds[0]);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        controller.pause().stop().destroy();
        Host.set(Host.SECOND_URL, "liveMatches/A/status", "2");
        Host.set(DEFAULT_URL, "Version", "1.4");
        // After destroy the same kind of writes change nothing, so both listeners have been
        // removed.
        assertEquals(1, rebuilds[0]);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void newerVersionOpensUpdateDialog() {
        // 1.3 is newer than the served 1.2, which currentVersionOpensNothing shows is taken as
        // current.
        Host.set(DEFAULT_URL, "Version", "1.3");
        MainActivity main = Host.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.alertYes).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        // Yes opens the store page for this package and leaves the main screen open; No finishes
        // it.
        assertEquals("market://details?id=com.braredex.groundline", store.getDataString());
        assertFalse(main.isFinishing());
        dialog.findViewById(R.id.alertNo).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void currentVersionOpensNothing() {
        Host.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowTapOpensMatchScreen() {
        MainActivity main = Host.launch();
        // Position 1 is D, the second row in the live, upcoming, completed order.
        main.cx_matchList.performItemClick(null, 1, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("D", intent.getStringExtra("key"));
        // The first server config travels as the Serializable "source" extra, so the match screen
        // can open the same database.
        assertEquals("k1", ((FirebaseConfig) intent.getSerializableExtra("source")).getApiKey());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String rows(MainActivity main) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < main.matchListAdapter.getCount(); i++) {
            // Each row is shown by its match number cell, joined with "|", as in "B - LIVE|D|A|C -
            // Completed".
            rows.append(i == 0 ? "" : "|").append(text(main.matchListAdapter.getView(i, null, main.cx_matchList), R.id.ml_MatchNumber));
        }
        return rows.toString();
    }
}
