package app.ads;

import java.util.List;

/**
 * Stand-in for a piece of the media player that the Google Mobile Ads SDK bundles (not served): metadata: the frames of an ID3 tag.
 */
public final class f80 {
    public final List frames;

    public f80(List frames) {
        this.frames = frames;
    }
}
