// Stand-in for the cast SDK's internal device status: what the receiver last reported of its
// running application, volume and inputs.
package castutil;

import com.google.android.gms.cast.ApplicationMetadata;

public final class DeviceStatus {
    public final ApplicationMetadata metadata;
    public final double volume;
    public final boolean muted;
    public final double gain;
    public final int activeInput;
    public final int standby;
    public final String extra;

    public DeviceStatus(ApplicationMetadata metadata, double volume, boolean muted, double gain, int activeInput,
            int standby, String extra) {
        this.metadata = metadata;
        this.volume = volume;
        this.muted = muted;
        this.gain = gain;
        this.activeInput = activeInput;
        this.standby = standby;
        this.extra = extra;
    }
}
