// Stand-in for the WhisperLink platform host (not served): a receiver's player held in memory.
package app.support;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TMemoryBuffer;

import app.device.DeviceCallback;
import app.playerservice.ErrorCode;
import app.playerservice.MediaInfoResult;
import app.playerservice.PlayerClient;
import app.playerservice.PlayerException;
import app.playerservice.PlayerMode;
import app.playerservice.PlayerState;
import app.playerservice.PlayerStatus;
import app.playerservice.SeekMode;

/**
 * Stand-in for the WhisperLink platform host (not served): a receiver's player, held in memory. It keeps the media, state, position and duration it is given, refuses calls that don't fit its state, and pushes its status to each registered callback through that callback's processor (the statusChanged call a real receiver sends).
 */
public final class StandInPlayer implements PlayerClient {
    public final String deviceId;
    public final List<DeviceCallback> callbacks = new ArrayList<>();
    public PlayerState state = PlayerState.STOPPED;
    public PlayerMode mode = PlayerMode.DEFAULT;
    public boolean loop;
    public String location;
    public String title;
    public String info;
    public long position;
    public long duration;

    public StandInPlayer(String deviceId) {
        this.deviceId = deviceId;
    }

    void needMedia() {
        if (location == null) {
            throw new PlayerException(ErrorCode.INVALID_STATE, "No media set");
        }
    }

    @Override
    public synchronized void play() {
        needMedia();
        changeState(PlayerState.PLAYING);
    }

    @Override
    public synchronized void pause() {
        needMedia();
        changeState(PlayerState.PAUSED);
    }

    @Override
    public synchronized void stop() {
        position = 0;
        changeState(PlayerState.STOPPED);
    }

    @Override
    public synchronized long getPosition() {
        // The position changes only through seek, stop and setMediaSource; in this stub it does
        // not advance while playing.
        return position;
    }

    @Override
    public synchronized long getDuration() {
        // No method here sets the duration, so it stays 0 unless the field is assigned directly,
        // and while it is 0 seek checks no upper bound.
        return duration;
    }

    @Override
    public synchronized PlayerStatus getStatus() {
        return new PlayerStatus(state, mode, new boolean[] {loop, false});
    }

    @Override
    public synchronized MediaInfoResult getMediaInfo() {
        MediaInfoResult result = new MediaInfoResult();
        result.title = title;
        result.location = location;
        return result;
    }

    @Override
    public synchronized void setMediaSource(String location, String title, boolean autoPlay, boolean loop, String info) {
        if (location == null || location.isEmpty()) {
            throw new PlayerException(ErrorCode.INVALID_ARGUMENT, "Empty media location");
        }
        this.location = location;
        this.title = title;
        this.loop = loop;
        this.info = info;
        this.position = 0;
        // Unlike a remote receiver, this stub pushes the new status at once, on the caller's
        // thread and inside this player's lock.
        changeState(autoPlay ? PlayerState.PLAYING : PlayerState.PAUSED);
    }

    @Override
    public synchronized void seek(SeekMode seekMode, long target) {
        needMedia();
        long next = seekMode == SeekMode.ABSOLUTE ? target : position + target;
        if (next < 0 || (duration > 0 && next > duration)) {
            throw new PlayerException(ErrorCode.INVALID_ARGUMENT, "Seek position out of range: " + next);
        }
        position = next;
    }

    @Override
    public synchronized void addStatusCallback(DeviceCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeStatusCallback(DeviceCallback callback) {
        callbacks.remove(callback);
    }

    void changeState(PlayerState next) {
        state = next;
        PlayerStatus status = getStatus();
        for (DeviceCallback callback : new ArrayList<>(callbacks)) {
            TProcessor processor = ClientSupport.registrar.processors.get(callback.callbackService.name);
            if (processor == null) {
                continue;
            }
            try {
                TMemoryBuffer request = new TMemoryBuffer(128);
                TProtocol out = new TBinaryProtocol(request);
                out.writeMessageBegin(new TMessage("statusChanged", (byte) 1, 0));
                out.writeStructBegin(new TStruct("statusChanged_args"));
                out.writeFieldBegin(new TField("deviceId", (byte) 11, (short) 1));
                out.writeString(deviceId);
                out.writeFieldEnd();
                out.writeFieldBegin(new TField("status", (byte) 12, (short) 2));
                status.write(out);
                out.writeFieldEnd();
                out.writeFieldBegin(new TField("clock", (byte) 10, (short) 3));
                out.writeI64(System.currentTimeMillis());
                out.writeFieldEnd();
                out.writeFieldStop();
                out.writeStructEnd();
                out.writeMessageEnd();
                processor.process(new TBinaryProtocol(request), new TBinaryProtocol(new TMemoryBuffer(64)));
            } catch (TException e) {
                // A callback processor that fails makes the player call that changed the state
                // throw, even though the state has already been set.
                throw new PlayerException(ErrorCode.UNKNOWN, "Status push failed: " + e);
            }
        }
    }
}
