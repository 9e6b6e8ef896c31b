package com.synoro.infoapp.framework.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.LoadingActivity;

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
        FirebaseMessaging.getInstance().getTopics().clear();
        AppHost.launch();
        AppHost.waitFor(() -> FirebaseMessaging.getInstance().getTopics().contains("all")
                && notifications.getNotificationChannel(NotificationChannelBuilder.CHANNEL_ID) != null);
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheApp() {
        new PushSetup().run(app);
        Robolectric.buildService(InfoAppMessagingService.class, new Intent().putExtra("body", "The ferry is late"))
                .create().startCommand(0, 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(NotificationChannelBuilder.CHANNEL_ID, shown.getChannelId());
        assertEquals("The ferry is late", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Info App", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertNotNull(tap);
        assertEquals(LoadingActivity.class.getName(), tap.getComponent().getClassName());
    }
}
