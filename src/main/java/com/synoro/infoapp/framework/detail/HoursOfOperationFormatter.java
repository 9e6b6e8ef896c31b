/*
 * Turns a list of Duration spans into display runs of days with their hour strings. The
 * constructor captures weekday names and AM/PM strings from the default DateFormatSymbols, the
 * midnight and noon strings from resources, and the device's 24-hour setting. format groups spans
 * by day and renders each as a time range. It then walks days Monday to Sunday, merging
 * consecutive days whose hour lists are equal; a day without hours ends the current run.
 */
package com.synoro.infoapp.framework.detail;

import android.content.Context;
import android.text.format.DateFormat;

import com.synoro.infoapp2.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class HoursOfOperationFormatter {
    // Monday first, Sunday last
    private static final int[] _orderedDays = {
            2, 3, 4,
            5, 6, 7,
            1
    };
    private final String _am, _pm, _midnight, _noon;
    private final boolean _is24Hours;
    private final String[] _daysOfWeek, _daysOfWeekAbbr;

    HoursOfOperationFormatter(Context context) {
        DateFormatSymbols dfs = DateFormatSymbols.getInstance();
        this._daysOfWeek = dfs.getWeekdays();
        this._daysOfWeekAbbr = dfs.getShortWeekdays();
        String[] amPm = dfs.getAmPmStrings();
        // The AM/PM array is indexed with Calendar.AM and Calendar.PM.
        this._am = amPm[Calendar.AM];
        this._pm = amPm[Calendar.PM];
        this._midnight = context.getString(R.string.Midnight);
        this._noon = context.getString(R.string.Noon);
        // Read once here, so a later change to the device's 24-hour setting is not seen by this
        // instance.
        this._is24Hours = DateFormat.is24HourFormat(context);
    }

    List<FormattedHoursOfOperation> format(List<Duration> hoursOfOperation) throws InvalidHoursDataException {
        List<FormattedHoursOfOperation> formattedHours = new ArrayList<>();
        // Empty input gives an empty result with no day lookups.
        if (hoursOfOperation.size() == 0)
            return formattedHours;

        // Create map of day to list of hours of operation
        ConcurrentHashMap<Integer, List<String>> hoursByDay = new ConcurrentHashMap<>(7);
        for (Duration durationOfDay : hoursOfOperation) {
            List<String> hours = hoursByDay.get(durationOfDay.day);
            if (hours == null) {
                hours = new ArrayList<>();
                hoursByDay.put(durationOfDay.day, hours);
            }
            // Several spans on one day each add a string, in input order.
            hours.add(getHours(durationOfDay.begin, durationOfDay.end));
        }

        // Create FormattedHoursOfOperation objects to be returned
        FormattedHoursOfOperation currentHours = new FormattedHoursOfOperation();
        // Example: Mon to Fri each 9:00–17:00, Saturday absent, Sunday 10:00–14:00. Monday opens a
        // run, Tuesday to Friday join it, and Saturday closes it. Sunday then opens a new run,
        // giving two runs.
        for (int day : _orderedDays) {
            List<String> hours = hoursByDay.get(day);
            if (hours == null) {
                if (currentHours.hasDays()) {
                    formattedHours.add(currentHours);
                    currentHours = new FormattedHoursOfOperation();
                }
                continue;
            }
            String abbreviatedDayOfWeek = getAbbreviatedDayOfWeek(day);
            // Lists must match in length, order and text, so two spans on Monday against one on
            // Tuesday split the run.
            if (currentHours.equalHours(hours))
                currentHours.add(abbreviatedDayOfWeek);
            else {
                if (currentHours.hasDays())
                    formattedHours.add(currentHours);
                // The full day name is stored only for display when the run ends up as a single
                // day.
                currentHours = new FormattedHoursOfOperation(getDayOfWeek(day), hours);
                currentHours.add(abbreviatedDayOfWeek);
            }
        }
        if (currentHours.hasDays())
            formattedHours.add(currentHours);
        return formattedHours;
    }

    private String getAbbreviatedDayOfWeek(int dow) throws InvalidHoursDataException {
        return _daysOfWeekAbbr[getDayOfWeekIndex(dow)];
    }

    private String getDayOfWeek(int dow) throws InvalidHoursDataException {
        return _daysOfWeek[getDayOfWeekIndex(dow)];
    }

    /**
     * Maps day numbers 1 to 7 to the Calendar weekday constants, which are also the indexes of
     * DateFormatSymbols' weekday arrays. Any other number throws, and that exception propagates
     * out of format.
     */
    private int getDayOfWeekIndex(int dayOfWeek) throws InvalidHoursDataException {
        switch (dayOfWeek) {
            case 1:
                return Calendar.SUNDAY;
            case 2:
                return Calendar.MONDAY;
            case 3:
                return Calendar.TUESDAY;
            case 4:
                return Calendar.WEDNESDAY;
            case 5:
                return Calendar.THURSDAY;
            case 6:
                return Calendar.FRIDAY;
            case 7:
                return Calendar.SATURDAY;
            default:
                throw new InvalidHoursDataException("Invalid day of week: " + dayOfWeek);
        }
    }

    /**
     * Example in 12-hour mode: begin 540 and end 1020 give hours 9 and 17. Zero minutes are
     * dropped and the markers differ, so the result is "9 AM – 5 PM". With end 690 both are AM and
     * begin is earlier, so the first marker is dropped: "9 – 11:30 AM". Equal begin and end render
     * the end time alone.
     */
    private String getHours(int begin, int end) {
        int beginHours = begin / 60;
        String beginMinutesString = getMinutesString(begin % 60);
        int endHours = end / 60;
        String endMinutesString = getMinutesString(end % 60);

        String beginHoursString, beginAMPM;
        String endHoursString, endAMPM;
        if (_is24Hours) {
            beginHoursString = get24HoursString(beginHours);
            endHoursString = get24HoursString(endHours);
            beginAMPM = endAMPM = "";
        } else {
            beginHoursString = get12HoursString(beginHours);
            endHoursString = get12HoursString(endHours);
            beginAMPM = getAmPmString(beginHours);
            endAMPM = getAmPmString(endHours);
            // The begin marker is dropped only when both times share a marker and begin is
            // earlier, so a span like 600 to 540 keeps both markers.
            if (beginAMPM.equals(endAMPM) && begin < end)
                beginAMPM = "";
        }

        String endString = endHoursString + endMinutesString + endAMPM;
        return begin == end ?
                endString :
                beginHoursString + beginMinutesString + beginAMPM +
                        " \u2013 " + endString;
    }

    /**
     * Hours 0 and 12 get no marker because get12HoursString shows them as the midnight and noon
     * strings.
     */
    private String getAmPmString(int hours) {
        return hours == 0 || hours == 12 ?
                "" :
                " " + (hours < 12 ? _am : _pm);
    }

    /**
     * Hours 13 and up have 12 taken off, so 17 becomes "5"; 1 to 11 stay as they are.
     */
    private String get12HoursString(int hours) {
        return hours == 0 ?
                _midnight :
                hours == 12 ?
                        _noon :
                        String.valueOf(
                                hours >= 13 ?
                                        hours - 12 :
                                        hours);
    }

    /**
     * Pads single digits, so 9 becomes "09".
     */
    private String get24HoursString(int hours) {
        return hours < 10 ?
                "0" + hours :
                String.valueOf(hours);
    }

    /**
     * In 12-hour mode whole hours show no minutes. In 24-hour mode minutes always show, so 9:00 is
     * "09:00". Minutes under 10 are zero-padded.
     */
    private String getMinutesString(int minutes) {
        return minutes == 0 && !_is24Hours ?
                "" :
                minutes < 10 ?
                        ":0" + minutes :
                        ":" + minutes;
    }
}
