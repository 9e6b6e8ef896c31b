/*
 * Robolectric tests of the events calendar reached as item 1 of the main menu. The list shows each
 * day's date once, above that day's events. The section drops events that have ended or whose
 * dates do not parse. The detail screen shows title, date, times and a map, and sends the event to
 * a calendar app. The h800dp qualifier gives a tall screen; rows are read from the list's attached
 * children, so only rows that fit are seen.
 */
package com.synoro.infoapp.framework.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CalendarTest {

    /**
     * Each call relaunches the app and follows main menu item 1 to CalendarActivity.
     */
    private static CalendarActivity openEvents() {
        MainActivity main = AppHost.start(AppHost.launch());
        return AppHost.start(AppHost.tapItem(main, 1));
    }

    /**
     * Returns "-" for a hidden field (GONE or INVISIBLE), so a suppressed date reads "-". Narrow
     * no-break spaces and thin spaces become plain spaces, so time text compares against ordinary
     * strings.
     */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString().replace('\u202f', ' ').replace('\u2009', ' ') : "-";
    }

    @Test
    public void calendarGroupsEventsByDayWithTheirTimes() {
        RecyclerView list = openEvents().findViewById(R.id.contentRecyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.date) + "|" + text(row, R.id.title) + "|" + text(row, R.id.startTime) + "|" + text(row, R.id.endTime));
        }
        // Only a day's first event shows its date, so Lantern walk reads "-". Empty times are
        // visible but blank, not hidden: Ice festival has neither time, and Fireworks has no end.
        // The Boat show date spans three days, joined by an en dash.
        assertEquals(List.of(
                "Tuesday, January 14, 2031|Ice festival||",
                "Wednesday, January 15, 2031|Harbor tour|10 AM|12 PM",
                "-|Lantern walk|6 PM|7:30 PM",
                "Thursday, January 16, 2031|Fireworks|8 PM|",
                "Monday, January 20 \u2013 Wednesday, January 22, 2031|Boat show|9 AM|"), rows);
    }

    @Test
    public void pastEventsAreDroppedButOngoingOnesStay() throws Exception {
        // Dates use the form yyyy-MM-dd HH:mm:ssZ. The 2020 event has ended and is dropped. The
        // one ending in 2099 is still running and is kept. The date-only entry does not parse and
        // is dropped without failing the whole section.
        CalendarSection section = new CalendarSection(2, new JSONObject("{\"title\": \"C\", \"events\": ["
                + "{\"title\": \"past\", \"startDate\": \"2020-01-01 10:00:00-0500\", \"endDate\": \"2020-01-01 11:00:00-0500\", \"location\": \"\", \"body\": \"\"},"
                + "{\"title\": \"ongoing\", \"startDate\": \"2020-01-01 10:00:00-0500\", \"endDate\": \"2099-01-01 11:00:00-0500\", \"location\": \"\", \"body\": \"\"},"
                + "{\"title\": \"bad date\", \"startDate\": \"2099-01-01\", \"endDate\": \"2099-01-01\", \"location\": \"\", \"body\": \"\"}]}"));
        assertEquals(1, section.getEvents().size());
        assertEquals("ongoing", section.getEvents().get(0).getTitle());
        // Each event carries the title of the calendar section it came from.
        assertEquals("C", section.getEvents().get(0).getCalendarTitle());
    }

    @Test
    public void eventDetailShowsTheEventWithAMapAndAddsItToTheCalendar() throws Exception {
        CalendarActivity events = openEvents();
        // Row 1 is Harbor tour, the first event on January 15.
        CalendarDetailActivity detail = AppHost.start(AppHost.tapItem(events, 1));
        // The screen title is "Events", not the event's own title.
        assertEquals("Events", detail.getTitle().toString());
        assertEquals("Harbor tour", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("Wednesday, January 15, 2031", ((TextView) detail.findViewById(R.id.date)).getText().toString());
        // Thin spaces are removed here rather than turned into spaces, so the range reads "10
        // AM–12 PM" with an en dash.
        assertEquals("10 AM\u201312 PM", ((TextView) detail.findViewById(R.id.time)).getText().toString().replace('\u202f', ' ').replace("\u2009", ""));
        assertEquals("Meet at the pier.", ((TextView) detail.findViewById(R.id.description)).getText().toString());
        ViewGroup map = detail.findViewById(R.id.mapHolder);
        // The map is looked for as the holder's last child.
        assertTrue(map.getChildAt(map.getChildCount() - 1) instanceof MapView);

        IntentFilter filter = new IntentFilter(Intent.ACTION_INSERT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        ComponentName calendar = new ComponentName("calendar", "calendar.Insert");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(calendar);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(calendar, filter);
        shadowOf(detail).clickMenuItem(R.id.addEvent);
        Intent insert = shadowOf(detail).getNextStartedActivity();
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Harbor tour", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("1 Pier Road, Bayport", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // Compares milliseconds since the epoch for 10:00 at UTC-5 on 2031-01-15, so the result
        // does not depend on the test machine's time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US).parse("2031-01-15 10:00:00-0500").getTime(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void anAllDayEventReadsAllDayAndOneTimeReadsOnce() {
        CalendarActivity events = openEvents();
        // Row 0 is Ice festival, with no times and a hidden map. Row 3 is Fireworks, whose single
        // start time shows with no range.
        CalendarDetailActivity allDay = AppHost.start(AppHost.tapItem(events, 0));
        assertEquals("All day", ((TextView) allDay.findViewById(R.id.time)).getText().toString());
        assertEquals(View.GONE, allDay.findViewById(R.id.mapHolder).getVisibility());
        CalendarDetailActivity once = AppHost.start(AppHost.tapItem(events, 3));
        assertEquals("8 PM", ((TextView) once.findViewById(R.id.time)).getText().toString().replace('\u202f', ' '));
    }
}
