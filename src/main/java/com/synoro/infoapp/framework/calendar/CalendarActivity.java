/*
 * Shows a calendar section's events as a scrolling list. onCreate first runs the base setup and
 * then builds the screen from the request. The section is parsed from the request content, its
 * title goes to the toolbar, and each event is wrapped in a CalendarItem. These items feed a
 * CalendarAdapter on the recycler view. Any exception during creation closes the screen.
 */
package com.synoro.infoapp.framework.calendar;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.synoro.infoapp.framework.InfoAppActivity;
import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Request;
import com.synoro.infoapp.framework.RequestBuildFailureException;
import com.synoro.infoapp.framework.menuview.HorizontalSeparatorDecoration;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.ListViewBinding;

import java.util.ArrayList;

public class CalendarActivity extends InfoAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setup();
        } catch (Exception e) {
            // Any failure, such as a request that cannot be built or invalid section JSON, closes
            // the screen instead of showing a half-built one.
            finish();
        }
    }

    private void setup() throws RequestBuildFailureException, InvalidSectionException {
        Request request = getRequest();
        ListViewBinding binding =
                DataBindingUtil.setContentView(this, R.layout.list_view);

        // At this point the section's event list already excludes events whose start and end are
        // both before the current time.
        CalendarSection calendarSection = new CalendarSection(request.sectionId, request.content);
        setTitleAndScreenName(calendarSection.getTitle());
        setupToolbarWithTitle(binding.appBarLayout, calendarSection.getTitle());
        ArrayList<CalendarItem> items = new ArrayList<>();
        for (Event event : calendarSection.getEvents()) {
            // Each CalendarItem formats its header date and times once, here, so the rows show the
            // values formatted at screen creation.
            items.add(new CalendarItem(event, new EventFormatter(), this));
        }
        CalendarAdapter adapter = new CalendarAdapter(items, getLayoutInflater());
        binding.contentRecyclerView.addItemDecoration(new HorizontalSeparatorDecoration(this));
        binding.contentRecyclerView.setAdapter(adapter);
    }
}
