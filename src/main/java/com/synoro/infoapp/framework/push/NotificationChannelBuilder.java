package com.synoro.infoapp.framework.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.synoro.infoapp2.R;

/**
 * Creates the channel that push notifications are posted on; creating it again changes nothing.
 */
@RequiresApi(26)
class NotificationChannelBuilder {

    /**
     * Changing this id registers a separate channel; settings the user made on the old one do not
     * carry over.
     */
    static final String CHANNEL_ID = "infoapp_push";

    void build(Context context) {

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_short_name), NotificationManager.IMPORTANCE_DEFAULT);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
