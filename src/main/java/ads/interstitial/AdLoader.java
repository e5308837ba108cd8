/*
 * Loads an ad by mapping the request data held in an AdRequest, with the stored Context, through
 * RequestMapper and passing the result to the remote loader.
 */
package ads.interstitial;

import android.content.Context;
import android.os.RemoteException;

import ads.internal.impl.RemoteAdLoader;
import ads.internal.impl.RequestMapper;
import ads.internal.logging.AdLogger;

public class AdLoader {
    public final Context context;
    public final RemoteAdLoader delegate;

    public AdLoader(Context context, RemoteAdLoader delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void loadAd(AdRequest adRequest) {
        try {
            delegate.load(RequestMapper.map(context, adRequest.request));
        } catch (RemoteException e) {
            // The RemoteException is logged and swallowed, so callers get no signal that loading
            // failed.
            AdLogger.logException("Failed to load ad.", e);
        }
    }
}
