// Stand-in for the cast SDK's MediaSeekOptions (play-services-cast is not served).
package com.google.android.gms.cast;

import org.json.JSONObject;

public class MediaSeekOptions {
    public static final int RESUME_STATE_UNCHANGED = 0;
    public static final int RESUME_STATE_PLAY = 1;
    public static final int RESUME_STATE_PAUSE = 2;

    final long position;
    final int resumeState;
    final JSONObject customData;

    /**
     * Built directly in this stub; the real class is built with its Builder.
     */
    public MediaSeekOptions(long position, int resumeState, JSONObject customData) {
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }

    public long getPosition() {
        return position;
    }

    public int getResumeState() {
        return resumeState;
    }

    public JSONObject getCustomData() {
        return customData;
    }
}
