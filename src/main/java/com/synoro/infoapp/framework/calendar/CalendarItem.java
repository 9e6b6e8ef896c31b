package com.synoro.infoapp.framework.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synoro.infoapp.framework.Section;

class CalendarItem {

    private final Event event;
    private final String headerDate;
    private final String startTime;
    private final String endTime;

    /**
     * Times are resolved once here, so binding does no formatting. The branch order matters: an
     * all-day event that spans several days still shows no times.
     */
    CalendarItem(Event event, EventFormatter formatter, Context context) {
        this.event = event;

        headerDate = formatter.getDate(event, context);

        // Determine how to show start and end times
        if (event.getStart() == event.getEnd()) {
            // start and end are the same, so we will only show one time.
            startTime = formatter.getTime(event.getStart(), context);
            endTime   = "";
        } else if (formatter.timesAreMidnight(event)) {
            // Instead of individual times, we are going to display "All day"
            startTime = "";
            endTime   = "";
        } else if (formatter.isMultiDay(event)) {
            // The event starts and ends on different days. Show only start time.
            startTime = formatter.getTime(event.getStart(), context);
            endTime   = "";
        } else {
            // The event starts and ends on the same day.
            startTime = formatter.getTime(event.getStart(), context);
            endTime   = formatter.getTime(event.getEnd(), context);
        }
    }

    String getHeaderDate() {
        return headerDate;
    }

    String getLocation() {
        return event.getLocation();
    }

    View.OnClickListener getOnClickListener() {
        return new EventOnClickListener(event);
    }

    String getTitle() {
        return event.getTitle();
    }

    String getStartTime() {
        return startTime;
    }

    String getEndTime() {
        return endTime;
    }

    boolean isSameDay(CalendarItem calendarItem) {
        // Grouping compares the formatted header strings, so events spanning several days group
        // only with other events that have the same range.
        return headerDate.equals(calendarItem.getHeaderDate());
    }

    private static class EventOnClickListener implements View.OnClickListener {

        private final Event _event;

        private EventOnClickListener(Event event) {
            _event = event;
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();

            if (context == null) {
                return;
            }

            try {
                Bundle bundle = new Bundle();
                // The detail screen receives a rebuilt JSON object rather than the original event
                // JSON.
                bundle.putString(Section.JSON_CONTENT, _event.getDetailSectionContent());
                Intent intent = new Intent(context, CalendarDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (Exception e) {
                // Item doesn't launch.
            }
        }
    }
}
