/*
 * Checks how HoursOfOperationFormatter turns Duration entries into display rows under the 12-hour
 * and the 24-hour system setting. The format helper reads its int arguments as triples of day,
 * begin and end. In the expected text, day 1 is Sunday, day 2 is Monday, and times are minutes
 * after midnight. Each formatted row is flattened to "days|hours", so a whole output compares as
 * one string list. Each test sets TIME_12_24 before formatting, because the expected text depends
 * on it.
 */
package com.synoro.infoapp.framework.detail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HoursTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The argument count must be a multiple of three, since each Duration takes the three values
     * at i, i + 1 and i + 2.
     */
    private List<String> format(int... dayBeginEnd) throws Exception {
        List<Duration> durations = new ArrayList<>();
        for (int i = 0; i < dayBeginEnd.length; i += 3) {
            durations.add(new Duration(dayBeginEnd[i], dayBeginEnd[i + 1], dayBeginEnd[i + 2]));
        }
        List<String> rows = new ArrayList<>();
        for (FormattedHoursOfOperation hours : new HoursOfOperationFormatter(app).format(durations)) {
            rows.add(hours.getDays() + "|" + String.join(", ", hours.getHours()));
        }
        return rows;
    }

    @Test
    public void twelveHourTextNamesMidnightAndNoonAndSharesAmPm() throws Exception {
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        // 360 minutes reads as 6 AM, and 0 as a start reads as Midnight. 720 to 810 gives Noon to
        // 1:30 PM, and 540 to 660 writes AM once for both ends.
        assertEquals(List.of("Monday|Midnight \u2013 6 AM"), format(2, 0, 360));
        assertEquals(List.of("Monday|Noon \u2013 1:30 PM"), format(2, 720, 810));
        assertEquals(List.of("Monday|9 \u2013 11 AM"), format(2, 540, 660));
        // 1320 to 120 runs past midnight and still forms one span. An equal begin and end
        // collapses to one time, and an end of 0 reads as Midnight.
        assertEquals(List.of("Monday|10 PM \u2013 2 AM"), format(2, 1320, 120));
        assertEquals(List.of("Monday|9 AM"), format(2, 540, 540));
        assertEquals(List.of("Monday|9 AM \u2013 Midnight"), format(2, 540, 0));
    }

    @Test
    public void twentyFourHourTextShowsHoursAndMinutes() throws Exception {
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        // In 24-hour mode, 545 minutes is 09:05, with zero-padded hours and minutes.
        assertEquals(List.of("Sunday|00:00 \u2013 09:05"), format(1, 0, 545));
    }

    @Test
    public void equalHoursOnFollowingDaysShareARowThatAClosedDayBreaks() throws Exception {
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        // Days 1, 2, 3, 5 and 7 all run 540 to 1020. Sunday (day 1) is listed after Saturday and
        // joins it, so rows start on Monday, and the absent days 4 and 6 split the runs into three
        // rows.
        assertEquals(List.of("Mon \u2013 Tue|9 AM \u2013 5 PM", "Thursday|9 AM \u2013 5 PM", "Sat \u2013 Sun|9 AM \u2013 5 PM"),
                format(1, 540, 1020, 2, 540, 1020, 3, 540, 1020, 5, 540, 1020, 7, 540, 1020));
        // Two spans on Monday share one row, joined by a comma. Tuesday has only the first span,
        // so its hours differ and it gets its own row.
        assertEquals(List.of("Monday|8 \u2013 11 AM, 1 \u2013 5 PM", "Tuesday|8 \u2013 11 AM"),
                format(2, 480, 660, 2, 780, 1020, 3, 480, 660));
    }
}
