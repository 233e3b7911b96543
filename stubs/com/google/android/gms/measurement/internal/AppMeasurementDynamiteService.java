// Stand-in for Firebase measurement's dynamite service (measurement is not served): v.z() is
// its measurement client.
package com.google.android.gms.measurement.internal;

import app.util.Measurement;

public class AppMeasurementDynamiteService {
    public final Host v = new Host();

    public static final class Host {
        final Measurement measurement = new Measurement();

        public Measurement z() {
            return measurement;
        }
    }
}
