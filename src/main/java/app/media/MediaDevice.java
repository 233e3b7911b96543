package app.media;

import java.util.concurrent.Future;

import app.media.model.MediaInfo2;
import app.media.model.MediaStatus;
import app.media.model.StatusListener;

/**
 * A media player found on the network. Every call returns at once with a PendingResult that
 * completes when the player has answered.
 */
public interface MediaDevice {
    String getId();

    String getName();

    PendingResult<Void> play();

    PendingResult<Void> pause();

    PendingResult<Void> stop();

    PendingResult<Long> getPosition();

    PendingResult<Long> getDuration();

    PendingResult<MediaStatus> getStatus();

    PendingResult<MediaInfo2> getMediaInfo();

    PendingResult setUrl(String mediaLocation, String mediaTitle);

    PendingResult seek(long position);

    PendingResult<Void> addStatusListener(StatusListener listener);

    PendingResult<Void> removeStatusListener(StatusListener listener);

    interface PendingResult<T> extends Future<T> {
        void setListener(ResultListener<T> listener);
    }

    interface ResultListener<T> {
        void futureIsNow(Future<T> result);
    }
}
