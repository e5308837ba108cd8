/*
 * Shows a list of live cricket matches read from a second Realtime Database app, with a splash
 * screen opened on top. onCreate binds the default app's root reference and wires the list adapter
 * to cardViewData. It then starts anonymous sign-in, handing this activity to
 * AuthCompleteListener. listenLiveMatches subscribes to liveMatches, rebuilds cardViewData in
 * place on each change, notifies the adapter and closes SplashActivity.current. onDestroy detaches
 * whichever of the three database listeners are set.
 */
package com.braredex.groundline;

import app.util.ValueHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.common.internal.Preconditions;

import app.ui.adapter.MatchListAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cricket.data.FirebaseConfig;
import app.cricket.data.MatchInfo;
import app.ui.MatchItemClickListener;
import app.ui.AuthCompleteListener;

public class MainActivity extends AppCompatActivity
{
    /**
     * Root of the default app's database. onDestroy detaches listeners from its "source" and
     * "Version" children through it.
     */
    public DatabaseReference db_rootRef;
    public FirebaseAuth mAuth;

    // Adapter
    public ListView cx_matchList;
    /**
     * Built over cardViewData in matchList. listenLiveMatches only clears and refills that same
     * list object before calling notifyDataSetChanged.
     */
    public MatchListAdapter matchListAdapter ;

    /**
     * Read in listenLiveMatches only when no "second app" is registered yet, at the index passed
     * in.
     */
    public List<FirebaseConfig> firebaseConfigs = new ArrayList<>();
    /**
     * The order shown on screen: status "1" matches first, then "0", then "2".
     */
    public List<MatchInfo> cardViewData = new ArrayList<>();
    /**
     * Holds every parsed match of the latest snapshot, whatever its status, before the reordering
     * into cardViewData.
     */
    public List<MatchInfo> sessionWiseCardViewData = new ArrayList<>();

    /**
     * Once found by name or created, it is kept, and later calls of listenLiveMatches reuse it.
     */
    public FirebaseApp secondApp  = null;
    // Each listener holds this activity, so onDestroy removes them
    public Query liveMatchesQuery;
    /**
     * onDestroy removes serverConfigListener from "source" and versionCheckListener from
     * "Version", so each must have been added to that exact child for the removal to take effect.
     */
    public ValueEventListener liveMatchesListener, serverConfigListener, versionCheckListener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main);
        // Splash Screen
        Intent splashIntent = new Intent(MainActivity.this,SplashActivity.class);
        // The splash stays in front until a liveMatches callback finishes SplashActivity.current.
        startActivity(splashIntent);

        // Hide Tool Bar
        getSupportActionBar().hide();

        // Database of the default app
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null)
        {
            throw new DatabaseException("You must call FirebaseApp.initialize() first.");
        }
        // The database URL is taken from the default app's own options.
        db_rootRef = FirebaseDatabase.getInstance(app, app.getOptions().getDatabaseUrl()).getReference();

        // Firebase Authentication
        mAuth = FirebaseAuth.getInstance();

        // Adapters
        this.matchList();

        // Login with anonymously
        mAuth.signInAnonymously().addOnCompleteListener(this, new AuthCompleteListener(this));

    }
    /**
     * Clears cardViewData before wiring, so the list starts empty until the first snapshot
     * arrives.
     */
    private void matchList()
    {
        // Match
        cx_matchList = (ListView)findViewById(R.id.cx_Match_List);
        cardViewData.clear();
        matchListAdapter = new MatchListAdapter(cardViewData,this);
        cx_matchList.setAdapter(matchListAdapter);
        cx_matchList.setDividerHeight(0);
        cx_matchList.setOnItemClickListener(new MatchItemClickListener(this));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (serverConfigListener != null)
        {
            db_rootRef.child("source").removeEventListener(serverConfigListener);
        }
        if (versionCheckListener != null)
        {
            db_rootRef.child("Version").removeEventListener(versionCheckListener);
        }
        if (liveMatchesListener != null)
        {
            // liveMatchesQuery is assigned right before liveMatchesListener in listenLiveMatches,
            // so a non-null listener implies a query to remove it from.
            liveMatchesQuery.removeEventListener(liveMatchesListener);
        }
    }

    /**
     * Subscribes to every child of liveMatches in the app registered as "second app". If that app
     * is already registered it is reused and index is ignored. Otherwise index must be a valid
     * index into firebaseConfigs, whose entry supplies the options. Each call replaces the
     * listener of the call before.
     */
    public final void listenLiveMatches(int index)
    {

        // Looks the app up by name first, since initializing a second app with the same name
        // throws IllegalStateException.
        List<FirebaseApp> firebaseApps = FirebaseApp.getApps(this);
        for(FirebaseApp app : firebaseApps)
        {
            if(app.getName().equals("second app"))
            {
                secondApp = app;
                break;
            }
        }
        if(secondApp == null)
        {
            String apiKey = firebaseConfigs.get(index).getApiKey();
            Preconditions.checkNotEmpty(apiKey,"ApiKey must be set.");
            String appId = firebaseConfigs.get(index).getAppId();
            Preconditions.checkNotEmpty(appId,"ApplicationId must be set.");
            String databaseURL = firebaseConfigs.get(index).getDatabaseURL();

            // Only the key and id are checked for emptiness; the database URL is passed as read.
            FirebaseOptions.Builder builder = new FirebaseOptions.Builder().setApiKey(apiKey).setApplicationId(appId).setDatabaseUrl(databaseURL);
            FirebaseOptions options = builder.build();

            secondApp = FirebaseApp.initializeApp(getApplicationContext(),options,"second app");
        }

        FirebaseDatabase database = FirebaseDatabase.getInstance(secondApp);
        Query databaseReference = database.getReference().child("liveMatches");
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                // Both lists are emptied first so each snapshot replaces the previous contents
                // instead of adding to them.
                cardViewData.clear();
                sessionWiseCardViewData.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren())
                {
                    // Children without both team1 and team2 are skipped and appear in neither
                    // list.
                    if(snapshot.hasChild("team1") && snapshot.hasChild("team2"))
                    {
                        MatchInfo match = new MatchInfo();
                        match.setTeam1(snapshot.child("team1").getValue().toString());
                        match.setTeam2(snapshot.child("team2").getValue().toString());


                        match.setScore1(snapshot.child("score").getValue().toString());
                        match.setScore2(snapshot.child("score2").getValue().toString());

                        match.setT1(snapshot.child("t1").getValue().toString());
                        match.setT2(snapshot.child("t2").getValue().toString());

                        // The raw ballsdone strings go through ValueHelpers.ballsToOvers before
                        // being stored as overs.
                        match.setOver1(ValueHelpers.ballsToOvers(snapshot.child("ballsdone").getValue().toString()));
                        match.setOver2(ValueHelpers.ballsToOvers(snapshot.child("ballsdone2").getValue().toString()));

                        match.setWicket1(snapshot.child("wicket").getValue().toString());
                        match.setWicket2(snapshot.child("wicket2").getValue().toString());

                        match.setFlag1(snapshot.child("flag1").getValue().toString());
                        match.setFlag2(snapshot.child("flag2").getValue().toString());

                        match.setComment(snapshot.child("comment").getValue().toString());
                        match.setEventDate(snapshot.child("date").getValue().toString());

                        match.setInning(snapshot.child("inning").getValue().toString());
                        match.setMatchNumber(snapshot.child("match_number").getValue().toString());
                        match.setSeriesName(snapshot.child("series_name").getValue().toString());
                        match.setTitle(snapshot.child("title").getValue().toString());

                        match.setInPlay(snapshot.child("status").getValue().toString());

                        // The child's key becomes the match id.
                        match.setMatchId(snapshot.getKey());

                        sessionWiseCardViewData.add(match);

                        // Matches with status "1" are listed first
                        String status = snapshot.child("status").getValue().toString();
                        if(status.equals("1"))
                        {
                            cardViewData.add(match);
                        }

                    }
                }

                // Sorting
                Collections.reverse(sessionWiseCardViewData);
                // Example: children A(0), B(1), C(2), D(0) give B first from the loop above.
                // Reversed, the session list is D, C, B, A; this pass adds D and A, and the next
                // adds C, so the shown order is B, D, A, C. Any other status is left out.
                for(int i = 0; i<sessionWiseCardViewData.size(); i++)
                {
                    String inPlay = sessionWiseCardViewData.get(i).getInPlay();
                    if(inPlay.equals("0"))
                    {
                        cardViewData.add(sessionWiseCardViewData.get(i));
                    }
                }
                for(int i = 0; i<sessionWiseCardViewData.size(); i++)
                {
                    String inPlay = sessionWiseCardViewData.get(i).getInPlay();
                    if(inPlay.equals("2"))
                    {
                        cardViewData.add(sessionWiseCardViewData.get(i));
                    }
                }

                // Runs after both passes so the adapter redraws once per snapshot.
                matchListAdapter.notifyDataSetChanged();
                // Runs on every data change, not just the first one.
                SplashActivity.current.finish();
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                // A denied or failed read leaves the list empty, but still closes the splash.
                SplashActivity.current.finish();
            }
        };

        // Without this, each earlier listener would stay attached and keep rebuilding the same
        // lists.
        if (liveMatchesListener != null)
        {
            liveMatchesQuery.removeEventListener(liveMatchesListener);
        }
        liveMatchesQuery = databaseReference;
        // addValueEventListener returns the listener it was given, so the stored reference is the
        // one removeEventListener needs.
        liveMatchesListener = databaseReference.addValueEventListener(listener);
    }

}
