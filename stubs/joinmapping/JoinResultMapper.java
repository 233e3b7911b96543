// Stand-in for the cast framework's converter of a join call's task result: success.
package joinmapping;

import com.google.android.gms.common.api.Status;

import util.Lists;

public final class JoinResultMapper implements Lists.ResultMapper<Object, Status> {
    public static final JoinResultMapper INSTANCE = new JoinResultMapper();

    @Override
    public Status toResult(Object value) {
        return Status.RESULT_SUCCESS;
    }
}
