package app.match.ui;

import app.util.CommonHelpers;

import a.a.k.w;

import android.graphics.Color;

import b.c.c.m.b_2;
import b.c.c.m.c_2;
import b.c.c.m.p;
import b.d.a.u;
import b.d.a.y;

import com.braredex.groundline.R;
import com.braredex.groundline.Screens.MatchActivity;

/**
 * Copies one match snapshot into activity.matchInfo, then renders the header, both score rows and
 * the comment line from it.
 */
public class MatchDataListener implements p {
    public final MatchActivity activity;

    public MatchDataListener(final MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final b_2 matchData) {
        // Every key is read without a presence check, unlike the b(...) checks in
        // PlayerRateListener.
        activity.matchInfo.setT1(matchData.a("t1").b().toString());
        activity.matchInfo.setT2(matchData.a("t2").b().toString());
        activity.matchInfo.setInning(matchData.a("inning").b().toString());
        activity.matchInfo.setTeam1(matchData.a("team1").b().toString());
        activity.matchInfo.setTeam2(matchData.a("team2").b().toString());
        activity.matchInfo.setComment(matchData.a("comment").b().toString());
        activity.matchInfo.setEventDate(matchData.a("date").b().toString());
        activity.matchInfo.setMatchNumber(matchData.a("match_number").b().toString());
        activity.matchInfo.setScore1(matchData.a("score").b().toString());
        activity.matchInfo.setScore2(matchData.a("score2").b().toString());
        activity.matchInfo.setOver1(w.g(matchData.a("ballsdone").b().toString()));
        activity.matchInfo.setOver2(w.g(matchData.a("ballsdone2").b().toString()));
        activity.matchInfo.setTitle(matchData.a("title").b().toString());
        activity.matchInfo.setWicket1(matchData.a("wicket").b().toString());
        activity.matchInfo.setWicket2(matchData.a("wicket2").b().toString());
        activity.matchInfo.setFlag1(matchData.a("flag1").b().toString());
        activity.matchInfo.setFlag2(matchData.a("flag2").b().toString());
        activity.matchInfo.setSeriesName(matchData.a("series_name").b().toString());
        activity.matchInfo.setInPlay(matchData.a("status").b().toString());
        activity.matchInfo.setMatchId(matchData.a());
        activity.titleView.setText(activity.matchInfo.getSeriesName());
        // The match number set here stays only when status is not "1", "0" or "2". In that case
        // the background also keeps its previous color.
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
        // For any inning other than "1", the team names stay in place but the score and over
        // values trade rows. Score1 and over1 then show on the second row.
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
        y flag1Request = u.a().a(R.drawable.img_winner);
        flag1Request.a(R.drawable.img_winner);
        flag1Request.a(activity.flag1View, null);
        y flag2Request = u.a().a(R.drawable.img_winner);
        flag2Request.a(R.drawable.img_winner);
        flag2Request.a(activity.flag2View, null);
        // An empty comment falls back to the match title. The line is blank only when both are
        // empty.
        if (activity.matchInfo.getComment().equals("")) {
            activity.commentView.setText(CommonHelpers.startStringBuilder("").append(activity.matchInfo.getTitle()).toString());
        }else {
            activity.commentView.setText(CommonHelpers.startStringBuilder("").append(activity.matchInfo.getComment()).toString());
        }
    }

    /**
     * Errors are ignored, so the views keep the last rendered snapshot.
     */
    @Override
    public void a(final c_2 matchError) {
    }
}
