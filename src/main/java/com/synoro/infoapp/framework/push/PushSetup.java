/*
 * Subscribes the device to the messaging topic "all". On API 26 and later it also runs
 * NotificationChannelBuilder, since channels only exist from that version.
 */
package com.synoro.infoapp.framework.push;

import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

public class PushSetup {

    public void run(Context context) {

        FirebaseMessaging.getInstance().subscribeToTopic("all");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final NotificationChannelBuilder builder = new NotificationChannelBuilder();
            builder.build(context);
        }
    }
}
