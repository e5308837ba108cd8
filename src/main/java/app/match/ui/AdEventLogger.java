/*
 * Writes each ad event it overrides from AdListener to the Android log at error level under the
 * tag "Ads", and takes no other action.
 */
package app.match.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import com.braredex.groundline.Screens.MatchActivity;

public class AdEventLogger extends AdListener {
    /**
     * The activity argument is not stored, so the listener holds no state.
     */
    public AdEventLogger(final MatchActivity activity) {
    }

    @Override
    public void onAdLoaded() {
        Log.e("Ads", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The integer failure code is logged as received.
        Log.e("Ads", "onAdFailedToLoad " + i);
    }

    @Override
    public void onAdLeftApplication() {
        Log.e("Ads", "onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        Log.e("Ads", "onAdOpened");
    }

    @Override
    public void onAdClosed() {
        Log.e("Ads", "onAdClosed");
    }

    @Override
    public void onAdClicked() {
        Log.e("Ads", "onAdClicked");
    }
}
