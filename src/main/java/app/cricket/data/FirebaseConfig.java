/*
 * Holds one server config's three options in public fields that callers may set directly; each
 * getter only returns its field unchanged.
 */
package app.cricket.data;

import java.io.Serializable;

/**
 * One server config from "source": the options of a database app. Passed to the match screen as an
 * intent extra, so it is Serializable.
 */
public class FirebaseConfig implements Serializable {
public String apiKey,appId,databaseURL;

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getDatabaseURL() {
        return databaseURL;
    }
}
