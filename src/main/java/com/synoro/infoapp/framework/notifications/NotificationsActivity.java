/*
 * Shows a notifications screen as a scrolling list. On create, the activity reads the incoming
 * request, inflates the list layout and builds a NotificationsSection from the request's section
 * id and JSON content. It uses the section title for the screen name and toolbar, and hands the
 * parsed notifications to a NotificationsAdapter with an EventFormatter for dates. Any failure in
 * this sequence closes the activity.
 */
package com.synoro.infoapp.framework.notifications;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.synoro.infoapp.framework.InfoAppActivity;
import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Request;
import com.synoro.infoapp.framework.RequestBuildFailureException;
import com.synoro.infoapp.framework.calendar.EventFormatter;
import com.synoro.infoapp.framework.menuview.HorizontalSeparatorDecoration;
import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.ListViewBinding;

public class NotificationsActivity extends InfoAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sits inside the try as well, so an exception from the base activity also
        // ends in finish() instead of a crash.
        try {
            super.onCreate(savedInstanceState);
            setup();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * The layout must be set before the toolbar is configured, because setupToolbarWithTitle needs
     * the binding's app bar.
     */
    private void setup() throws RequestBuildFailureException, InvalidSectionException {

        final Request request = getRequest();

        final ListViewBinding listViewBinding = DataBindingUtil.setContentView(this, R.layout.list_view);

        final NotificationsSection section = new NotificationsSection(
                request.sectionId,
                request.content
        );

        setTitleAndScreenName(section.getTitle());
        setupToolbarWithTitle(listViewBinding.appBarLayout, section.getTitle());

        // The adapter receives the section's own list, so it shows exactly the entries that parsed
        // successfully.
        final NotificationsAdapter adapter = new NotificationsAdapter(
                section.getNotifications(),
                new EventFormatter(),
                getLayoutInflater()
        );

        listViewBinding.contentRecyclerView.addItemDecoration(new HorizontalSeparatorDecoration(this));
        listViewBinding.contentRecyclerView.setAdapter(adapter);
    }
}
