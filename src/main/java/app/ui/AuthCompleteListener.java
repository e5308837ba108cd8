/*
 * Handles the result of a Firebase sign-in task. On success it subscribes the activity to the
 * database's "source" node through a ServerConfigListener and stores the returned listener in the
 * activity. On failure it only shows a short toast.
 */
package app.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import com.braredex.groundline.MainActivity;

public class AuthCompleteListener implements OnCompleteListener<AuthResult> {

    public final MainActivity activity;

    public AuthCompleteListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.mAuth.getCurrentUser();
            activity.serverConfigListener = activity.db_rootRef.child("source").addValueEventListener(new ServerConfigListener(activity));
        } else {
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
