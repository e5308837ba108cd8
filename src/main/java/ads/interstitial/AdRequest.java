/*
 * Each Builder starts with a new RequestParams that already holds one fixed device identifier, and
 * build wraps those parameters in a new RequestData for the AdRequest.
 */
package ads.interstitial;

import ads.internal.impl.RequestData;
import ads.internal.impl.RequestParams;

public final class AdRequest {
    public final RequestData request;

    private AdRequest(Builder builder) {
        this.request = new RequestData(builder.params);
    }

    public static final class Builder {
        public final RequestParams params = new RequestParams();

        public Builder() {
            params.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public final AdRequest build() {
            return new AdRequest(this);
        }
    }
}
