// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message whose notification body is the extra "body".
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public Notification getNotification() {
        return data != null && data.containsKey("body") ? new Notification(data.getString("body")) : null;
    }

    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
