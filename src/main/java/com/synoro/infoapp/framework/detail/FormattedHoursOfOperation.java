/*
 * Collects a run of consecutive days that share one list of hour strings. Days are appended as
 * abbreviations, and the full name of the run's first day is kept for a one-day run.
 */
package com.synoro.infoapp.framework.detail;

import java.util.ArrayList;
import java.util.List;

class FormattedHoursOfOperation {
    private final List<String> _days = new ArrayList<>();
    private final List<String> _hours;
    private final String _firstDay;

    FormattedHoursOfOperation(String firstDay, List<String> hours) {
        _firstDay = firstDay;
        _hours = hours;
    }

    /**
     * Starts with an empty hours list, which no day with hours equals, so the formatter's first
     * day always opens a new run.
     */
    FormattedHoursOfOperation() {
        this("", new ArrayList<String>());
    }

    void add(String dayOfWeek) {
        _days.add(dayOfWeek);
    }

    /**
     * Two or more days give the first and last abbreviation joined by a dash. One day gives the
     * stored full name, and no days give an empty string.
     */
    String getDays() {
        int count = _days.size();
        return count > 1 ? _days.get(0) + " \u2013 " + _days.get(count - 1) :
                count == 1 ? _firstDay : "";
    }

    boolean equalHours(List<String> hours) {
        return _hours.equals(hours);
    }

    boolean hasDays() {
        return _days.size() > 0;
    }

    List<String> getHours() {
        return _hours;
    }
}
