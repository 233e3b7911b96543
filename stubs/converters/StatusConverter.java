// Stand-in for the cast framework's converter of a failed send: its status.
package converters;

import com.google.android.gms.common.api.Status;

import util.Lists;

public final class StatusConverter implements Lists.StatusMapper<Status> {
    public static final StatusConverter INSTANCE = new StatusConverter();

    @Override
    public Status toResult(Status status) {
        return status;
    }
}
