package app.playerservice;

/**
 * The player service's answer to getMediaInfo.
 */
public final class MediaInfoResult {
    public String title;
    public String location;
}
