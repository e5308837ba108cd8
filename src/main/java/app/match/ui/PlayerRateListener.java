/*
 * Firebase value listener that drives the live scoreboard of MatchActivity. Each snapshot is first
 * copied into activity.scoreboardInfo as strings, with missing session and lambi entries
 * defaulted. Only then are the batsman, bowler, odds, session, lambi and current-ball views filled
 * from that model. Each of the three rate panels is shown or hidden on every update from its "0"
 * sentinel, the active batsman gets a trailing star, and the feed's ball code is translated into a
 * display label. Read cancellations are ignored.
 */
package app.match.ui;

import android.view.View;

import app.util.CommonHelpers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.braredex.groundline.Screens.MatchActivity;

import java.util.Random;

public class PlayerRateListener implements ValueEventListener {

    /**
     * Its scoreboardInfo model and view fields are overwritten on each update.
     */
    public final MatchActivity activity;

    public PlayerRateListener(final MatchActivity activity) {
        this.activity = activity;
    }

    /**
     * Rewrites the whole scoreboard per snapshot, and the visibility of each rate panel is set
     * every time. A panel hidden by one update therefore reappears once its value is no longer
     * "0".
     */
    @Override
    public void onDataChange(final DataSnapshot playerData) {
        // Only "session_overs" and "lambi_name" are tested with hasChild(...). Every other key, including
        // "session", "session2", "lambi" and "lambi2", is read directly.
        activity.scoreboardInfo.setActivePlayer(playerData.child("active_player").getValue().toString());
        activity.scoreboardInfo.setBowler(playerData.child("bowler").getValue().toString());
        activity.scoreboardInfo.setComment(playerData.child("comment").getValue().toString());
        activity.scoreboardInfo.setCurrentBall(playerData.child("currentball").getValue().toString());
        activity.scoreboardInfo.setInning(playerData.child("inning").getValue().toString());
        activity.scoreboardInfo.setLastWicket(playerData.child("lastWicket").getValue().toString());
        activity.scoreboardInfo.setLastBalls(playerData.child("lastballs").getValue().toString());
        activity.scoreboardInfo.setPlayer1(playerData.child("player1").getValue().toString());
        activity.scoreboardInfo.setPlayer1_Run(playerData.child("player1_run").getValue().toString());
        activity.scoreboardInfo.setPlayer1_Ball(playerData.child("player1_balls").getValue().toString());
        activity.scoreboardInfo.setPlayer1_Four(playerData.child("p1_4").getValue().toString());
        activity.scoreboardInfo.setPlayer1_Six(playerData.child("p1_6").getValue().toString());
        activity.scoreboardInfo.setPlayer2(playerData.child("player2").getValue().toString());
        activity.scoreboardInfo.setPlayer2_Run(playerData.child("player2_run").getValue().toString());
        activity.scoreboardInfo.setPlayer2_Ball(playerData.child("player2_balls").getValue().toString());
        activity.scoreboardInfo.setPlayer2_Four(playerData.child("p2_4").getValue().toString());
        activity.scoreboardInfo.setPlayer2_Six(playerData.child("p2_6").getValue().toString());
        activity.scoreboardInfo.setRate_Team(playerData.child("rate_team").getValue().toString());
        // rate and rate2 are each stored twice: raw in Rate_Back and Rate_Lay, which the
        // odds-panel test reads, and with a "$ " prefix in the trade fields.
        activity.scoreboardInfo.setRate_Back(playerData.child("rate").getValue().toString());
        activity.scoreboardInfo.setRate_BackTrade(CommonHelpers.startStringBuilder("$ ").append(playerData.child("rate").getValue().toString()).toString());
        activity.scoreboardInfo.setRate_Lay(playerData.child("rate2").getValue().toString());
        activity.scoreboardInfo.setRate_LayTrade(CommonHelpers.startStringBuilder("$ ").append(playerData.child("rate2").getValue().toString()).toString());
        // Missing session / lambi entries are stored as "0", which hides their rows below
        if (playerData.hasChild("session_overs")) {
            activity.scoreboardInfo.setSessionRate_Team(playerData.child("session_overs").getValue().toString());
            activity.scoreboardInfo.setSessionRate1(playerData.child("session").getValue().toString());
            activity.scoreboardInfo.setSessionRate2(playerData.child("session2").getValue().toString());
        }else {
            activity.scoreboardInfo.setSessionRate_Team("0");
            activity.scoreboardInfo.setSessionRate1("0");
            activity.scoreboardInfo.setSessionRate2("0");
        }
        if (playerData.hasChild("lambi_name")) {
            activity.scoreboardInfo.setLambiRate_Team(playerData.child("lambi_name").getValue().toString());
            activity.scoreboardInfo.setLambiRate1(playerData.child("lambi").getValue().toString());
            activity.scoreboardInfo.setLambiRate2(playerData.child("lambi2").getValue().toString());
        }else {
            activity.scoreboardInfo.setLambiRate_Team("0");
            activity.scoreboardInfo.setLambiRate1("0");
            activity.scoreboardInfo.setLambiRate2("0");
        }
        // Names are written plain first and the star is added afterwards, so repeated updates
        // never stack stars on a name.
        activity.player1View.setText(activity.scoreboardInfo.getPlayer1());
        activity.player1RunView.setText(activity.scoreboardInfo.getPlayer1_Run());
        activity.player1BallView.setText(activity.scoreboardInfo.getPlayer1_Ball());
        activity.player1FourView.setText(activity.scoreboardInfo.getPlayer1_Four());
        activity.player1SixView.setText(activity.scoreboardInfo.getPlayer1_Six());
        activity.player2View.setText(activity.scoreboardInfo.getPlayer2());
        activity.player2RunView.setText(activity.scoreboardInfo.getPlayer2_Run());
        activity.player2BallView.setText(activity.scoreboardInfo.getPlayer2_Ball());
        activity.player2FourView.setText(activity.scoreboardInfo.getPlayer2_Four());
        activity.player2SixView.setText(activity.scoreboardInfo.getPlayer2_Six());
        // Each batsman is compared with active_player on its own. Equal names would both be
        // starred, and an active_player matching neither leaves both plain.
        if (activity.scoreboardInfo.getPlayer1().equals(activity.scoreboardInfo.getActivePlayer())) {
            activity.player1View.setText(activity.scoreboardInfo.getPlayer1() + " *");
        }
        if (activity.scoreboardInfo.getPlayer2().equals(activity.scoreboardInfo.getActivePlayer())) {
            activity.player2View.setText(activity.scoreboardInfo.getPlayer2() + " *");
        }
        // The odds panel hides only when back and lay are both exactly "0"; a value such as "0.0",
        // or one nonzero side, keeps it visible.
        if (activity.scoreboardInfo.getRate_Back().equals("0") && activity.scoreboardInfo.getRate_Lay().equals("0")) {
            activity.oddsView.setVisibility(View.GONE);
        }else {
            activity.oddsView.setVisibility(View.VISIBLE);
            Random rand = new Random();
            // The trade amounts come from Random, not the snapshot, and change on every update.
            // nextInt(800) gives 0 to 799, so balance is 200 to 999 and balance2 is 300 to 1099.
            int balance = rand.nextInt(800) + 200;
            int balance2 = rand.nextInt(800) + 300;
            activity.rateTeamView.setText(activity.scoreboardInfo.getRate_Team());
            activity.rateBackView.setText(activity.scoreboardInfo.getRate_Back());
            // These euro figures are what the trade views show; the "$ " values stored in
            // scoreboardInfo are not displayed by this method.
            activity.rateBackTradeView.setText(CommonHelpers.startStringBuilder("\u20AC ").append(String.valueOf(balance)).toString());
            activity.rateLayView.setText(activity.scoreboardInfo.getRate_Lay());
            activity.rateLayTradeView.setText(CommonHelpers.startStringBuilder("\u20AC ").append(String.valueOf(balance2)).toString());
        }
        // Visibility depends only on the session label, so a label of "0" hides the row even when
        // the rates are nonzero.
        if (activity.scoreboardInfo.getSessionRate_Team().equals("0")) {
            activity.fancyOddsView.setVisibility(View.GONE);
        }else {
            activity.fancyOddsView.setVisibility(View.VISIBLE);
            activity.sessionRateTeamView.setText(activity.scoreboardInfo.getSessionRate_Team());
            activity.sessionRate1View.setText(activity.scoreboardInfo.getSessionRate1());
            activity.sessionRate2View.setText(activity.scoreboardInfo.getSessionRate2());
            // Size is reset to 18 on every update because the BALL / START case below shrinks it
            // to 11. Without the reset, real rates arriving later would stay small.
            activity.sessionRate1View.setTextSize(18);
            activity.sessionRate2View.setTextSize(18);
            // A session that has a label but a first rate of "0" shows BALL and START instead of
            // the two rates, at the smaller size.
            if (!activity.scoreboardInfo.getSessionRate_Team().equals("0")
                    && activity.scoreboardInfo.getSessionRate1().equals("0")) {
                activity.sessionRate1View.setText("BALL");
                activity.sessionRate2View.setText("START");
                activity.sessionRate1View.setTextSize(11);
                activity.sessionRate2View.setTextSize(11);
            }
        }
        if (activity.scoreboardInfo.getLambiRate_Team().equals("0")) {
            activity.lambiOddsView.setVisibility(View.GONE);
        }else {
            activity.lambiOddsView.setVisibility(View.VISIBLE);
            activity.lambiRateTeamView.setText(activity.scoreboardInfo.getLambiRate_Team());
            activity.lambiRate1View.setText(activity.scoreboardInfo.getLambiRate1());
            activity.lambiRate2View.setText(activity.scoreboardInfo.getLambiRate2());
            // Same reset as for the session row, for the same reason.
            activity.lambiRate1View.setTextSize(18);
            activity.lambiRate2View.setTextSize(18);
            // As with sessions, a lambi label with a first rate of "0" shows BALL and START in
            // small text.
            if (!activity.scoreboardInfo.getLambiRate_Team().equals("0")
                    && activity.scoreboardInfo.getLambiRate1().equals("0")) {
                activity.lambiRate1View.setText("BALL");
                activity.lambiRate2View.setText("START");
                activity.lambiRate1View.setTextSize(11);
                activity.lambiRate2View.setTextSize(11);
            }
        }
        // Bowler, last wicket and last balls are shown exactly as received.
        activity.bowlerView.setText(activity.scoreboardInfo.getBowler());
        activity.lastWicketView.setText(activity.scoreboardInfo.getLastWicket());
        activity.lastBallsView.setText(activity.scoreboardInfo.getLastBalls());
        // Upper-casing lets the codes match in any case, while trim applies only to the switch
        // key. So " 4 " matches "4" and shows "4 - FOUR". But "six" becomes "SIX", which matches
        // no case because only "SIXER" and "6" are listed, and is displayed as "SIX".
        String currentBall = activity.scoreboardInfo.getCurrentBall().toUpperCase();
        String string;
        // Map the feed's ball code to a display label; unknown codes are shown as received
        switch (currentBall.trim()) {
            case "0":
                string = "DOT BALL";
                break;
            case "1":
            case "SINGLE":
                string = "1 RUN";
                break;
            case "2":
            case "DOUBLE":
                string = "2 RUN";
                break;
            case "3":
            case "TRIPLE":
                string = "3 RUN";
                break;
            case "FOUR":
            case "4":
                string = "4 - FOUR";
                break;
            case "SIXER":
            case "6":
                string = "6 - SIX";
                break;
            case "OVER":
                string = "OVER COMPLETED";
                break;
            case "WIDE":
                string = "WIDE BALL";
                break;
            case "TIME OUT":
                string = "TIME OUT - BREAK";
                break;
            case "WICKET":
                string = "WICKET - OUT";
                break;
            case "BALL":
                string = "BALL START";
                break;
            case "INNINGS BREAK":
                string = "INNINGS BREAK";
                break;
            case "CAUGHT OUT":
                string = "CATCH OUT";
                break;
            case "SUPER OVER":
                string = "SUPER OVER - TIE";
                break;
            case "THIRD UMPIRE":
                string = "THIRD UMPIRE - REVIEW";
                break;
            case "RUKA":
                string = "PLAYER STOPED";
                break;
            // Both spellings, with and without the exclamation mark, show WELCOME.
            case "GOOD DAY!":
            case "GOOD DAY":
                string = "WELCOME";
                break;
            // Unknown codes are shown upper-cased but untrimmed, since currentBall is used rather
            // than the trimmed key.
            default:
                string = currentBall;
                break;
        }
        activity.currentBallView.setText(string);
    }

    /**
     * Read failures are ignored, so the scoreboard keeps the last values drawn.
     */
    @Override
    public void onCancelled(final DatabaseError playerError) {
    }
}
