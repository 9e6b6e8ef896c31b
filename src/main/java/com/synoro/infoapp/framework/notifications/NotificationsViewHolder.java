/*
 * Holds the title and date views of one notification row. setContent fills them from a
 * Notification.
 */
package com.synoro.infoapp.framework.notifications;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.calendar.EventFormatter;
import com.synoro.infoapp2.databinding.ActivityNotificationListItemBinding;

class NotificationsViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final TextView date;

    NotificationsViewHolder(ActivityNotificationListItemBinding binding) {
        super(binding.getRoot());

        title = binding.title;
        date = binding.date;
    }

    void setContent(
            Notification notification,
            EventFormatter formatter) {

        title.setText(notification.getText());

        // When no time is present, the date view is not written, so a recycled row would keep the
        // previous row's date text.
        if (notification.hasTimeInMillis()) {
            // The formatter renders the timestamp as a relative span rather than a fixed date.
            final String localizedDate = formatter.getRelativeTimeSpan(notification.getTimeInMillis());
            date.setText(localizedDate);
        }
    }
}
