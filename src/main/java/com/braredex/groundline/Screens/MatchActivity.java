/*
 * Shows the live detail of one match and its rates. onCreate reads a match key and a source config
 * from the launching intent, binds every view, and starts with the three odds panels hidden. Each
 * onResume builds a new interstitial, finds or creates the "second app", and attaches
 * MatchDataListener and PlayerRateListener. These read liveMatches/<key> and scoreboards/<key>,
 * and onPause removes both, so they run only while the screen is in front. A Handler reloads the
 * two banners every 2000 ms from onCreate until onDestroy clears its queue.
 */
package com.braredex.groundline.Screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredex.groundline.R;

import app.cricket.data.FirebaseConfig;
import app.cricket.data.MatchInfo;
import app.cricket.data.MarketRates;
import app.match.ui.AdEventLogger;
import app.match.ui.CloseClickListener;
import app.match.ui.MatchDataListener;
import app.match.ui.PlayerRateListener;
import ads.interstitial.InterstitialAd;
import ads.interstitial.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.ads.AdView;

import java.util.List;

public class MatchActivity extends AppCompatActivity
{
    /**
     * Empty until onCreate reads the "key" extra. onResume uses it as the child name under both
     * liveMatches and scoreboards.
     */
    public String matchKey = "";
    public TextView matchNumberView,titleView;

    // Match View
    public TextView team1View;
    /**
     * These views are found in onCreate and are public, because the listener classes are handed
     * this activity.
     */
    public TextView team2View;
    public TextView score1View;
    public TextView score2View;
    public TextView over1View;
    public TextView over2View;
    public TextView player1View;
    public TextView player1RunView;
    public TextView player1BallView;
    public TextView player1FourView;
    public TextView player1SixView;
    public TextView player2View;
    public TextView player2RunView;
    public TextView player2BallView;
    public TextView player2FourView;
    public TextView player2SixView;
    public ImageView flag1View;
    public ImageView flag2View;
    public TextView bowlerView;
    public TextView lastWicketView;
    public TextView lastBallsView;
    public TextView commentView;
    public TextView currentBallView;

    // Scoreboard View
    public TextView rateTeamView;
    public TextView rateBackView;
    public TextView rateBackTradeView;
    public TextView rateLayView;
    public TextView rateLayTradeView;
    public TextView sessionRateTeamView;
    public TextView sessionRate1View;
    public TextView sessionRate2View;
    public TextView lambiRateTeamView;
    public TextView lambiRate1View;
    public TextView lambiRate2View;

    /**
     * All three are set to GONE in onCreate, and nothing in this class makes them visible again.
     */
    public LinearLayout fancyOddsView;
    public LinearLayout oddsView;
    public LinearLayout lambiOddsView;

    public ImageView backButton;


    /**
     * Created anew on every onResume. onBackPressed reads it, which relies on onResume having run
     * first.
     */
    public InterstitialAd interstitialAd;
    /**
     * Both banner fields are looked up again on each loadAds call.
     */
    public AdView footerBannerAdView;
    public AdView bannerSecureAdView;

    /**
     * Replaced in onCreate by the "source" extra. The cast gives null when that extra is absent.
     */
    public FirebaseConfig sourceConfig = new FirebaseConfig();
    /**
     * onResume only looks up or creates the app while this is null; later resumes reuse it.
     */
    public FirebaseApp firebaseApp;
    public DatabaseReference db_rootRef;
    // Added in onResume and removed in onPause, since each holds this activity
    public Query liveMatch, rateRef;
    public ValueEventListener matchDataListener, playerRateListener;
    /**
     * Both start as empty objects, so they are non-null before any update arrives.
     */
    public MatchInfo matchInfo = new MatchInfo();
    public MarketRates scoreboardInfo = new MarketRates();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Create Activity
        setContentView(R.layout.activity_match);

        // Hide Tool Bar
        getSupportActionBar().hide();

        // Extras passed with the intent
        Intent intent = getIntent();
        // Both extras are used in onResume. matchKey names the child nodes, and sourceConfig
        // supplies the options when no "second app" is registered.
        matchKey = intent.getStringExtra("key");
        // Only read in onResume, and only when no "second app" exists yet.
        sourceConfig = (FirebaseConfig) intent.getSerializableExtra("source");


        backButton = (ImageView) findViewById(R.id.Match_Back_Btn);
        titleView = (TextView) findViewById(R.id.Match_ActivityTitle);

        matchNumberView = (TextView)findViewById(R.id.ml_MatchNumber);
        team1View = (TextView)findViewById(R.id.ml_Team1);
        team2View = (TextView)findViewById(R.id.ml_Team2);
        score1View = (TextView)findViewById(R.id.ml_Score1);
        score2View = (TextView)findViewById(R.id.ml_Score2);
        over1View = (TextView)findViewById(R.id.ml_Over1);
        over2View = (TextView)findViewById(R.id.ml_Over2);
        player1View = (TextView)findViewById(R.id.ml_Player1);
        player1RunView = (TextView)findViewById(R.id.ml_Player1_Run);
        player1BallView = (TextView)findViewById(R.id.ml_Player1_Ball);
        player1FourView = (TextView)findViewById(R.id.ml_Player1_Four);
        player1SixView = (TextView)findViewById(R.id.ml_Player1_Six);
        player2View = (TextView)findViewById(R.id.ml_Player2);
        player2RunView = (TextView)findViewById(R.id.ml_Player2_Run);
        player2BallView = (TextView)findViewById(R.id.ml_Player2_Ball);
        player2FourView = (TextView)findViewById(R.id.ml_Player2_Four);
        player2SixView = (TextView)findViewById(R.id.ml_Player2_Six);
        bowlerView = (TextView)findViewById(R.id.ml_Bowler);
        lastWicketView = (TextView)findViewById(R.id.ml_LastWicket);
        lastBallsView = (TextView)findViewById(R.id.ml_LastBalls);
        commentView = (TextView)findViewById(R.id.ml_Comment);
        currentBallView = (TextView)findViewById(R.id.ml_CurrentBall);

        // Scoreboard
        rateTeamView = (TextView)findViewById(R.id.Rate_Team);
        rateBackView = (TextView)findViewById(R.id.Rate_Back);
        rateBackTradeView = (TextView)findViewById(R.id.Rate_BackTrade);
        rateLayView = (TextView)findViewById(R.id.Rate_Lay);
        rateLayTradeView = (TextView)findViewById(R.id.Rate_LayTrade);

        sessionRateTeamView = (TextView)findViewById(R.id.SessionRate_Team);
        sessionRate1View = (TextView)findViewById(R.id.SessionRate1);
        sessionRate2View = (TextView)findViewById(R.id.SessionRate2);

        lambiRateTeamView = (TextView)findViewById(R.id.LambiRate_Team);
        lambiRate1View = (TextView)findViewById(R.id.LambiRate1);
        lambiRate2View = (TextView)findViewById(R.id.LambiRate2);

        fancyOddsView = (LinearLayout)findViewById(R.id.FancyOdds_View);
        oddsView = (LinearLayout)findViewById(R.id.Odds_View);
        lambiOddsView = (LinearLayout)findViewById(R.id.LambiOdds_View);

        fancyOddsView.setVisibility(View.GONE);
        oddsView.setVisibility(View.GONE);
        lambiOddsView.setVisibility(View.GONE);

        flag1View = (ImageView)findViewById(R.id.ml_Flag1);
        flag2View = (ImageView)findViewById(R.id.ml_Flag2);

        // CloseClickListener gets this activity to act on.
        backButton.setOnClickListener(new CloseClickListener(this));

        // Initialize the Mobile Ads SDK.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        };
        // The completion callback is empty; banner loading does not wait for it and starts from
        // the timer below.
        MobileAds.initialize(this, listener);

        // Reload the banners every 2 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                loadAds(MatchActivity.this);
                // Re-posting from inside run() is what makes the reload repeat, until onDestroy
                // removes it. The first run also waits 2000 ms.
                handler.postDelayed(this, 2000);
            }
        }, 2000);

    }

    /**
     * Instance initializers run during construction, before onCreate, so this Handler exists when
     * onCreate posts to it even though it is declared later.
     */
    public Handler handler = new Handler();
    /**
     * Each call re-finds both AdViews and builds fresh AdRequests. With the 2000 ms timer, that
     * means a new load per banner every two seconds.
     */
    public static void loadAds(MatchActivity activity)
    {
        activity.footerBannerAdView = (AdView)activity.findViewById(R.id.FooterBannerAdView);
        AdRequest footerAdRequest = new AdRequest.Builder().build();
        activity.footerBannerAdView.loadAd(footerAdRequest);

        activity.bannerSecureAdView = (AdView)activity.findViewById(R.id.BannerSequrAdView);
        AdRequest secureAdRequest = new AdRequest.Builder().build();
        activity.bannerSecureAdView.loadAd(secureAdRequest);

        // Only the footer banner gets a listener, and a new AdEventLogger replaces the old one on
        // each call.
        activity.footerBannerAdView.setAdListener(new AdEventLogger(activity));
    }



    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // The interstitial is shown only once it has finished loading; either way the activity
        // then finishes.
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        finish();

    }


    @Override
    public void onResume()
    {
        super.onResume();

        // A fresh interstitial and ad request are made on each resume, and the earlier instance is
        // dropped.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Every callback here only logs; none changes navigation or reloads the ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                Log.e("Ads_Ins", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                Log.e("Ads_Ins","onAdFailedToLoad "+i);

            }

            @Override
            public void onAdLeftApplication() {
                Log.e("Ads_Ins","onAdLeftApplication");

            }

            @Override
            public void onAdLoaded()
            {
                Log.e("Ads_Ins", "onAdLoaded");

            }

            @Override
            public void onAdOpened()
            {
                Log.e("Ads_Ins", "onAdOpened");

            }

            @Override
            public void onAdClicked() {
                Log.e("Ads_Ins", "onAdClicked");

            }
        });

        // FirebaseApp
        List<FirebaseApp> firebaseApps = FirebaseApp.getApps(this);
        // Same "second app" lookup as MainActivity.listenLiveMatches, so whichever screen runs
        // first creates the app and the other reuses it. Creating it twice by name would throw.
        for(FirebaseApp app : firebaseApps)
        {
            if(app.getName().equals("second app"))
            {
                firebaseApp = app;
                break;
            }
        }
        if(firebaseApp == null)
        {
            // The source config is read only on this path; its database URL is not checked for
            // emptiness.
            String apiKey = sourceConfig.getApiKey();
            Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
            String appId = sourceConfig.getAppId();
            Preconditions.checkNotEmpty(appId, "ApplicationId must be set.");
            String databaseURL = sourceConfig.getDatabaseURL();

            FirebaseOptions.Builder builder = new FirebaseOptions.Builder().setApiKey(apiKey).setApplicationId(appId).setDatabaseUrl(databaseURL);
            FirebaseOptions options = builder.build();

            firebaseApp = FirebaseApp.initializeApp(getApplicationContext(), options, "second app");
        }

        // Listen for match data and scoreboard updates in the Realtime Database
        FirebaseDatabase databaseInstance = FirebaseDatabase.getInstance(firebaseApp);
        db_rootRef = databaseInstance.getReference();
        // Listens to liveMatches/<matchKey>, the same node MainActivity reads as one child of its
        // list.
        liveMatch = db_rootRef.child("liveMatches").child(matchKey);
        // The returned listener is kept so onPause can remove exactly this instance.
        matchDataListener = liveMatch.addValueEventListener(new MatchDataListener(MatchActivity.this));

        rateRef = db_rootRef.child("scoreboards").child(matchKey);
        // Rates come from a separate tree, scoreboards/<matchKey>, under the same key.
        playerRateListener = rateRef.addValueEventListener(new PlayerRateListener(MatchActivity.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume adds new listeners on every resume, so removing them here keeps at most one of
        // each attached.
        liveMatch.removeEventListener(matchDataListener);
        rateRef.removeEventListener(playerRateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, which ends the banner reload loop.
        handler.removeCallbacksAndMessages(null);
    }
}
