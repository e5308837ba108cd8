/*
 * Compares the number stored in the database's "Version" node with the app's built-in version.
 * When the server's number is higher, it shows a dialog that neither back nor an outside touch can
 * dismiss. Its No button closes the dialog and finishes the activity. Its Yes button opens the
 * app's store page and leaves the dialog showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.braredex.groundline.MainActivity;
import com.braredex.groundline.R;

public class VersionCheckListener implements ValueEventListener {

    public final MainActivity activity;

    public VersionCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // The node's value is read through toString and parsed as a float. For example, "1.3"
        // gives 1.3 and shows the dialog, while "1.2" equals the current version and shows
        // nothing.
        Float serverVersion = Float.valueOf(dataSnapshot.getValue().toString());
        Float currentVersion = Float.valueOf("1.2");

        if (serverVersion > currentVersion) {
            final Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.new_alert_design);

            Button noBtn = (Button) dialog.findViewById(R.id.alertNo);
            Button yesBtn = (Button) dialog.findViewById(R.id.alertYes);

            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    activity. finish();
                }
            });
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The market: scheme needs an installed app to handle it. When none
                        // exists, the same page is opened through the web store link instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.braredex.groundline")));
                    } catch (ActivityNotFoundException anfe) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.braredex.groundline")));
                    }
                }
            });
            dialog.show();
        }
    }
}
