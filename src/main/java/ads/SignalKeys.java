/*
 * Declares one CSI key and an array holding only that key.
 */
package ads;

import signals.CsiKey;

public final class SignalKeys 
{
    public static final CsiKey ADDITIONAL_VIDEO_CSI = new CsiKey("additional_video_csi");
    public static final CsiKey[] KEYS = { ADDITIONAL_VIDEO_CSI };
}
