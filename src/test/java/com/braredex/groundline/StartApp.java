/*
 * Runs the whole app once against a data file: it starts the host, serves the file, launches the
 * main screen, prints each list row and the splash state, and saves PNGs of the splash, the main
 * screen and any shown update dialog. With a click position it also taps that row, opens the match
 * screen, waits for its flag image, then prints and saves that screen.
 */
package com.braredex.groundline;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braredex.groundline.Screens.MatchActivity;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app in its host and shows each screen, printing what it shows and saving a
 * PNG of it under target/. Run as {@code mvn -q test -Dtest=StartApp [-Ddata=FILE] [-Dclick=N]}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.start();
        // The data path defaults to stubs/sample-data.json when -Ddata is not given, and the file
        // is read as UTF-8.
        Host.serve(new String(Files.readAllBytes(Paths.get(System.getProperty("data", "stubs/sample-data.json"))), StandardCharsets.UTF_8));
        MainActivity main = Host.launch();

        System.out.println("Match list:");
        for (int i = 0; i < main.matchListAdapter.getCount(); i++) {
            System.out.println("  row " + i + ": " + texts(main.matchListAdapter.getView(i, null, main.cx_matchList), new StringBuilder()));
        }
        System.out.println("Splash closed: " + SplashActivity.current.isFinishing());
        save(SplashActivity.current.getWindow().getDecorView(), "splash.png");
        save(main.getWindow().getDecorView(), "main.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Update dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
            save(dialog.getWindow().getDecorView(), "update-dialog.png");
        }

        String click = System.getProperty("click", "");
        // An empty click, the default, skips the match screen; a value that is not an integer
        // makes parseInt throw.
        if (!click.isEmpty()) {
            main.cx_matchList.performItemClick(null, Integer.parseInt(click), 0);
            MatchActivity match = (MatchActivity) Host.next(main);
            // The flag drawable's class becomes PicassoDrawable once the image is loaded; 40
            // rounds cap the wait at about 2 s of looper time.
            Host.idleUntil(() -> match.flag1View.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"), 40);
            System.out.println("Match screen: " + texts(match.getWindow().getDecorView(), new StringBuilder()));
            System.out.println("Rows shown: odds " + shown(match.oddsView) + ", session " + shown(match.fancyOddsView) + ", lambi " + shown(match.lambiOddsView));
            save(match.getWindow().getDecorView(), "match.png");
        }
    }

    /** Every shown text under the view, in layout order. */
    static StringBuilder texts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Empty texts add nothing, and " | " goes only between entries.
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        // The instanceof check in the condition makes the loop run zero times for views that are
        // not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void save(View view, String name) throws Exception {
        // The view must already be laid out with a nonzero size, since createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file goes under target/, relative to the working directory, and that directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name);
    }
}
