// Stand-in for the cast framework's converter of a launch call's task result: success.
package launchmapping;

import com.google.android.gms.common.api.Status;

import util.Lists;

public final class LaunchResultMapper implements Lists.ResultMapper<Object, Status> {
    public static final LaunchResultMapper INSTANCE = new LaunchResultMapper();

    @Override
    public Status toResult(Object value) {
        return Status.RESULT_SUCCESS;
    }
}
