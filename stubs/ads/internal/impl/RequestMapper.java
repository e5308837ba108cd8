package ads.internal.impl;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's request mapper: puts a request in the Bundle that goes to the
 * remote loader.
 */
public class RequestMapper {
    public static Bundle map(Context context, RequestData request) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("deviceIds", new ArrayList<>(request.params.deviceIds));
        return bundle;
    }
}
