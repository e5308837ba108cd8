package ads.internal.logging;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's logger.
 */
public class AdLogger {
    public static void logException(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
