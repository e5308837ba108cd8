package app.ui;

import android.util.Log;

import app.cricket.data.FirebaseConfig;

import b.c.c.m.a_2;
import b.c.c.m.b_2;
import b.c.c.m.c_2;
import b.c.c.m.p;
import b.c.c.m.v.m;

import com.braredex.groundline.MainActivity;

import java.util.Iterator;

public class ServerConfigListener implements p {

    public final MainActivity activity;

    public ServerConfigListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(c_2 c_2) {

    }

    @Override
    public void a(b_2 dataSnapshot) {
        Iterator<m> nodes = dataSnapshot.a.iterator();
        Iterator children = new a_2(dataSnapshot, nodes).iterator();
        while (children.hasNext()) {
            // convert each child's value into a config object
            FirebaseConfig config = b.c.c.m.t.w0.o.a_2.a(((b_2) children.next()).a.c.getValue(), FirebaseConfig.class);
            // Configs are appended in child order. Entries from earlier calls stay in the list.
            activity.firebaseConfigs.add(config);
        }

        // Needs at least two configs, otherwise get(1) throws IndexOutOfBoundsException.
        Log.e("Server", String .valueOf(activity.firebaseConfigs.get(1).getApiKey() != null));

        activity.listenLiveMatches(0);

        // Requested only after the configs have been loaded.
        activity.database.a("Version").a(new VersionCheckListener(activity));

    }
}
