/*
 * Feeds a list view with one row per MatchInfo in the given list, inflating a fresh adp_match_list
 * layout for every row. Each row gets its number, title, date, status, team names and scores. The
 * list is kept by reference rather than copied, and getCount reads its size on each call.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.cricket.data.MatchInfo;

import com.braredex.groundline.R;

import java.util.ArrayList;
import java.util.List;

public class MatchListAdapter extends BaseAdapter {

    public List<MatchInfo> matches = new ArrayList<>();
    public Context context;

    public MatchListAdapter(List<MatchInfo> matches, Context context) {
        this.matches = matches;
        this.context = context;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listView = inflater.inflate(R.layout.adp_match_list, null);

        TextView numTv = (TextView) listView.findViewById(R.id.ml_MatchNumber);
        TextView matchNameTv = (TextView) listView.findViewById(R.id.ml_MatchName);
        TextView dateTimeTv = (TextView) listView.findViewById(R.id.ml_MatchDateTime);
        TextView matchStatusTv = (TextView) listView.findViewById(R.id.ml_MatchStatus);
        TextView team1Tv = (TextView) listView.findViewById(R.id.ml_Team1);
        TextView team2Tv = (TextView) listView.findViewById(R.id.ml_Team2);
        TextView score1Tv = (TextView) listView.findViewById(R.id.ml_Score1);
        TextView score2Tv = (TextView) listView.findViewById(R.id.ml_Score2);

        // Set first so that the number still shows when the in-play code matches none of the
        // branches below.
        numTv.setText(matches.get(position).getMatchNumber());
        // The in-play code picks the header. "1" adds " - LIVE" on #08c5bd, "0" shows only the
        // number on #FF9800, and "2" adds " - Completed" on #F44336. Any other code keeps the
        // plain number set above, on the layout's own background.
        if (matches.get(position).getInPlay().equals("1")) {
            numTv.setText(matches.get(position).getMatchNumber() + " - LIVE");
            numTv.setBackgroundColor(Color.parseColor("#08c5bd"));
        } else if (matches.get(position).getInPlay().equals("0")) {
            numTv.setText("" + matches.get(position).getMatchNumber());
            numTv.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (matches.get(position).getInPlay().equals("2")) {
            numTv.setText(matches.get(position).getMatchNumber() + " - Completed");
            numTv.setBackgroundColor(Color.parseColor("#F44336"));
        }

        matchNameTv.setText(matches.get(position).getTitle());
        dateTimeTv.setText(matches.get(position).getEventDate());
        matchStatusTv.setText(matches.get(position).getComment());
        // An empty comment is replaced by the series name in the status line.
        if (matches.get(position).getComment().equals("")) {
            matchStatusTv.setText(matches.get(position).getSeriesName());
        }
        // Team names always keep their order and only the scores move. In inning "1",
        // score1-wicket1 goes under team 1. In any other inning the scores swap rows, so with
        // score1 150-6 and score2 145-3 the first row shows 145-3.
        if (matches.get(position).getInning().equals("1")) {
            team1Tv.setText(matches.get(position).getT1());
            team2Tv.setText(matches.get(position).getT2());
            score1Tv.setText(matches.get(position).getScore1() + "-" + matches.get(position).getWicket1());
            score2Tv.setText(matches.get(position).getScore2() + "-" + matches.get(position).getWicket2());
        } else {
            team1Tv.setText(matches.get(position).getT1());
            team2Tv.setText(matches.get(position).getT2());
            score2Tv.setText(matches.get(position).getScore1() + "-" + matches.get(position).getWicket1());
            score1Tv.setText(matches.get(position).getScore2() + "-" + matches.get(position).getWicket2());
        }
        return listView;
    }
}
