package com.synoro.infoapp.framework.push;

import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Posts the text of each push message as a notification that opens the app.
 */
public class InfoAppMessagingService extends FirebaseMessagingService {

    /**
     * Firebase calls this for each delivered message, including data-only ones, which are dropped
     * below.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Messages without a notification body have nothing to show.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) {
            return;
        }

        // The channel id must match the one NotificationChannelBuilder registers.
        NotificationBuilder builder = new NotificationBuilder(this, NotificationChannelBuilder.CHANNEL_ID);
        // Each message gets its own id, so a new one does not replace the last.
        getSystemService(NotificationManager.class).notify((int) System.currentTimeMillis(),
                builder.getNotificationWithMessage(notification.getBody()));
    }
}
