package com.synoro.infoapp.framework.calendar;

import android.content.Context;
import android.text.format.DateUtils;

import com.synoro.infoapp2.R;

import java.util.Calendar;
import java.util.Date;

public class EventFormatter {

    public String getRelativeTimeSpan(long dateInMillis) {
        return DateUtils.getRelativeTimeSpanString(dateInMillis, (new Date()).getTime(), DateUtils.SECOND_IN_MILLIS).toString();
    }

    String getDate(Event event, Context context) {
        if (isMultiDay(event)) {
            return DateUtils.formatDateRange(context, event.getStart(), event.getEnd(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
        }
        return DateUtils.formatDateTime(context, event.getStart(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    String getEventTime(Event event, Context context) {
        // This function only returns start time when the event starts and ends at the same time.
        // Otherwise, it shows the time period (Ex. 10:00 AM – 1:00 PM)
        if (event.getStart() == event.getEnd()) {
            return getTime(event.getStart(), context);
        }
        if (timesAreMidnight(event)) {
            return context.getString(R.string.all_day);
        }
        return DateUtils.formatDateRange(context, event.getStart(), event.getEnd(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_TIME);
    }

    String getTime(long date, Context context) {
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_TIME);
    }

    /**
     * The end is compared against start plus one calendar day, not against date boundaries. An
     * event from 23:00 to 01:00 the next day is therefore not multi-day.
     */
    boolean isMultiDay(Event event) {
        Calendar afterStartDate = Calendar.getInstance();
        afterStartDate.setTimeInMillis(event.getStart());

        // Add one day to the time
        afterStartDate.add(Calendar.DATE, 1);

        // The comparison is strict, so an end exactly 24 hours after the start still counts as a
        // single day.
        if (event.getEnd() > afterStartDate.getTimeInMillis()) {
            // The event ENDS later than one day after it starts.
            return true;
        }

        return false;
    }

       // Determine if event occurs at midnight on start and end date.
       // These events are shown as "All Day" instead of indivual times
    boolean timesAreMidnight(Event event) {

        boolean startTimeIsMidnight;
        boolean endTimeIsMidnight;

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(event.getStart());

        if (startDate.get(Calendar.HOUR_OF_DAY) == 0 && startDate.get(Calendar.MINUTE) == 0) {
            startTimeIsMidnight = true;
        } else {
            startTimeIsMidnight = false;
        }

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(event.getEnd());

        if ((endDate.get(Calendar.HOUR_OF_DAY) == 0 && endDate.get(Calendar.MINUTE) == 0) || (endDate.get(Calendar.HOUR_OF_DAY) == 23 && endDate.get(Calendar.MINUTE) == 59)) {
            endTimeIsMidnight = true;
        } else {
            endTimeIsMidnight = false;
        }

        if (startTimeIsMidnight && endTimeIsMidnight) {
            return true;
        } else {
            return false;
        }
    }
}
