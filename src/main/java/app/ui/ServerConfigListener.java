/*
 * Receives the children of the database's "source" node and turns each into a FirebaseConfig
 * appended to the activity's shared list. It then calls listenLiveMatches(0) and registers a
 * VersionCheckListener on "Version" while the activity holds none yet.
 */
package app.ui;

import android.util.Log;

import app.cricket.data.FirebaseConfig;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.braredex.groundline.MainActivity;

import java.util.Iterator;

public class ServerConfigListener implements ValueEventListener {

    public final MainActivity activity;

    public ServerConfigListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Iterator<DataSnapshot> children = dataSnapshot.getChildren().iterator();
        while (children.hasNext()) {
            // convert each child's value into a config object
            FirebaseConfig config = children.next().getValue(FirebaseConfig.class);
            // Configs are appended, not replaced, so each later change adds the node's children
            // after those already held, and index 0 stays the first config ever read.
            activity.firebaseConfigs.add(config);
        }

        Log.e("Server", String .valueOf(activity.firebaseConfigs.get(1).getApiKey() != null));

        activity.listenLiveMatches(0);

        // Requested only after the configs have been loaded, and once however often they change.
        if (activity.versionCheckListener == null) {
            activity.versionCheckListener = activity.db_rootRef.child("Version").addValueEventListener(new VersionCheckListener(activity));
        }

    }
}
