/*
 * Serves incoming Binder transactions for a cast connection controller by reading arguments from
 * the request parcel in the order the caller wrote them and forwarding them to the owning
 * CastSession. Codes 1 to 3 each build a TaskApiCall around a request object and run it on the
 * owner's CastConnection. Codes 1 and 2 also convert the result and attach an error callback,
 * while code 3 ignores its result. Code 4 passes a connection state int to the session, and code 5
 * answers with a fixed int.
 */
package cast.session;

import android.os.Parcel;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.internal.TaskApiCall;

import app.cast.media.CastConnection;
import app.cast.media.RequestCollapser;
import app.cast.media.LaunchOptions;
import cast.LaunchRequest;
import commands.StringCommand;
import internal.BaseStub;
import internal.ClientHolder;
import internal.ParcelUtils;
import joinmapping.JoinResultMapper;
import joinstatus.JoinStatusMapper;
import launchmapping.LaunchResultMapper;
import launchstatus.LaunchStatusMapper;
import util.Lists;

public abstract class ConnectionControllerStub extends BaseStub implements ConnectionController {
    public ConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    /**
     * Every branch except code 5 casts this to CastSession.Callbacks to reach its owner, so the
     * concrete instance must be one or a ClassCastException follows. Unknown codes return false,
     * which tells Binder the code was not handled.
     */
    @Override
    public final boolean onTransact(int i2, Parcel parcel, Parcel parcel2) {
        PendingResult pendingCall = null;
        if (i2 == 1) {
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            CastSession.Callbacks callbacks = (CastSession.Callbacks) this;
            ClientHolder client = callbacks.owner.client;
            // When the owner has no client, or the client has no apiClient, the request is dropped
            // without error, and the reply still gets writeNoException below.
            if (client != null) {
                CastConnection apiClient = client.apiClient;
                if (apiClient != null) {
                    TaskApiCall.Builder builder = TaskApiCall.builder();
                    builder.run(new RequestCollapser(apiClient, readString, readString2));
                    // The raw result is converted through Lists.convert with the join mappers.
                    // pendingCall stays null when apiClient was null, so the check below skips the
                    // callback in that case.
                    pendingCall = Lists.convert(apiClient.execute(1, builder.build()), JoinResultMapper.INSTANCE, JoinStatusMapper.INSTANCE);
                }
                if (pendingCall != null) {
                    pendingCall.setResultCallback(callbacks.owner.new ErrorCallback("joinApplication"));
                }
            }
        } else if (i2 == 2) {
            String readString3 = parcel.readString();
            LaunchOptions launchOptions = (LaunchOptions) ParcelUtils.readTypedObject(parcel, LaunchOptions.CREATOR);
            CastSession.Callbacks callbacks2 = (CastSession.Callbacks) this;
            ClientHolder client2 = callbacks2.owner.client;
            if (client2 != null) {
                CastConnection apiClient2 = client2.apiClient;
                if (apiClient2 != null) {
                    TaskApiCall.Builder builder2 = TaskApiCall.builder();
                    builder2.run(new LaunchRequest(apiClient2, readString3, launchOptions));
                    pendingCall = Lists.convert(apiClient2.execute(1, builder2.build()), LaunchResultMapper.INSTANCE, LaunchStatusMapper.INSTANCE);
                }
                if (pendingCall != null) {
                    pendingCall.setResultCallback(callbacks2.owner.new ErrorCallback("launchApplication"));
                }
            }
        } else if (i2 == 3) {
            String readString4 = parcel.readString();
            ClientHolder client3 = ((CastSession.Callbacks) this).owner.client;
            if (client3 != null) {
                CastConnection apiClient3 = client3.apiClient;
                if (apiClient3 != null) {
                    TaskApiCall.Builder builder3 = TaskApiCall.builder();
                    builder3.run(new StringCommand(apiClient3, readString4));
                    // Unlike codes 1 and 2, the returned result is not kept and no error callback
                    // is attached, so failures go unreported here.
                    apiClient3.execute(1, builder3.build());
                }
            }
        } else if (i2 == 4) {
            int readInt = parcel.readInt();
            // The int is passed through unchanged; what each value means is decided inside
            // CastSession.setConnectionState.
            CastSession.setConnectionState(((CastSession.Callbacks) this).owner, readInt);
        } else if (i2 != 5) {
            return false;
        } else {
            parcel2.writeNoException();
            parcel2.writeInt(12451009);
            return true;
        }
        // Shared success reply for codes 1 to 4, written even when a branch found no client and
        // did nothing.
        parcel2.writeNoException();
        return true;
    }
}
