package ads.internal.impl;

import android.os.Bundle;

/**
 * Stand-in for the Mobile Ads SDK's receiver of a loaded ad's bundle.
 */
public interface BundleReceiver {
    void receive(Bundle bundle);
}
