/*
 * Drives one MatchActivity opened for match K with an intent that carries the key and a server
 * config pointing at the second database. The served data holds K's match entry and its
 * scoreboard. The tests write single values through Host.set and check that the header, score
 * rows, odds rows and ball label follow. They also check that a paused or destroyed screen stops
 * taking updates, and that banner reloads and the back button's interstitial behave.
 */
package com.braredex.groundline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import ads.interstitial.InterstitialAd;
import app.cricket.data.FirebaseConfig;
import app.match.ui.AdEventLogger;

import com.braredex.groundline.Screens.MatchActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {
    ActivityController<MatchActivity> controller;
    MatchActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Match K is live in inning 1 with a comment; its scoreboard has lambi 0 and no session
        // fields, which scoreboardFillsRows relies on.
        Host.serve("{'" + Host.SECOND_URL + "': {'liveMatches': {'K': " + Host.match("7", "1", "1", "Toss won") + "}, 'scoreboards': {'K': {"
                + "'active_player': 'Kohli', 'bowler': 'Starc', 'comment': '', 'currentball': '4', 'inning': '1', 'lastWicket': 'Gill 20',"
                + " 'lastballs': '1 4 0', 'player1': 'Kohli', 'player1_run': '50', 'player1_balls': '40', 'p1_4': '5', 'p1_6': '1',"
                + " 'player2': 'Rahul', 'player2_run': '10', 'player2_balls': '12', 'p2_4': '1', 'p2_6': '0', 'rate_team': 'IND',"
                + " 'rate': '45', 'rate2': '47', 'lambi_name': '20 over', 'lambi': '0', 'lambi2': '0'}}}}");
        FirebaseConfig source = new FirebaseConfig();
        source.apiKey = "k1";
        source.appId = "i1";
        source.databaseURL = Host.SECOND_URL;
        // The intent carries the same two extras that a row tap on the main screen sends.
        Intent intent = new Intent().putExtra("key", "K").putExtra("source", source);
        // setup runs create, start, resume and visible, so the first values are shown when a test
        // begins.
        controller = Robolectric.buildActivity(MatchActivity.class, intent).setup();
        activity = controller.get();
    }

    @Test
    public void matchDetailsFollowTheMatch() throws Exception {
        // The title shows series_name, and the number cell shows LIVE on the 0xFF4CAF50 background
        // for status 1.
        assertEquals("Cup", activity.titleView.getText().toString());
        assertEquals("LIVE", activity.matchNumberView.getText().toString());
        assertEquals(0xFF4CAF50, ((ColorDrawable) activity.matchNumberView.getBackground()).getColor());
        assertEquals("India", activity.team1View.getText().toString());
        assertEquals("Australia", activity.team2View.getText().toString());
        assertEquals("120-4", activity.score1View.getText().toString());
        assertEquals("Overs 7.3", activity.over1View.getText().toString());
        // Overs on both sides come from ballsdone and ballsdone2: 45 balls give 7.3 and 6 balls
        // give 1.0.
        assertEquals("Overs 1.0", activity.over2View.getText().toString());
        assertEquals("Toss won", activity.commentView.getText().toString());
        assertNotNull(activity.flag1View.getDrawable());
        assertNotNull(activity.flag2View.getDrawable());

        // Inning 2 swaps scores and overs; an empty comment falls back to the title
        Host.set(Host.SECOND_URL, "liveMatches/K", Host.map(new org.json.JSONObject(Host.match("7", "2", "2", ""))));
        assertEquals("COMPLETED", activity.matchNumberView.getText().toString());
        assertEquals("98-2", activity.score1View.getText().toString());
        assertEquals("120-4", activity.score2View.getText().toString());
        assertEquals("Overs 1.0", activity.over1View.getText().toString());
        assertEquals("Overs 7.3", activity.over2View.getText().toString());
        assertEquals("Final", activity.commentView.getText().toString());
    }

    @Test
    public void storedFlagIsLoaded() throws Exception {
        File flag = File.createTempFile("flag", ".png");
        // A real 3 by 2 PNG in a temp file gives a width of 3 that the placeholder shown for an
        // empty flag does not have.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", flag);
        Host.set(Host.SECOND_URL, "liveMatches/K/flag2", Uri.fromFile(flag).toString());
        // The image loads on its own thread, so the looper is run in steps for up to 100 rounds
        // until the width shows.
        Host.idleUntil(() -> flag2Width() == 3, 100);
        assertEquals(3, flag2Width());
        // An empty flag shows the placeholder
        Host.set(Host.SECOND_URL, "liveMatches/K/flag2", "");
        assertNotEquals(3, flag2Width());
    }

    int flag2Width() {
        // The cast expects the flag drawable to be a BitmapDrawable, for the loaded image and the
        // placeholder alike.
        return ((BitmapDrawable) activity.flag2View.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void secondMatchScreenReusesTheApp() {
        MatchActivity second = Robolectric.buildActivity(MatchActivity.class, activity.getIntent()).setup().get();
        // Opening the same intent again finds the app already created instead of making a second
        // one.
        assertSame(activity.firebaseApp, second.firebaseApp);
        assertEquals("Cup", second.titleView.getText().toString());
    }

    @Test
    public void pausedOrClosedScreenTakesNoUpdates() {
        controller.pause();
        Host.set(Host.SECOND_URL, "liveMatches/K/comment", "Rain");
        // While paused the written comment is not shown; after resume and an idle the screen
        // catches up with it.
        assertEquals("Toss won", activity.commentView.getText().toString());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rain", activity.commentView.getText().toString());
        // Closed: no more updates, and the banners stop reloading
        controller.pause().stop().destroy();
        Host.set(Host.SECOND_URL, "liveMatches/K/comment", "Stumps");
        // Four seconds of looper time would cover two banner reloads, so zero onAdLoaded lines
        // show that the reload has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Rain", activity.commentView.getText().toString());
        assertEquals(0, logged("Ads", "onAdLoaded"));
    }

    @Test
    public void scoreboardFillsRows() {
        // The active player gets " *" after the name.
        assertEquals("Kohli *", activity.player1View.getText().toString());
        assertEquals("Rahul", activity.player2View.getText().toString());
        assertEquals("50", activity.player1RunView.getText().toString());
        assertEquals("Starc", activity.bowlerView.getText().toString());
        assertEquals("Gill 20", activity.lastWicketView.getText().toString());
        assertEquals("1 4 0", activity.lastBallsView.getText().toString());
        assertEquals(View.VISIBLE, activity.oddsView.getVisibility());
        assertEquals("45", activity.rateBackView.getText().toString());
        // rate and rate2 fill the back and lay cells of the odds row.
        assertEquals("47", activity.rateLayView.getText().toString());
        // No session_overs hides the session row; a "0" lambi rate shows BALL / START
        assertEquals(View.GONE, activity.fancyOddsView.getVisibility());
        assertEquals(View.VISIBLE, activity.lambiOddsView.getVisibility());
        assertEquals("BALL", activity.lambiRate1View.getText().toString());
        assertEquals("START", activity.lambiRate2View.getText().toString());

        Host.set(Host.SECOND_URL, "scoreboards/K/session", "52");
        Host.set(Host.SECOND_URL, "scoreboards/K/session2", "54");
        Host.set(Host.SECOND_URL, "scoreboards/K/session_overs", "6 over");
        Host.set(Host.SECOND_URL, "scoreboards/K/rate", "0");
        // With all three session values set the session row shows, and rates of "0" hide the odds
        // row.
        Host.set(Host.SECOND_URL, "scoreboards/K/rate2", "0");
        assertEquals(View.VISIBLE, activity.fancyOddsView.getVisibility());
        assertEquals("52", activity.sessionRate1View.getText().toString());
        assertEquals("6 over", activity.sessionRateTeamView.getText().toString());
        assertEquals(View.GONE, activity.oddsView.getVisibility());
    }

    @Test
    public void currentBallLabels() {
        assertEquals("4 - FOUR", activity.currentBallView.getText().toString());
        Host.set(Host.SECOND_URL, "scoreboards/K/currentball", " wide ");
        // Spaces around the value are ignored, and wide and no ball get their own labels, while a
        // "4" gets " - FOUR" added.
        assertEquals("WIDE BALL", activity.currentBallView.getText().toString());
        Host.set(Host.SECOND_URL, "scoreboards/K/currentball", "no ball");
        assertEquals("NO BALL", activity.currentBallView.getText().toString());
    }

    @Test
    public void bannersReloadEveryTwoSeconds() {
        // No banner view exists right after setup; the first appears after 2 seconds of looper
        // time.
        assertNull(activity.footerBannerAdView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(activity.bannerSecureAdView);
        assertEquals(1, logged("Ads", "onAdLoaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each further 2 seconds loads the banner once more, so the count of onAdLoaded lines
        // grows by one.
        assertEquals(2, logged("Ads", "onAdLoaded"));
    }

    @Test
    public void backShowsLoadedInterstitialAndCloses() {
        // The interstitial has already loaded during setup, so back shows it before finishing.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.onBackPressed();
        assertEquals(1, logged("Ads_Ins", "onAdOpened"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backSkipsUnloadedInterstitial() {
        // A new ad that is never loaded replaces the loaded one, with a logger as listener so that
        // any ad event would appear in the log.
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdListener(new AdEventLogger(activity));
        activity.onBackPressed();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonCloses() {
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    static long logged(String tag, String message) {
        // Counts the error-level log lines under the tag whose text equals the message exactly.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.type == Log.ERROR && log.msg.equals(message)).count();
    }
}
