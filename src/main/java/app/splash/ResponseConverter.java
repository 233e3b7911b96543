/*
 * Stateless callback set whose four shared instances behave identically. Errors passed to
 * handleError are discarded, and JSON parsing delegates to ReportJsonParser.readElement. The
 * continuation ignores its task and returns the integer 403, and transform returns null for any
 * input.
 */
package app.splash;

import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class ResponseConverter implements functions.Transformer, transport.ScheduleCallback, reportjson.ReportJsonParser.ElementReader, Continuation {
    public static final ResponseConverter ERROR_HANDLER = new ResponseConverter();
    public static final ResponseConverter JSON_READER = new ResponseConverter();
    public static final ResponseConverter STATUS_CHECKER = new ResponseConverter();
    public static final ResponseConverter NOOP_INSTANCE = new ResponseConverter();

    @Override // transport.ScheduleCallback
    public final void handleError(Exception exc) {
    }

    @Override // reportjson.ReportJsonParser.ElementReader
    public final Object parse(JsonReader jsonReader) throws IOException {
        return reportjson.ReportJsonParser.readElement(jsonReader);
    }

    @Override // tasks.TaskContinuation
    public final Object then(Task task) {
        Object lock = messaging.BroadcastProcessor.lock;
        // The boxed 403 is returned whatever the task's outcome, and reading the lock field does
        // not affect the result.
        return 403;
    }

    @Override // functions.Transformer
    public final Object transform(Object obj) {
        return null;
    }
}
