/*
 * Wraps one NotificationCompat.Builder configured once with an icon, the app's short name as
 * title, a launch intent, sound and vibration defaults and auto-cancel. Each call to
 * getNotificationWithMessage reuses that builder: it overwrites the text and timestamp and then
 * builds a new Notification, so settings from configure carry over to every message.
 */
package com.synoro.infoapp.framework.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;

import com.synoro.infoapp2.R;

class NotificationBuilder {

    private final NotificationCompat.Builder builder;

    NotificationBuilder(Context context, String channelId) {

        this.builder = new NotificationCompat.Builder(context, channelId);
        configure(context);
    }

    /**
     * The timestamp is taken at build time, not at construction time, so each notification shows
     * when it was built.
     */
    Notification getNotificationWithMessage(String message) {

        builder.setContentText(message);
        builder.setWhen(System.currentTimeMillis());

        return builder.build();
    }

    private void configure(Context context) {

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(context.getString(R.string.app_short_name));
        setContentIntent(context);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
    }

    // Opens the app's launch activity when the notification is tapped.
    private void setContentIntent(Context applicationContext) {

        final PackageManager packageManager = applicationContext.getPackageManager();
        final String packageName = applicationContext.getPackageName();

        // May be null when the package has no launcher activity; the notification is then built
        // without a tap action.
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);

        if (launchIntentForPackage == null) {
            return;
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the launch activity and clears
        // activities above it, rather than stacking a new copy.
        launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 and IMMUTABLE: notifications from this builder share the same request code,
        // so the intent must stay valid after a tap.
        PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, 0, launchIntentForPackage, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
    }
}
