/*
 * Tests the interstitial ad pieces: the unit id may be set once, an extra listener is kept only
 * from listeners that implement it, the loader sends a test device id and logs a RemoteException
 * rather than throwing it, and the adapter listener forwards the ad bundle only once an
 * interstitial exists.
 */
package ads.interstitial;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import ads.internal.impl.BundleReceiver;
import ads.internal.impl.ExtraAdListener;
import ads.mediation.adapter.AdapterListener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final Context context = RuntimeEnvironment.getApplication();

    static class BothListeners extends AdListener implements ExtraAdListener {
    }

    @Test
    public void unitIdIsSetOnce() {
        InterstitialAd ad = new InterstitialAd(context);
        // A null id is expected not to count as set, so "first" is still accepted after it.
        ad.setAdUnitId(null);
        ad.setAdUnitId("first");
        assertThrows(IllegalStateException.class, () -> ad.setAdUnitId("second"));
        assertEquals("first", ad.adImpl.adUnitId);
    }

    @Test
    public void extraListenerKeptOrCleared() {
        InterstitialAd ad = new InterstitialAd(context);
        BothListeners both = new BothListeners();
        ad.setAdListener(both);
        // A plain AdListener leaves the extra listener from the previous call in place, while null
        // clears it.
        ad.setAdListener(new AdListener() {
        });
        assertSame(both, ad.adImpl.extraListener);
        ad.setAdListener(null);
        assertNull(ad.adImpl.extraListener);
    }

    @Test
    public void loaderSendsTestDeviceAndSwallowsRemoteException() {
        List<Bundle> sent = new ArrayList<>();
        new AdLoader(context, sent::add).loadAd(new AdRequest.Builder().build());
        // The first sent bundle carries exactly one entry under deviceIds.
        assertEquals("[B3EEABB8EE11C2BE770B684D95219ECB]", sent.get(0).getStringArrayList("deviceIds").toString());

        new AdLoader(context, request -> {
            throw new RemoteException("gone");
        }).loadAd(new AdRequest.Builder().build());
        // The RemoteException from the sender is expected to end as a log line under the "Ads" tag
        // instead of escaping loadAd.
        assertEquals("Failed to load ad.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void adapterListenerHandsBundleOnWhenBothSet() {
        List<Bundle> received = new ArrayList<>();
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        adapter.bundleReceiver = (BundleReceiver) received::add;
        AdapterListener listener = new AdapterListener(adapter);
        listener.onAdLoaded();
        // With no interstitialAd on the adapter, onAdLoaded hands nothing to the receiver.
        assertTrue(received.isEmpty());
        adapter.interstitialAd = new InterstitialAd(context);
        listener.onAdLoaded();
        assertSame(adapter.interstitialAd.adImpl.getAdBundle(), received.get(0));
    }
}
