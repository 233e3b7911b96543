package adconfig;

/**
 * Names the ads SDK build that makes a request.
 */
public final class SdkInfo {
    public final String sdkId;

    public SdkInfo(String sdkId) {
        this.sdkId = sdkId;
    }
}
