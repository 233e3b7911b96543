package services;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's registry of its internal services; its monitoring service (the ad
 * network's client monitoring, not reached here) logs each initialization it is asked for.
 */
public final class ServiceRegistry {
    public static ServiceRegistry current = new ServiceRegistry();

    public final Monitoring monitoring = new Monitoring();

    public static final class Monitoring {

        public void initialize(Context context, String sdkId, String config, String token) {
            Log.d("Monitoring", "initialize " + sdkId + " " + token + " " + config);
        }
    }
}
