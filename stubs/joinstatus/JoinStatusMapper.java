// Stand-in for the cast framework's converter of a failed join call: its status.
package joinstatus;

import com.google.android.gms.common.api.Status;

import util.Lists;

public final class JoinStatusMapper implements Lists.StatusMapper<Status> {
    public static final JoinStatusMapper INSTANCE = new JoinStatusMapper();

    @Override
    public Status toResult(Status status) {
        return status;
    }
}
