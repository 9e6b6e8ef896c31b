/*
 * Shows the full details of one calendar event and offers a menu action that inserts the event
 * into the device calendar. setup rebuilds the Event from the request content using the
 * constructor that also reads the calendar title from the JSON. It then fills the title, location,
 * date, time, body and map views. The menu action uses the _event field that setup stores, so it
 * does nothing if setup failed before that point.
 */
package com.synoro.infoapp.framework.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.synoro.infoapp.framework.InfoAppActivity;
import com.synoro.infoapp.framework.Request;
import com.synoro.infoapp.framework.RequestBuildFailureException;
import com.synoro.infoapp.framework.design.TextViewDesign;
import com.synoro.infoapp.framework.jsonkeys.JSONDateRetrievalException;
import com.synoro.infoapp.framework.map.MapDesign;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.CalendarDetailViewBinding;

import org.json.JSONException;

public class CalendarDetailActivity extends InfoAppActivity {

    /**
     * This holds null until setup parses the request content, and it stays null if parsing throws.
     */
    private Event _event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setup();
        } catch (Exception e) {
            // This closes the screen on any setup failure, including JSON or date parsing errors
            // from the event content.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.calendar_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The null check covers a menu that is shown after setup failed to build the event.
        if (id == R.id.addEvent && _event != null) {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setData(Events.CONTENT_URI);
            intent.putExtra(Events.TITLE, _event.getTitle());
            intent.putExtra(Events.EVENT_LOCATION, _event.getLocation());
            // The begin and end times are passed as epoch milliseconds, which is the form the
            // calendar insert intent expects for these extras.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, _event.getStart());
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, _event.getEnd());
            // If no installed app handles the insert intent, resolveActivity returns null and
            // nothing starts. This avoids an ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            // The item counts as handled even when no calendar app was found.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setup() throws RequestBuildFailureException, JSONException, JSONDateRetrievalException {
        Request request = getRequest();
        CalendarDetailViewBinding binding =
                DataBindingUtil.setContentView(this, R.layout.calendar_detail_view);

        // The one-argument constructor requires a calendar title in the content, in addition to
        // the event fields.
        _event = new Event(request.content);
        setTitleAndScreenName(_event.getCalendarTitle());
        setupToolbarWithTitle(binding.appBarLayout, _event.getCalendarTitle());
        setupContent(_event, binding);
    }

    private void setupContent(Event event, CalendarDetailViewBinding binding) {
        EventFormatter formatter = new EventFormatter();
        TextViewDesign design = new TextViewDesign();
        design.setupView(binding.title, event.getTitle());
        design.setupView(binding.location, event.getLocation());
        design.setupView(binding.date, formatter.getDate(event, this));
        design.setupView(binding.time, formatter.getEventTime(event, this));
        design.setupView(binding.description, event.getBody());
        // The map receives at most one address, built from the location text. An empty location
        // gives an empty list.
        new MapDesign(event.getAddresses()).setupMap(binding.mapLayout);
    }
}
