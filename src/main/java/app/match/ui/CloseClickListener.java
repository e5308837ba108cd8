/*
 * Click handler that finishes the MatchActivity passed to its constructor whenever the view it is
 * attached to is tapped.
 */
package app.match.ui;

import android.view.View;

import com.braredex.groundline.Screens.MatchActivity;

public class CloseClickListener implements View.OnClickListener {
    public final MatchActivity activity;

    public CloseClickListener(final MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
