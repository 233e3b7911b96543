/*
 * Adapts a remote player service to the MediaDevice interface. Each operation wraps a
 * DeviceAction, callService queues it on this adapter's executor, and the caller gets a
 * DeviceFuture that notifies its listener when the call finishes. Player errors are turned into
 * IllegalArgumentException, IllegalStateException or IOException inside the future. The first
 * status listener registration for a device adds the shared status callback on the player and puts
 * this adapter in WhisperPlayController.devicesById, where StatusHandler finds it to dispatch
 * updates. Identity, equality and hash all come from the device uuid.
 */
package app.player;

import app.playerservice.ErrorCode;
import app.playerservice.PlayerCallbacks;
import app.playerservice.PlayerClient;
import app.playerservice.PlayerException;
import app.playerservice.PlayerMode;
import app.playerservice.PlayerState;
import app.playerservice.PlayerStatus;

import android.util.Log;

import app.device.Device;
import app.device.DeviceCallback;

import app.support.ClientConnection;
import app.support.ClientSupport;
import app.support.ServiceRequest;

import app.media.MediaDevice;

import app.media.model.MediaInfo2;
import app.media.model.MediaStatus;
import app.media.model.StatusListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Media device backed by the remote player service; every call runs on a single worker thread.
public final class MediaDeviceAdapter implements MediaDevice
{
    /**
     * One player operation: callService calls execute on the worker thread with a client opened
     * for that call, and the return value becomes the future's result.
     */
    public interface DeviceAction<T> {
        T execute(PlayerClient client);
    }

    /**
     * Pool fixed at one thread with an unbounded queue, so the actions for this adapter run one at
     * a time in submission order.
     */
    public final class SingleThreadExecutor extends ThreadPoolExecutor {
        public SingleThreadExecutor() {
            // Core and maximum size are both 1, and the 60 second keep-alive also applies to the
            // core thread because of the timeout set below.
            super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            // An idle worker thread exits, so an adapter no longer used keeps no thread alive.
            allowCoreThreadTimeOut(true);
        }

        /**
         * Shuts the pool down when the executor is collected; shutdown lets already queued tasks
         * still run.
         */
        @Override
        public final void finalize() {
            shutdown();
        }

        /**
         * Both overrides make submit return a DeviceFuture, which is why callService can cast the
         * submitted future to PendingResult.
         */
        @Override
        public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
            return new DeviceFuture<>(runnable, value);
        }

        @Override
        public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            return new DeviceFuture<>(callable);
        }
    }

    @Override
    public final PendingResult<Void> stop() {
        return callService( new StopAction(), "Cannot stop media device");
    }

    @Override
    public final PendingResult<Void> play() {
        return callService(new PlayAction(), "Cannot play media device");
    }

    @Override
    public final PendingResult<Void> pause() {
        return callService( new PauseAction(), "Cannot pause media device");
    }

    @Override
    public final PendingResult<Long> getPosition() {
        return callService(new PositionAction(), "Cannot get Position from media device");
    }

    @Override
    public final PendingResult<Long> getDuration() {
        return callService(new DurationAction(), "Cannot get Duration from media device");
    }

    @Override
    public final PendingResult<MediaStatus> getStatus() {
        // The raw status is converted on the worker thread, so unknown states and modes are
        // normalized before the caller sees them.
        return callService(new DeviceAction<MediaStatus>() {
            @Override
            public final MediaStatus execute(PlayerClient client) {
                PlayerStatus status = client.getStatus();
                return convertStatus(status);
            }
        }, "Cannot get Status from media device");
    }

    @Override
    public final PendingResult<MediaInfo2> getMediaInfo() {
        return callService(new MediaInfoAction(), "Cannot get Media info from media device");
    }

    @Override
    public final PendingResult setUrl(String mediaLocation, String mediaTitle)
    {
        // Fails on the caller's thread before anything is queued; the title is not checked and
        // goes to SetUrlAction as given.
        Objects.requireNonNull(mediaLocation, "mediaLoc is null");
        return callService(new SetUrlAction(mediaLocation, mediaTitle), "Cannot set Url on media device");
    }

    @Override
    public final PendingResult seek(long position)
    {
        // SeekAction sends every position in absolute mode.
        return callService(new SeekAction(position), "Cannot seek on media device");
    }

    //------------------------

    public final class DeviceFuture<T> extends FutureTask<T> implements PendingResult<T> {
        /**
         * Holds one listener only, so a second setListener call before completion replaces the
         * first; it is read and written under the future's monitor.
         */
        public ResultListener<T> listener;

        public DeviceFuture(Runnable runnable, T value) {
            super(runnable, value);
        }

        public DeviceFuture(Callable<T> callable) {
            super(callable);
        }

        /**
         * FutureTask calls done after the result, failure or cancellation is set. Because this
         * method and setListener share the monitor, a single setListener call is notified exactly
         * once, either here or in setListener.
         */
        @Override
        public final synchronized void done() {
            if (listener != null) {
                listener.futureIsNow(this);
            }
        }

        /**
         * If the task has already finished, the listener is called at once on the caller's thread;
         * otherwise it is stored and later called from done on the thread that completed the task.
         */
        @Override
        public final synchronized void setListener(ResultListener<T> listener) {
            if (isDone())
                listener.futureIsNow(this);
            else
                this.listener = listener;
        }
    }

    // Runs the action against a fresh connection to the device's player service on the worker thread.
    public final <T> PendingResult<T> callService(final DeviceAction<T> action, final String errorMessage)
    {
        // The cast holds because submit builds the task through newTaskFor. Any exception thrown
        // by call reaches the caller as the cause of the ExecutionException from get.
        return (PendingResult<T>)executor.submit(new Callable<T>() {
            @Override
            public final T call() throws IOException {
                // A new request and connection are made for every call, so nothing is shared
                // between queued actions.
                ServiceRequest request = new ServiceRequest(WhisperPlayController.appId, device);
                ClientConnection connection =
                        new ClientConnection<>(device, ClientSupport.resolve(request), new PlayerCallbacks.NoOpCallbacks(), null);
                connection.reconnectOnFailure = true;
                Log.d("PlayerDeviceImpl", "callService.run() - connection=" + connection);
                try {
                    PlayerClient client = (PlayerClient) connection.open();
                    Log.d("PlayerDeviceImpl", "callService.run() - client=" + client);
                    return action.execute(client);
                } catch (PlayerException e) {
                    Log.e("PlayerDeviceImpl", "SimplePlayerException: ", e);
                    // Argument and state errors become the matching unchecked exceptions, so
                    // callers can tell them apart from transport failures; every other player
                    // error becomes an IOException carrying errorMessage.
                    if (e.code == ErrorCode.INVALID_ARGUMENT) {
                        throw new IllegalArgumentException(e.message);
                    }
                    if (e.code == ErrorCode.INVALID_STATE) {
                        throw new IllegalStateException(e.message);
                    }
                    throw new IOException(errorMessage, e);
                } catch (Exception e) {
                    // Anything else, including failures in open and runtime exceptions from the
                    // action, is wrapped in an IOException with errorMessage as its message.
                    Log.e("PlayerDeviceImpl", "Exception: ", e);
                    throw new IOException(errorMessage, e);
                } finally {
                    // Runs on every path, including after a successful return, so no connection
                    // outlives its action.
                    connection.close();
                }
            }
        });
    }

    //------------------------

    @Override
    public final PendingResult<Void> addStatusListener(final StatusListener listener) {

        final DeviceCallback callback;
        // A device already in devicesById gets no second service registration. On that path this
        // listener is added to listeners at once.
        if (WhisperPlayController.devicesById.containsKey(device.uuid)) {
            Log.i("WPControllerAdapter", "registerHandlerForDevice - already registered");
            listeners.add(listener);
            callback = null;
        } else {
            Log.i("WPControllerAdapter", "registerHandlerForDevice - getting from processor");
            // Blocks until the platform is connected. A null result sends this call down the
            // immediate path below without adding the listener.
            callback = WhisperPlayController.getHandler();
        }
        Log.d("PlayerDeviceImpl","addStatusListener - cb:"+callback);
        if (callback != null) {
            // The adapter is put in devicesById and the listener is added only after
            // addStatusCallback returns, so if that call fails both stay unchanged.
            PendingResult<Void> result = callService(new DeviceAction<Void>() {
                @Override
                public final Void execute(PlayerClient client) {

                    Log.d("PlayerDeviceImpl","addStatusListener - connected, calling client" +client);
                    client.addStatusCallback(callback);
                    WhisperPlayController.devicesById.put(device.uuid, MediaDeviceAdapter.this);
                    listeners.add(listener);
                    Log.d("PlayerDeviceImpl","addStatusListener - returning");
                    return null;
                }
            }, "Cannot add StatusListener");
            return result;
        }
        else {
            Log.d("PlayerDeviceImpl","addStatusListener - skipping call");
            // return immediate PendingResult<Void>.
            PendingResult<Void> result = new DeviceFuture<>(new AddSkipRunnable(),null);
            ((DeviceFuture)result).run();
            // The no-op task was run on the caller's thread, so the returned future is already
            // done.
            return result;
        }
    }

    @Override
    public final PendingResult<Void> removeStatusListener(final StatusListener listener) {
        // Removal from listeners happens at once, even if the queued player call below later
        // fails.
        listeners.remove(listener);
        // Called before the emptiness check, so this can block until the platform connects even
        // when other listeners remain.
        DeviceCallback callback = WhisperPlayController.getHandler();
        // The player callback is removed only when the last listener goes. For example, with two
        // listeners, removing one returns a completed result and leaves the registration in place.
        if (listeners.isEmpty()) {
            if (callback != null) {
                Log.i("WPControllerAdapter", "unregisterHandlerForDevice - Removing device from the map");
                WhisperPlayController.devicesById.remove(device.uuid);
                // The map entry was removed before this action is queued, so StatusHandler stops
                // dispatching to this adapter even if the removal call fails.
                PendingResult<Void> result =  callService(new StatusListenerRemover(callback), "Cannot remove StatusListener");
                return result;
            }
            else {
                Log.d("PlayerDeviceImpl", "removeStatusListener - skipping call");
                // return immediate PendingResult<Void>.
                PendingResult<Void> result = new DeviceFuture<>(new RemoveSkipRunnable(), null);
                ((DeviceFuture) result).run();
                // Completed on the caller's thread, like the busy case below.
                return result;
            }
        }
        else {
                // Other listeners remain, so the status callback stays registered and an already
                // completed result is returned.
                PendingResult<Void> result = new DeviceFuture<>(new RemoveBusyRunnable(), null);
                ((DeviceFuture) result).run();
                return result;
        }
    }

    /**
     * Used by getStatus and by StatusHandler for each pushed update, and builds a new MediaStatus
     * every time.
     */
    public final MediaStatus convertStatus(PlayerStatus status) {
        PlayerState state = status.state;
        // A null state, or any state other than these five, becomes UNKNOWN; in the same way, any
        // mode other than MUSIC, VIDEO or IMAGE becomes DEFAULT.
        if (state != PlayerState.STOPPED && state != PlayerState.PLAYING && state != PlayerState.PAUSED && state != PlayerState.BUFFERING && state != PlayerState.LOADING) {
            state = PlayerState.UNKNOWN;
        }

        PlayerMode mode = status.mode;
        if (mode != PlayerMode.MUSIC && mode != PlayerMode.VIDEO && mode != PlayerMode.IMAGE) {
            mode = PlayerMode.DEFAULT;
        }

        MediaStatus mediaStatus = new MediaStatus();
        boolean[] options = status.flags;
        // flags must have at least two entries: index 0 is looping and index 1 is shuffle, and a
        // shorter array throws here.
        boolean looping = options[0];
        boolean shuffle = options[1];
        mediaStatus.state = state;
        mediaStatus.mode = mode;
        mediaStatus.looping = looping;
        mediaStatus.shuffle = shuffle;
        return mediaStatus;
    }

    @Override
    public final String getId() {
        return device.uuid;
    }

    @Override
    public final String getName() {
        return device.friendlyName;
    }

    @Override
    public final boolean equals(Object another) {
        // Equal to any MediaDevice with the same id, so separate adapters made for one device
        // compare equal; hashCode uses the same uuid to stay consistent with this.
        if (another instanceof MediaDevice) {
            return device.uuid.equals(((MediaDevice)another).getId());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return device.uuid.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(device.friendlyName).append(" (").append(device.uuid).append(")");
        return builder.toString();
    }

    /**
     * Each adapter owns its own executor, so actions on two adapters for the same device can run
     * in parallel.
     */
    public MediaDeviceAdapter(Device device) {
        this.device = device;
        executor = new SingleThreadExecutor();
    }

    //---------------------------

    public Device device;
    public SingleThreadExecutor executor;
    /**
     * Raw list of StatusListener objects; being copy-on-write, it lets StatusHandler iterate while
     * listeners are added or removed.
     */
    public CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

}
