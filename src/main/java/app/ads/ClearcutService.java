package app.ads;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The clearcut logging calls of the Play services ads service.
 */
public interface ClearcutService extends IInterface {

    void sendEmptyBatch();

    void setEventCode(int code);

    void logEvent(IObjectWrapper event, String tag);

    void flush();

    void sendPayload(byte[] payload);

    void setMaxBatchSize(int size);
}
