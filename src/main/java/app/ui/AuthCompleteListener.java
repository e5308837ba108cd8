package app.ui;

import android.widget.Toast;

import b.c.b.a.k.g;

import com.braredex.groundline.MainActivity;

public class AuthCompleteListener implements b.c.b.a.k.c_2<b.c.c.k.c_2> {

    public final MainActivity activity;

    public AuthCompleteListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(g<b.c.c.k.c_2> task) {
        // The chain continues only on success: ServerConfigListener loads "source" and then starts
        // the version check.
        if (task.d()) {
            activity.auth.a();
            activity.database.a("source").a(new ServerConfigListener(activity));
        } else {
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
