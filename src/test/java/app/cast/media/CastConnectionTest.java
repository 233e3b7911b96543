package app.cast.media;

import static cast.media.CastTestSupport.await;
import static cast.media.CastTestSupport.device;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.Cast;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import receiver.MediaReceiver;

@RunWith(RobolectricTestRunner.class)
public class CastConnectionTest {
    @Test
    public void deviceStatusAndDisconnectReachTheListeners() throws Exception {
        List<String> heard = new ArrayList<>();
        Cast.Listener listener = new Cast.Listener() {
            @Override
            public void onVolumeChanged() {
                heard.add("volume");
            }

            @Override
            public void onStandbyStateChanged(int standbyState) {
                heard.add("standby " + standbyState);
            }
        };
        try (MediaReceiver receiver = new MediaReceiver()) {
            CastConnection connection = new CastConnection(RuntimeEnvironment.getApplication(),
                    new Cast.CastOptions(device(receiver), listener, null));
            List<Integer> disconnects = new ArrayList<>();
            connection.callbacks.add(new ConnectionCallback() {
                public void onConnected() { heard.add("connected"); }
                public void onConnectionFailed(int statusCode) { }
                public void onDisconnected(int statusCode) { disconnects.add(connection.connectionState); }
                public void onStateChanged(int cause) { }
            });
            connection.connect();
            await(() -> heard.size() >= 3);
            assertEquals(List.of("connected", "volume", "standby -1"), heard);
            assertEquals(1.0, connection.volume, 0.0);

            connection.disconnect();
            await(() -> !disconnects.isEmpty());
            assertEquals(List.of(1), disconnects);
            assertEquals(0.0, connection.volume, 0.0);
        }
    }
}
