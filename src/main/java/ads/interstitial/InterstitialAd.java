package ads.interstitial;

import android.content.Context;

import ads.internal.impl.ExtraAdListener;
import ads.internal.impl.InterstitialAdImpl;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.common.internal.Preconditions;

public final class InterstitialAd {
    public final InterstitialAdImpl adImpl;

    public InterstitialAd(Context context) {
        this.adImpl = new InterstitialAdImpl(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void loadAd(AdRequest adRequest) {
        adImpl.loadAd(adRequest.request);
    }

    /**
     * Sets the unitID of the ads to be loaded.
     *
     * <p>The unit ID can only be set once per {@link InterstitialAd}.
     *
     * @param adUnitID the unit ID of the ads you wish to load.
     * @throws IllegalStateException if the unit ID has already been set.
     */
    public final void setAdUnitId(String adUnitID) {
        // A null argument leaves the ID unset, so a later call still succeeds. Only a non-null ID
        // locks it.
        if (adImpl.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        adImpl.adUnitId = adUnitID;
    }

    public final void setAdListener(AdListener listener) {
        adImpl.setAdListener(listener);
        // A non-null listener that is not an ExtraAdListener leaves any earlier extra listener in
        // place. Only null clears it.
        if (listener != null && listener instanceof ExtraAdListener) {
            adImpl.setExtraListener((ExtraAdListener) listener);
        } else if (listener == null) {
            adImpl.setExtraListener(null);
        }
    }

    public final void show() {
        adImpl.show();
    }

    public final boolean isLoaded() {
        return adImpl.isLoaded();
    }
}
