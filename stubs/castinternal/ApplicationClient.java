// Stand-in for the cast SDK's Play services client of a cast device (play-services-cast is not
// served; Play services, which would hold the device connection, can't be had here). It
// connects straight to the receiver at the device's address on this machine, writes each call
// as one line of JSON and hands the receiver's lines back: device status to the controller
// listener, namespace messages to their callbacks, both on the main looper.
package castinternal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.ControllerListener;
import castutil.DeviceStatus;

public class ApplicationClient implements Api.Client {
    public final CastDevice device;
    public final Cast.Listener castListener;
    public final Handler handler;
    public final Map<String, Cast.MessageReceivedCallback> messageCallbacks = new ConcurrentHashMap<>();
    public ControllerListener controllerListener;
    public double volume;
    public boolean muted;
    Socket socket;
    DeviceControllerService service;

    /**
     * Of the constructor's arguments only the device, the cast listener and the looper are kept.
     * The connection callbacks and the failure listener are never called, whereas a Play services
     * client reports its connection through them.
     */
    public ApplicationClient(Context context, Looper looper, ClientSettings settings, CastDevice device, long flags,
            Cast.Listener castListener, Bundle extras, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.device = device;
        this.castListener = castListener;
        this.handler = new Handler(looper);
    }

    public DeviceControllerService getService() throws RemoteException {
        if (service == null) {
            throw new RemoteException("Not connected to the device");
        }
        return service;
    }

    public boolean isReady() {
        return isConnected();
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) throws RemoteException {
        getService();
        messageCallbacks.put(namespace, callback);
    }

    public void removeMessageReceivedCallbacks(String namespace) throws RemoteException {
        messageCallbacks.remove(namespace);
    }

    public void setVolume(double level) throws RemoteException {
        getService().setVolume(level, muted);
    }

    /** Connects to the receiver; the controller listener hears the result. */
    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        int status = 0;
        try {
            // The socket connects synchronously on the calling thread, and a failure is reported
            // at once as NETWORK_ERROR. A Play services client instead binds to its service and
            // reports the result later.
            socket = new Socket(device.getHostAddress(), device.getServicePort());
            service = new DeviceControllerService(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Thread reader = new Thread(() -> read(in), "cast-receiver-link");
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            status = ConnectionResult.NETWORK_ERROR;
            service = null;
        }
        if (callbacks != null) {
            callbacks.onReportServiceBinding(new ConnectionResult(status));
        }
        if (controllerListener != null) {
            controllerListener.onConnected(status);
        }
        if (service != null) {
            try {
                service.sendReceiverMessage(new JSONObject().put("type", "GET_STATUS"));
            } catch (RemoteException | JSONException e) {
                disconnect();
            }
        }
    }

    void read(BufferedReader in) {
        try {
            for (String line; (line = in.readLine()) != null; ) {
                JSONObject frame = new JSONObject(line);
                String namespace = frame.getString("namespace");
                String data = frame.getString("data");
                if (DeviceControllerService.RECEIVER_NAMESPACE.equals(namespace)) {
                    onReceiverStatus(new JSONObject(data));
                } else {
                    handler.post(() -> {
                        Cast.MessageReceivedCallback callback = messageCallbacks.get(namespace);
                        if (callback != null) {
                            callback.onMessageReceived(device, namespace, data);
                        }
                    });
                }
            }
        } catch (IOException | JSONException e) {
            // the link ended
        }
        if (controllerListener != null && service != null) {
            controllerListener.onDisconnected(0);
        }
    }

    void onReceiverStatus(JSONObject message) {
        JSONObject status = message.optJSONObject("status");
        if (status == null || controllerListener == null) {
            return;
        }
        JSONObject level = status.optJSONObject("volume");
        JSONArray applications = status.optJSONArray("applications");
        JSONObject application = applications == null ? null : applications.optJSONObject(0);
        ApplicationMetadata metadata = null;
        if (application != null) {
            List<String> namespaces = new ArrayList<>();
            JSONArray list = application.optJSONArray("namespaces");
            for (int i = 0; list != null && i < list.length(); i++) {
                namespaces.add(list.optJSONObject(i).optString("name"));
            }
            metadata = new ApplicationMetadata(application.optString("appId"), application.optString("displayName"),
                    namespaces, null, null, null, null);
        }
        DeviceStatus deviceStatus = new DeviceStatus(metadata, level == null ? Double.NaN : level.optDouble("level"),
                level != null && level.optBoolean("muted"), 0.0, status.optInt("activeInput", -1),
                status.optInt("standby", -1), null);
        volume = deviceStatus.volume;
        muted = deviceStatus.muted;
        controllerListener.onDeviceStatusChanged(deviceStatus);
        if (application != null) {
            controllerListener.onApplicationConnected(metadata, application.optString("sessionId"));
        } else {
            controllerListener.onApplicationDisconnected(0);
        }
    }

    @Override
    public void disconnect() {
        DeviceControllerService closing = service;
        service = null;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        if (closing != null && controllerListener != null) {
            controllerListener.onDisconnected(0);
        }
    }

    @Override
    public void disconnect(String reason) {
        disconnect();
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isConnecting() {
        // Always false, since connect finishes before it returns; a Play services client counts as
        // connecting while its service binding is pending.
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        return null;
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
    }

    /**
     * Does nothing, so the sign-out callbacks are never told, unlike the base Play services
     * client, which reports sign-out completion to them.
     */
    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        // Play services is not needed here, unlike the Play services cast client, whose connection
        // goes through it.
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }
}
