/*
 * One calendar event with its title, body, location, calendar title, and start and end stored as
 * epoch milliseconds. It is built either from a list entry, with the calendar title passed in by
 * the section, or from detail content that carries the calendar title itself.
 * getDetailSectionContent writes the fields back out as detail content, tagged with the
 * calendar-detail section type, for the detail screen to rebuild the event. A missing title, date,
 * location or body makes construction throw.
 */
package com.synoro.infoapp.framework.calendar;

import com.synoro.infoapp.framework.SectionType;
import com.synoro.infoapp.framework.jsonkeys.JSONDateKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONDateRetrievalException;
import com.synoro.infoapp.framework.jsonkeys.JSONIntKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;
import com.synoro.infoapp.framework.map.Address;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class Event {

    /**
     * This value is written as the design id into the detail content built by
     * getDetailSectionContent.
     */
    private static final int DEFAULT_DESIGN_ID = 5;

    private final String title;
    private final String body;
    private final String location;
    private final String calendarTitle;
    private long start;
    private long end;

    String getTitle() {
        return title;
    }

    String getCalendarTitle() {
        return calendarTitle;
    }

    long getStart() {
        return start;
    }

    long getEnd() {
        return end;
    }

    String getLocation() {
        return location;
    }

    String getBody() {
        return body;
    }

    Event(JSONObject json) throws JSONException, JSONDateRetrievalException {
        // This is used for detail content, where the calendar title is stored in the JSON rather
        // than taken from a parent section.
        this(json, JSONStringKeys.CALENDAR_TITLE.getString(json));
    }

    Event(JSONObject json, String calendarTitle) throws JSONException, JSONDateRetrievalException {
        this.calendarTitle = calendarTitle;
        this.title = JSONStringKeys.TITLE.getString(json);
        Date startDate = JSONDateKeys.START_DATE.getDate(json);
        Date endDate = JSONDateKeys.END_DATE.getDate(json);
        // A missing date or one that cannot be parsed throws before this line, so start and end
        // are always set from real dates.
        start = startDate.getTime();
        end = endDate.getTime();
        location = JSONStringKeys.LOCATION.getString(json);
        body = JSONStringKeys.BODY.getString(json);
    }

    String getDetailSectionContent() throws JSONException {
        JSONObject jsonContent = new JSONObject();
        JSONStringKeys.TITLE.put(jsonContent, title);
        JSONStringKeys.CALENDAR_TITLE.put(jsonContent, calendarTitle);
        JSONStringKeys.LOCATION.put(jsonContent, location);
        JSONStringKeys.BODY.put(jsonContent, body);
        JSONDateKeys.START_DATE.put(jsonContent, start);
        JSONDateKeys.END_DATE.put(jsonContent, end);
        // The type id written here is the calendar-detail id, so the content identifies itself as
        // a detail section.
        JSONIntKeys.SECTION_TYPE.put(jsonContent, SectionType.SectionTypeCalendarDetail.getSectionTypeId());
        JSONIntKeys.DESIGN_ID.put(jsonContent, DEFAULT_DESIGN_ID);
        return jsonContent.toString();
    }

    List<Address> getAddresses() {
        ArrayList<Address> results = new ArrayList<>();
        // An empty location yields an empty list, so no address is built from a blank string.
        if (location.length() > 0) {
            results.add(new Address(location));
        }
        return results;
    }

    boolean isGreaterThanOrEqualToTime(long time) {
        // This is true if either end of the event is at or after the given time. For example, with
        // start 100, end 500 and time 300, the event is kept because its end, 500, is at or after
        // 300.
        return start >= time || end >= time;
    }
}
