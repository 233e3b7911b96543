// Stand-in for the cast framework's internal Task-to-PendingResult adapter: the pending result
// completes with the converted task result, or with the status of its failure.
package util;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.Task;

public final class Lists {
    public interface ResultMapper<T, R extends Result> {
        R toResult(T value);
    }

    public interface StatusMapper<R extends Result> {
        R toResult(Status status);
    }

    public static <T, R extends Result> PendingResult<R> convert(Task<T> task, ResultMapper<? super T, R> results,
            StatusMapper<R> statuses) {
        BasePendingResult<R> pending = new BasePendingResult<R>((GoogleApiClient) null) {
            @Override
            protected R createFailedResult(Status status) {
                return statuses.toResult(status);
            }
        };
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                pending.setResult(results.toResult(done.getResult()));
            } else {
                Exception e = done.getException();
                pending.setResult(statuses.toResult(e instanceof ApiException ? new Status(((ApiException) e).getStatusCode())
                        : new Status(8, String.valueOf(e))));
            }
        });
        return pending;
    }
}
