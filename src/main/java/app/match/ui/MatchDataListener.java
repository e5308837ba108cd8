/*
 * Firebase value listener that turns one match snapshot into the header of MatchActivity. Each
 * update first copies every child into activity.matchInfo as strings, passing the two ball counts
 * through ValueHelpers.ballsToOvers. It then fills the title, status badge, team, score, over,
 * flag and comment views by reading back from matchInfo. The copy must finish before the view
 * step, because the views never read the snapshot directly. Read cancellations are ignored.
 */
package app.match.ui;

import app.util.CommonHelpers;

import app.util.ValueHelpers;

import android.graphics.Color;
import android.net.Uri;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.braredex.groundline.R;
import com.braredex.groundline.Screens.MatchActivity;

public class MatchDataListener implements ValueEventListener {
    /**
     * Shared with the activity, whose matchInfo model and view fields are overwritten on each
     * update.
     */
    public final MatchActivity activity;

    public MatchDataListener(final MatchActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once per snapshot of the match node and rewrites every matchInfo field before touching
     * any view.
     */
    @Override
    public void onDataChange(final DataSnapshot matchData) {
        // Every key is read without a presence check, unlike the hasChild(...) checks in
        // PlayerRateListener.
        activity.matchInfo.setT1(matchData.child("t1").getValue().toString());
        activity.matchInfo.setT2(matchData.child("t2").getValue().toString());
        activity.matchInfo.setInning(matchData.child("inning").getValue().toString());
        activity.matchInfo.setTeam1(matchData.child("team1").getValue().toString());
        activity.matchInfo.setTeam2(matchData.child("team2").getValue().toString());
        activity.matchInfo.setComment(matchData.child("comment").getValue().toString());
        activity.matchInfo.setEventDate(matchData.child("date").getValue().toString());
        activity.matchInfo.setMatchNumber(matchData.child("match_number").getValue().toString());
        activity.matchInfo.setScore1(matchData.child("score").getValue().toString());
        activity.matchInfo.setScore2(matchData.child("score2").getValue().toString());
        // The balls-done counts are passed through ValueHelpers.ballsToOvers, so over1 and over2
        // hold its result rather than the raw count.
        activity.matchInfo.setOver1(ValueHelpers.ballsToOvers(matchData.child("ballsdone").getValue().toString()));
        activity.matchInfo.setOver2(ValueHelpers.ballsToOvers(matchData.child("ballsdone2").getValue().toString()));
        activity.matchInfo.setTitle(matchData.child("title").getValue().toString());
        activity.matchInfo.setWicket1(matchData.child("wicket").getValue().toString());
        activity.matchInfo.setWicket2(matchData.child("wicket2").getValue().toString());
        activity.matchInfo.setFlag1(matchData.child("flag1").getValue().toString());
        activity.matchInfo.setFlag2(matchData.child("flag2").getValue().toString());
        activity.matchInfo.setSeriesName(matchData.child("series_name").getValue().toString());
        activity.matchInfo.setInPlay(matchData.child("status").getValue().toString());
        // The match id is the snapshot's own key, not a child value.
        activity.matchInfo.setMatchId(matchData.getKey());
        activity.titleView.setText(activity.matchInfo.getSeriesName());
        // The match number set here stays only when status is none of "0", "1" or "2"; in that
        // case the badge also keeps the background it had before.
        activity.matchNumberView.setText(activity.matchInfo.getMatchNumber());
        // Status "1" = live, "0" = upcoming, "2" = completed
        if (activity.matchInfo.getInPlay().equals("1")) {
            activity.matchNumberView.setText("LIVE");
            activity.matchNumberView.setBackgroundColor(Color.parseColor("#4CAF50"));
        }else if (activity.matchInfo.getInPlay().equals("0")) {
            activity.matchNumberView.setText(activity.matchInfo.getEventDate());
            activity.matchNumberView.setBackgroundColor(Color.parseColor("#FF9800"));
        }else if (activity.matchInfo.getInPlay().equals("2")) {
            activity.matchNumberView.setText("COMPLETED");
            activity.matchNumberView.setBackgroundColor(Color.parseColor("#F44336"));
        }
        // inning decides which slot shows team1's figures. For "1", team1's score, wickets and
        // overs go to the first score and over views; for any other value they go to the second
        // ones, while team1View still shows team1. Example: score1 "120", wicket1 "3" and inning
        // "2" put "120-3" in score2View.
        if (activity.matchInfo.getInning().equals("1")) {
            activity.team1View.setText(activity.matchInfo.getTeam1());
            activity.team2View.setText(activity.matchInfo.getTeam2());
            activity.score1View.setText(activity.matchInfo.getScore1() + "-" + activity.matchInfo.getWicket1());
            activity.score2View.setText(activity.matchInfo.getScore2() + "-" + activity.matchInfo.getWicket2());
            activity.over1View.setText(CommonHelpers.startStringBuilder("Overs ").append(activity.matchInfo.getOver1()).toString());
            activity.over2View.setText("Overs " + activity.matchInfo.getOver2());
        }else {
            activity.team1View.setText(activity.matchInfo.getTeam1());
            activity.team2View.setText(activity.matchInfo.getTeam2());
            activity.score2View.setText(activity.matchInfo.getScore1() + "-" + activity.matchInfo.getWicket1());
            activity.score1View.setText(activity.matchInfo.getScore2() + "-" + activity.matchInfo.getWicket2());
            activity.over2View.setText(CommonHelpers.startStringBuilder("Overs ").append(activity.matchInfo.getOver1()).toString());
            activity.over1View.setText("Overs " + activity.matchInfo.getOver2());
        }
        // The stored flags are parsed here, so an empty one keeps the placeholder instead of
        // making load(String) throw.
        RequestCreator flag1Request = Picasso.get().load(Uri.parse(activity.matchInfo.getFlag1()));
        // The placeholder image shows until the flag loads, and the null callback means load
        // results are not reported back.
        flag1Request.placeholder(R.drawable.img_winner);
        flag1Request.into(activity.flag1View, null);
        RequestCreator flag2Request = Picasso.get().load(Uri.parse(activity.matchInfo.getFlag2()));
        flag2Request.placeholder(R.drawable.img_winner);
        flag2Request.into(activity.flag2View, null);
        // An empty comment falls back to the match title, so the comment line shows the title when
        // the feed has no comment.
        if (activity.matchInfo.getComment().equals("")) {
            activity.commentView.setText(CommonHelpers.startStringBuilder("").append(activity.matchInfo.getTitle()).toString());
        }else {
            activity.commentView.setText(CommonHelpers.startStringBuilder("").append(activity.matchInfo.getComment()).toString());
        }
    }

    /**
     * Read failures are ignored, so the header keeps the last values drawn.
     */
    @Override
    public void onCancelled(final DatabaseError matchError) {
    }
}
