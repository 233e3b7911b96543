// Stand-in for the cast framework's converter of a sent message's task result: success.
package converters;

import com.google.android.gms.common.api.Status;

import util.Lists;

public final class ResultConverter implements Lists.ResultMapper<Object, Status> {
    public static final ResultConverter INSTANCE = new ResultConverter();

    @Override
    public Status toResult(Object value) {
        return Status.RESULT_SUCCESS;
    }
}
