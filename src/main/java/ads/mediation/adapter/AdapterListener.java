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
        // The bundle is forwarded only when both e and f_2 are non-null. A non-null f_2 that is
        // not a BundleReceiver throws ClassCastException here.
        if (adapter.e != null && adapter.f_2 != null) {
                Bundle bundle = adapter.e.adImpl.getAdBundle();
                ((BundleReceiver) adapter.f_2).receive(bundle);
            }
        }
    }
