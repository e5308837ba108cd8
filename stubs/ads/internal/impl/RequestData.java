package ads.internal.impl;

/**
 * Stand-in for the Mobile Ads SDK's built ad request.
 */
public class RequestData {
    public final RequestParams params;

    public RequestData(RequestParams params) {
        this.params = params;
    }
}
