package ads.internal.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK's request parameters: the test devices an ad request names.
 */
public class RequestParams {
    public final List<String> deviceIds = new ArrayList<>();
}
