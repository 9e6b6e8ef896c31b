/*
 * A Section that also holds the calendar's events. The base constructor parses the common fields,
 * then this class reads the EVENTS array and keeps only events whose start or end is at or after
 * the moment of parsing. A missing EVENTS array makes the whole section invalid. An individual
 * event that fails to parse is skipped. updateContent clears the old events before parsing the new
 * ones.
 */
package com.synoro.infoapp.framework.calendar;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONDateRetrievalException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarSection extends Section {

    private final List<Event> _events = new ArrayList<>();
    private long _minimumEventTime;

    CalendarSection(int id, JSONObject jsonContent) throws InvalidSectionException {
        super(id, jsonContent);
        // This calls this class's own private populateFromJSON. The base constructor calls its own
        // private method, so the events are parsed only here.
        populateFromJSON(jsonContent);
    }

    List<Event> getEvents() {
        return _events;
    }

    @Override
    public void updateContent(JSONObject jsonContent) throws InvalidSectionException {
        super.updateContent(jsonContent);
        // Clearing first stops events from the previous content from being kept alongside the new
        // ones.
        _events.clear();
        populateFromJSON(jsonContent);
    }

    private void populateFromJSON(JSONObject json) throws InvalidSectionException {
        try {
            addEvents(json);
        } catch (JSONException e) {
            throw new InvalidSectionException("Missing EVENTS in JSON", e);
        }
    }

    private void addEvents(JSONObject json) throws JSONException {
        // The cutoff is reset to the current time on every parse, so a later update can drop
        // events that have ended since the first parse.
        _minimumEventTime = (new Date()).getTime();
        JSONArray array = JSONArrayKeys.EVENTS.getJSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            // Each index is tried on its own, so one malformed entry does not stop the entries
            // after it.
            tryAddingEvent(array, i);
        }
    }

    private void tryAddingEvent(JSONArray array, int index) {
        try {
            addEvent(array, index);
        } catch (JSONException | JSONDateRetrievalException e) {
            // Move on to the next event
        }
    }

    private void addEvent(JSONArray array, int index) throws JSONException, JSONDateRetrievalException {
        JSONObject json = array.getJSONObject(index);
        // Each event takes the section's title as its calendar title. The section title has
        // already been set by the base constructor.
        Event event = new Event(json, getTitle());
        // An event is kept if it has not fully ended. For example, an event that started yesterday
        // and ends tomorrow passes because its end is at or after the cutoff.
        if (event.isGreaterThanOrEqualToTime(_minimumEventTime)) {
            _events.add(event);
        }
    }
}
