package app.media.model;

/**
 * Title and location of the media a player holds.
 */
public final class MediaInfo2 {
    public final String title;
    public final String location;

    public MediaInfo2(String title, String location) {
        this.title = title;
        this.location = location;
    }
}
