/*
 * Checks push setup and message handling. Launching subscribes to the topic "all" and creates the
 * notification channel. InfoAppMessagingService, found by the messaging event action, turns a
 * message body into a notification that opens LoadingActivity. The second test calls PushSetup.run
 * directly instead of launching the app, then starts the service twice to check that two messages
 * give two notifications.
 */
package com.synoro.infoapp.framework.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import com.google.firebase.messaging.FirebaseMessaging;
import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.LoadingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void theFirstStartJoinsTopicAllAndCreatesTheChannel() {
        // Topics are cleared first, so the wait shows that this launch did the subscribing.
        FirebaseMessaging.getInstance().getTopics().clear();
        AppHost.launch();
        // Subscription and channel creation complete asynchronously, so the test polls for both.
        AppHost.waitFor(() -> FirebaseMessaging.getInstance().getTopics().contains("all")
                && notifications.getNotificationChannel(NotificationChannelBuilder.CHANNEL_ID) != null);
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheApp() throws Exception {
        new PushSetup().run(app);
        // The messaging host finds the app's service by its action, then starts it with the message.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        // Exactly one service in the package answers the messaging event action.
        assertEquals(1, services.size());
        assertEquals(InfoAppMessagingService.class.getName(), services.get(0).serviceInfo.name);
        // The body extra reaches the service through startCommand, the way the messaging host
        // delivers it.
        Robolectric.buildService(InfoAppMessagingService.class, event.putExtra("body", "The ferry is late"))
                .create().startCommand(0, 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(NotificationChannelBuilder.CHANNEL_ID, shown.getChannelId());
        assertEquals("The ferry is late", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The title comes from the app itself, not from the message.
        assertEquals("Info App", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertNotNull(tap);
        assertEquals(LoadingActivity.class.getName(), tap.getComponent().getClassName());

        // The paused clock moves one millisecond before the second message, so the two messages
        // are posted at different times. Both notifications are then kept.
        SystemClock.sleep(1);
        Robolectric.buildService(InfoAppMessagingService.class, event.putExtra("body", "The ferry is here"))
                .create().startCommand(0, 2);
        List<Notification> both = shadowOf(notifications).getAllNotifications();
        assertEquals(2, both.size());
        // Sending both content intents checks that each PendingIntent can still fire.
        both.get(0).contentIntent.send();
        both.get(1).contentIntent.send();
    }
}
