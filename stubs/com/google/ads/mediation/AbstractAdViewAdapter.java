package com.google.ads.mediation;

import ads.interstitial.InterstitialAd;

/**
 * Stand-in for the Mobile Ads SDK's mediation adapter: its interstitial and the receiver of that
 * ad's bundle.
 */
public abstract class AbstractAdViewAdapter {
    public InterstitialAd interstitialAd;
    public Object bundleReceiver;
}
