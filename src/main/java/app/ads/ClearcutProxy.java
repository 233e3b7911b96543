/*
 * Client-side binder proxy for a remote logging interface whose descriptor is passed to BaseProxy.
 * Each method obtains a parcel from the base class, writes its arguments in a fixed order and
 * hands the parcel to send with its own transaction code. Codes 3 to 8 are each used once. The
 * receiver reads fields in the same order they are written, so the order of writes and the codes
 * must not change.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import internal.BaseProxy;

public final class ClearcutProxy extends BaseProxy implements ClearcutService {
  public ClearcutProxy(IBinder binder) {
    super(binder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut");
  }

  @Override
  public final void sendEmptyBatch() {
    Parcel data = obtainParcel();
    // A null int array is written as the only payload, so the remote side sees an absent array
    // rather than an empty one.
    data.writeIntArray(null);
    send(4, data);
  }

  @Override
  public final void setEventCode(int code) {
    Parcel data = obtainParcel();
    data.writeInt(code);
    send(6, data);
  }

  @Override
  public final void logEvent(com.google.android.gms.dynamic.IObjectWrapper event, String tag) {
    Parcel data = obtainParcel();
    ParcelWriter.writeInterface(data, event);
    data.writeString(tag);
    // The third argument is always written as a null string after the tag; the remote signature
    // expects three fields in this order.
    data.writeString(null);
    send(8, data);
  }

  @Override
  public final void flush() {
    // An empty parcel is sent, because this call carries no arguments.
    send(3, obtainParcel());
  }

  @Override
  public final void sendPayload(byte[] payload) {
    Parcel data = obtainParcel();
    data.writeByteArray(payload);
    send(5, data);
  }

  @Override
  public final void setMaxBatchSize(int size) {
    Parcel data = obtainParcel();
    data.writeInt(size);
    send(7, data);
  }
}
