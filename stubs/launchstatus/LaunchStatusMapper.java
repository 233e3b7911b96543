// Stand-in for the cast framework's converter of a failed launch call: its status.
package launchstatus;

import com.google.android.gms.common.api.Status;

import util.Lists;

public final class LaunchStatusMapper implements Lists.StatusMapper<Status> {
    public static final LaunchStatusMapper INSTANCE = new LaunchStatusMapper();

    @Override
    public Status toResult(Status status) {
        return status;
    }
}
