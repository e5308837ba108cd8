package ads.internal.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Mobile Ads SDK's interstitial behind ads.interstitial.InterstitialAd; the ad
 * service is not rebuilt here. A load fills with a blank ad, reported as onAdLoaded on the main
 * thread, and show reports onAdOpened.
 */
public class InterstitialAdImpl {
    public String adUnitId;
    public ExtraAdListener extraListener;
    private AdListener adListener;
    private boolean loaded;
    private final Bundle adBundle = new Bundle();

    public InterstitialAdImpl(Context context) {
    }

    public void loadAd(RequestData request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setExtraListener(ExtraAdListener extraListener) {
        this.extraListener = extraListener;
    }

    public void show() {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Bundle getAdBundle() {
        return adBundle;
    }
}
