/*
 * Tests a group of small ad-side helpers under Robolectric. Each test builds its subject directly
 * and checks what reached the collaborators. Most outcomes are read back as Android log messages
 * through ShadowLog, so each tag names the receiver whose messages are compared. The binder test
 * records each transaction in a list instead. The volume test adds a session to the static
 * ObserverRegistry.shared and expects that same registry on the volume state.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import adconfig.SdkInfo;
import client.AdEvent;
import client.AdSession;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {

    /**
     * Keeps only the message text of each log item under the tag, in recording order, so a check
     * can compare it with a plain list of strings. A tag that was never used gives an empty list.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void clearcutProxyWritesTokenArgumentsAndCode() {
        final List<String> received = new ArrayList<>();
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Enforcing the descriptor makes the stub reject any transaction that did not
                // begin with the matching interface token.
                data.enforceInterface("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
                // Code 6 carries a single int, and any other code is read as a binder followed by
                // two strings. So setEventCode(7) then logEvent(null, "tag") must record "6:7" and
                // then "8:null,tag,null": the event goes out under code 8 with a null binder and a
                // null second string.
                received.add(code + ":" + (code == 6 ? String.valueOf(data.readInt()) : data.readStrongBinder() + "," + data.readString() + "," + data.readString()));
                reply.writeNoException();
                return true;
            }
        };
        ClearcutProxy proxy = new ClearcutProxy(binder);
        proxy.setEventCode(7);
        proxy.logEvent(null, "tag");
        assertEquals(List.of("6:7", "8:null,tag,null"), received);
    }

    @Test
    public void mediaSessionHubReachesOnlyTheSinksThatAreSet() {
        MediaSessionHub hub = new MediaSessionHub();
        // These calls run before any sink is assigned, and they must leave nothing in any sink's
        // log.
        hub.onPlay();
        hub.cleanup();
        hub.primarySink = new PrimarySink();
        hub.overlaySink = new OverlaySink();
        SecondarySink callback = new SecondarySink();
        // The secondary sink is reached only through the overlay sink's callback reference, so it
        // is set before the calls that should reach it.
        hub.overlaySink.callbackRef.set(callback);
        hub.onError();
        hub.stop();
        hub.onEvent(new AdEvent("click"));
        hub.bindSession(new AdSession("s1"));
        // The expected lists fix the order of entries per sink. The primary sink logs four entries
        // for the four calls, the overlay sink two, and the secondary sink one, while MediaSink
        // stays silent.
        assertEquals(List.of("ErrorCommand(5)", "CallbackCommand(7)", "AdEvent(click)", "SessionSignal(7) AdSession(s1)"), logs("PrimarySink"));
        assertEquals(List.of("ClientNotice(5)", "AdEvent(click)"), logs("OverlaySink"));
        assertEquals(List.of("HandlerCommand(12)"), logs("SecondarySink"));
        assertTrue(logs("MediaSink").isEmpty());
    }

    @Test
    public void volumeObserverPublishesOnlyAChangedLevel() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Setting a known volume makes the expected level 5 divided by the stream maximum. For
        // example, a maximum of 15 would give 5/15, about 0.333.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        VolumeState state = new VolumeState();
        ObserverRegistry.shared.sessions.add(new RegisteredSession());
        VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), context, state);
        observer.onChange(false);
        // The second onChange sees the same level, so it must not publish again; only one log
        // entry is expected.
        observer.onChange(false);
        float level = 5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(level, state.level, 0f);
        assertSame(ObserverRegistry.shared, state.registry);
        assertEquals(List.of("volume " + level), logs("RegisteredSession"));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // At volume 0 the computed level is 0, whatever the stream maximum is.
        assertEquals(0f, observer.computeVolumeLevel(), 0f);
    }

    @Test
    public void wrappedTagSendsItsTextOrMalformedJson() {
        final List<String> messages = new ArrayList<>();
        MessageListener listener = messages::add;
        WrappedTag tag = new WrappedTag("abc", 1);
        // A tag of kind 1 passes its text through unchanged. The kind-2 tag below sends the fixed
        // MalformedJson message in place of its text.
        tag.applyTo(listener);
        new WrappedTag("abc", 2).applyTo(listener);
        assertEquals(List.of("abc", "MalformedJson"), messages);
        // toString wraps the text in angle brackets, so "abc" becomes "<abc>".
        assertEquals("<abc>", tag.toString());
    }

    @Test
    public void supplierAdapterHandsOutTheComponentAndRefusesNull() {
        ValueHolder holder = new ValueHolder();
        SupplierAdapter adapter = new SupplierAdapter(holder);
        // With nothing in the holder, get must throw NullPointerException rather than return null.
        try {
            adapter.get();
            fail();
        } catch (NullPointerException expected) {
        }
        AdComponent component = new AdComponent() {};
        holder.value = component;
        // get returns the very instance now in the holder, which shows the adapter reads the
        // holder on each call.
        assertSame(component, adapter.get());
    }

    @Test
    public void monitoringAndEventTasksReachTheirServices() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starting the initializer must log one line joining the SDK id, the request token and the
        // configuration JSON, in that order.
        new MonitoringInitializer(context, new SdkInfo("sdk-1"), new AdConfiguration(new JSONObject("{\"a\":1}")), new RequestState("token-1")).start();
        assertEquals(List.of("initialize sdk-1 token-1 {\"a\":1}"), logs("Monitoring"));
        EventRelay relay = new EventRelay(new PlaybackListener(new PlaybackListener.Player(new EventCollector())));
        new SendEventTask(relay, "decoder", 0, 0).run();
        String sent = logs("EventCollector").get(0);
        // Only the prefix is checked: event code 1008, then the name, then "@". Whatever follows
        // the "@" is not fixed by this test.
        assertTrue(sent, sent.startsWith("1008 decoder@"));
    }
}
