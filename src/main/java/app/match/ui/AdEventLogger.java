package app.match.ui;

import android.util.Log;

import com.braredex.groundline.Screens.MatchActivity;

/**
 * Logs each ad callback at error level under the "Ads" tag. The activity passed in is never stored
 * or used.
 */
public class AdEventLogger extends b.c.b.a.a.b_2 {
    public AdEventLogger(final MatchActivity activity) {
    }

    @Override
    public void d() {
        Log.e("Ads", "onAdLoaded");
    }

    @Override
    public void a(int i) {
        Log.e("Ads", "onAdFailedToLoad " + i);
    }

    @Override
    public void c() {
        Log.e("Ads", "onAdLeftApplication");
    }

    @Override
    public void e() {
        Log.e("Ads", "onAdOpened");
    }

    @Override
    public void a() {
        Log.e("Ads", "onAdClosed");
    }

    @Override
    public void k() {
        Log.e("Ads", "onAdClicked");
    }
}
