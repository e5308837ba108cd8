package ads.mediation.adapter;

import android.os.Bundle;

import ads.internal.impl.BundleReceiver;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;

public final class AdapterListener extends AdListener {
    public final AbstractAdViewAdapter adapter;

        public AdapterListener(AbstractAdViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onAdLoaded() {
        // The bundle is forwarded only when both interstitialAd and bundleReceiver are non-null. A
        // bundleReceiver that does not implement BundleReceiver throws ClassCastException here.
        if (adapter.interstitialAd != null && adapter.bundleReceiver != null) {
                Bundle bundle = adapter.interstitialAd.adImpl.getAdBundle();
                ((BundleReceiver) adapter.bundleReceiver).receive(bundle);
            }
        }
    }
