/*
 * Delivers Firebase messaging intents to MyFirebaseMessagingService through a Robolectric service
 * controller and checks the results. A notification message with a title and body posts a
 * notification whose content intent opens MainActivity. A new-token event is written to the Timber
 * log.
 */
package com.pelbetro.castscreenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelbetro.castscreenmirroring.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static void deliver(Intent intent) {
        // The service is created and then started with the intent, so its start command receives
        // the delivered event.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aNotificationMessageShowsANotificationThatOpensMain() {
        Context app = RuntimeEnvironment.getApplication();
        // Notification permission is granted before delivery so that posting is allowed on
        // platform levels that require this runtime permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // gcm.n.title and gcm.n.body are the extras the messaging library reads as the
        // notification's title and body.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("gcm.n.title", "New").putExtra("gcm.n.body", "Cast photos now"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cast photos now", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsLogged() {
        List<String> lines = new ArrayList<>();
        // The tree records each line as "tag: message" and is uprooted in finally so it does not
        // stay planted for later tests.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                lines.add(tag + ": " + message);
            }
        };
        Timber.plant(tree);
        try {
            deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "abc"));
        } finally {
            Timber.uproot(tree);
        }
        // On a new token the service logs this message under the tag "token".
        assertTrue(lines.contains("token: user not logged in! new token received"));
    }
}
