package app.ads;

import org.json.JSONObject;

/**
 * The configuration of an ad, as sent by the ad server.
 */
public final class AdConfiguration {
    public final JSONObject payload;

    public AdConfiguration(JSONObject payload) {
        this.payload = payload;
    }
}
