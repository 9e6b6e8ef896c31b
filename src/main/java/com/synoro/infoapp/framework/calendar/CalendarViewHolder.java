/*
 * Holds the views of one calendar list row, cached from its binding so binding a row does not look
 * them up again. setContent writes an item's date, title, location and times, and attaches a click
 * listener that opens the event's detail screen. The adapter decides whether the date is shown by
 * calling hideDate or showDate after setContent.
 */
package com.synoro.infoapp.framework.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp2.databinding.ActivityCalendarListItemBinding;

class CalendarViewHolder extends RecyclerView.ViewHolder {

    private final View view;
    private final TextView title;
    private final TextView location;
    private final TextView startTime;
    private final TextView endTime;
    private final TextView date;

   CalendarViewHolder(ActivityCalendarListItemBinding binding) {
       super(binding.calendarListItem);

       view = binding.calendarListItem;
       title = binding.title;
       location = binding.location;
       startTime = binding.startTime;
       endTime = binding.endTime;
       date = binding.date;
   }

    void hideDate() {
        // GONE removes the date from the layout, so it takes no space on rows that continue the
        // same day.
        date.setVisibility(View.GONE);
   }

    void showDate() {
        date.setVisibility(View.VISIBLE);
    }

    void setContent(CalendarItem calendarItem) {
        date.setText(calendarItem.getHeaderDate());

        title.setText(calendarItem.getTitle());

        location.setText(calendarItem.getLocation());

        startTime.setText(calendarItem.getStartTime());

        endTime.setText(calendarItem.getEndTime());

        // A new listener is attached on every bind, replacing the one from the item this holder
        // showed before.
        view.setOnClickListener(calendarItem.getOnClickListener());
        // The row is made clickable and focusable explicitly, so the whole row responds to taps
        // and keyboard focus.
        view.setClickable(true);
        view.setFocusable(true);
    }
}
