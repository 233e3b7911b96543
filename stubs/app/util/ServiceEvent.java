// Stand-in for Firebase measurement's app-metadata parcel (measurement is not served).
package app.util;

public final class ServiceEvent {
    public final String appId;

    public ServiceEvent(String appId) {
        this.appId = appId;
    }
}
