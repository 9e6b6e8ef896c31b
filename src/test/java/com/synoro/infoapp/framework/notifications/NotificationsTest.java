/*
 * Opens the notifications list from main menu item 4 after rewriting section 50. It checks that an
 * entry without a date is dropped and that a dated entry shows its text with a relative time. The
 * intent is taken before the file is written, so the activity that starts reads the new content.
 */
package com.synoro.infoapp.framework.notifications;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationsListShowsEachTextWithARelativeTime() {
        MainActivity main = AppHost.start(AppHost.launch());
        Intent news = AppHost.tapItem(main, 4);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US);
        // One minute past three hours keeps the relative text at "3 hours ago" even if the clock
        // moves a little during the test.
        String threeHoursAgo = format.format(new Date(System.currentTimeMillis() - 3 * 3600_000L - 60_000L));
        AppHost.writeJson(50, "{\"title\": \"News\", \"content\": [{\"text\": \"Ferry back\", \"date\": \"" + threeHoursAgo + "\"},"
                + " {\"text\": \"no date\"}, {\"text\": \"Museum open\", \"date\": \"2026-10-01 12:00:00-0500\"}]}");
        RecyclerView list = AppHost.start(news).findViewById(R.id.contentRecyclerView);
        // Of the three entries, the one without a date is left out, so two rows show.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Ferry back", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("3 hours ago", ((TextView) first.findViewById(R.id.date)).getText().toString());
        assertEquals("Museum open", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }
}
