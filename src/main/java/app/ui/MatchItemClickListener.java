/*
 * Opens MatchActivity when a row of the match list is tapped. It passes the tapped match's id
 * under "key" and the first loaded config under "source".
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braredex.groundline.MainActivity;
import com.braredex.groundline.Screens.MatchActivity;

public class MatchItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public MatchItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity, MatchActivity.class);
        // position indexes cardViewData directly, so that list must be in the order the list view
        // shows.
        intent.putExtra("key", activity.cardViewData.get(position).getMatchId());
        // Index 0 needs at least one config to have loaded, and the same entry is sent whichever
        // match is tapped.
        intent.putExtra("source", activity.firebaseConfigs.get(0));
        activity.startActivity(intent);
    }
}
