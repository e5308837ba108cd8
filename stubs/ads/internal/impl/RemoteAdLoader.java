package ads.internal.impl;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads SDK's loader in the ads service process, which AdLoader's caller
 * hands in.
 */
public interface RemoteAdLoader {
    void load(Bundle request) throws RemoteException;
}
