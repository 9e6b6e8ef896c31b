/*
 * Adapts a list of parsed notifications to a RecyclerView. Rows are inflated from the notification
 * list item binding and wrapped in a NotificationsViewHolder. On bind, the item at the given
 * position is handed to the holder along with one shared formatter.
 */
package com.synoro.infoapp.framework.notifications;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.calendar.EventFormatter;
import com.synoro.infoapp2.databinding.ActivityNotificationListItemBinding;

import java.util.List;

class NotificationsAdapter extends RecyclerView.Adapter<NotificationsViewHolder> {

    /**
     * Kept by reference, not copied, so getItemCount and onBindViewHolder read whatever the
     * owner's list currently holds.
     */
    private final List<Notification> _notifications;
    private final EventFormatter _formatter;
    private final LayoutInflater _inflater;

    NotificationsAdapter(List<Notification> notifications, EventFormatter formatter, LayoutInflater inflater) {
        _notifications = notifications;
        _formatter = formatter;
        _inflater = inflater;
    }

    @Override
    public NotificationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        final ActivityNotificationListItemBinding binding = ActivityNotificationListItemBinding.inflate(_inflater, parent, false);
        return new NotificationsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationsViewHolder viewHolder, int position) {

        final Notification notification = _notifications.get(position);
        viewHolder.setContent(notification, _formatter);
    }

    @Override
    public int getItemCount() {

        return _notifications.size();
    }
}
