// Stand-in for Play services' inlined reply reader: the reply's binder as a RemoteObject.
package replies;

import android.os.Parcel;

import remote.RemoteObject;

public final class ReplyReader {
    public static RemoteObject readRemoteObject(Parcel reply) {
        RemoteObject wrapper = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
