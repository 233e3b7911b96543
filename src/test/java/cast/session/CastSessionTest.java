/*
 * Tests the cast session framework against a local MediaReceiver. A SessionManager over a
 * SessionManagerService starts a session for a route bundle carrying the CastDevice. The session
 * then connects and launches the application id from OPTIONS, and ending the session reports
 * another event and drops its client. The second test calls the provider's binder directly with
 * raw parcels.
 */
package cast.session;

import static cast.media.CastTestSupport.await;
import static cast.media.CastTestSupport.device;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cast.media.LaunchOptions;
import castservice.CastSessionProvider;
import castservice.SessionManagerService;
import receiver.MediaReceiver;

@RunWith(RobolectricTestRunner.class)
public class CastSessionTest {
    /**
     * The first argument is the application id that the launched session reports back and that
     * provider transaction 3 returns.
     */
    static final CastOptions OPTIONS = new CastOptions("CC1AD845", new ArrayList<>(), false, new LaunchOptions(), true, null,
            true, 0.05, false);

    @Test
    public void managerStartsLaunchesAndEndsASession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (MediaReceiver receiver = new MediaReceiver()) {
            SessionManagerService service = new SessionManagerService(new CastSessionProvider(context, OPTIONS));
            SessionManager manager = new SessionManager(context, service);
            Bundle route = new Bundle();
            route.putParcelable(CastSession.EXTRA_CAST_DEVICE, device(receiver));

            service.startSession("s-1", route);
            CastSession session = (CastSession) manager.getCurrentSession();
            assertEquals("s-1", session.getSessionId());
            // The tracker's reporter records event 79 when the session starts and 80 when it ends.
            assertEquals(79, manager.tracker.reporter.lastEventType);
            // The client and the receiver-assigned session id, "session-1", arrive asynchronously,
            // so await pumps the looper until both are set.
            await(() -> session.getRemoteMediaClient() != null && session.client.apiClient.sessionId != null);
            assertEquals("session-1", session.client.apiClient.sessionId);
            assertEquals("CC1AD845", session.client.apiClient.metadata.getApplicationId());

            manager.endCurrentSession(true);
            assertEquals(80, manager.tracker.reporter.lastEventType);
            assertEquals(null, session.client);
        }
    }

    @Test
    public void providerAnswersItsTransactions() throws Exception {
        CastSessionProvider provider = new CastSessionProvider(RuntimeEnvironment.getApplication(), OPTIONS);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The transaction data starts with the interface token and is rewound so the binder reads
        // it from the start. The reply is rewound and its exception header read before the
        // payload.
        data.writeInterfaceToken("com.google.android.gms.cast.framework.ISessionProvider");
        data.setDataPosition(0);
        assertTrue(provider.binder.transact(3, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals("CC1AD845", reply.readString());

        // Both parcels are rewound so the same token can be reused for transaction 4, whose int
        // reply is compared with a fixed value.
        data.setDataPosition(0);
        reply.setDataPosition(0);
        assertTrue(provider.binder.transact(4, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(12451009, reply.readInt());
        data.recycle();
        reply.recycle();
    }
}
