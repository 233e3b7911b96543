// Stand-in for the cast SDK's device-controller binder, which Play services answers (not
// served): each call goes to the receiver on this machine as one line of JSON,
// {"namespace": ..., "data": message}.
package castinternal;

import android.os.RemoteException;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.JoinOptions;
import app.cast.media.LaunchOptions;

public class DeviceControllerService {
    public static final String RECEIVER_NAMESPACE = "urn:x-cast:com.google.cast.receiver";
    final Writer out;
    long receiverRequestId;

    public DeviceControllerService(Writer out) {
        this.out = out;
    }

    public void sendMessage(String namespace, String message) throws RemoteException {
        try {
            JSONObject line = new JSONObject().put("namespace", namespace).put("data", message);
            synchronized (out) {
                out.write(line.toString() + "\n");
                out.flush();
            }
        } catch (IOException | JSONException e) {
            throw new RemoteException(e.toString());
        }
    }

    void sendReceiverMessage(JSONObject message) throws RemoteException {
        try {
            message.put("requestId", ++receiverRequestId);
        } catch (JSONException ignored) {
        }
        sendMessage(RECEIVER_NAMESPACE, message.toString());
    }

    public void launchApplication(String applicationId, LaunchOptions options) throws RemoteException {
        try {
            sendReceiverMessage(new JSONObject().put("type", "LAUNCH").put("appId", applicationId)
                    .put("language", options == null ? null : options.language));
        } catch (JSONException ignored) {
        }
    }

    public void joinApplication(String applicationId, String sessionId, JoinOptions options) throws RemoteException {
        try {
            sendReceiverMessage(new JSONObject().put("type", "GET_STATUS").put("appId", applicationId)
                    .put("sessionId", sessionId));
        } catch (JSONException ignored) {
        }
    }

    public void stopApplication(String sessionId) throws RemoteException {
        try {
            sendReceiverMessage(new JSONObject().put("type", "STOP").put("sessionId", sessionId));
        } catch (JSONException ignored) {
        }
    }

    public void setVolume(double level, boolean muted) throws RemoteException {
        try {
            sendReceiverMessage(new JSONObject().put("type", "SET_VOLUME")
                    .put("volume", new JSONObject().put("level", level).put("muted", muted)));
        } catch (JSONException ignored) {
        }
    }

    /** Sets the mute state and keeps the level. */
    public void setMute(boolean muted, double level, boolean wasMuted) throws RemoteException {
        setVolume(level, muted);
    }
}
