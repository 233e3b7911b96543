/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications that open MainActivity
 * when tapped. onMessageReceived reads the title and body from the notification payload and builds
 * a notification on the "TV Remote" channel. On Android 8 and later it creates that channel, and
 * it posts the notification only when posting is allowed. onNewToken only writes a debug log line.
 */
package com.pelbetro.castscreenmirroring;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelbetro.castscreenmirroring.activities.MainActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a notification payload, such as data-only pushes, produce nothing.
        if (remoteMessage.getNotification() != null) {
            // Get message data
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
            // If MainActivity is already in the task, the activities above it are closed instead
            // of a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE on PendingIntents, and
            // request code 19 identifies this intent to the system.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 19, intent, PendingIntent.FLAG_IMMUTABLE);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // On Android 8 and later this ID must match the channel created below, or the
            // notification is not shown.
            String CHANNEL_ID = "TV Remote";
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(MyFirebaseMessagingService.this, CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setAutoCancel(true);
            // On Android 8 and later the channel's settings decide the sound, not this call.
            notificationBuilder.setSound(notificationSound);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "TV Remote Notification";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                // Creating a channel whose ID already exists does not fail and keeps its current
                // importance, so calling this for every message does not reset it.
                notificationManager.createNotificationChannel(channel);
            }



            // From Android 13 on, without POST_NOTIFICATIONS the notification is dropped silently.
            if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(MyFirebaseMessagingService.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Fixed ID 0 means each new message replaces the previous notification rather than
                // adding another.
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }
    @Override
    public final void onNewToken(String token) {
        Timber.Tree logger = Timber.tag("token");
        logger.d("user not logged in! new token received");
    }
}
