package com.synoro.infoapp.framework.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.location.Address;
import android.location.Geocoder;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;
import com.synoro.infoapp.framework.menuview.ListRecyclerViewInterfaceActivity;
import com.synoro.infoapp2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailTest.TownGeocoder.class)
public class DetailTest {

    /** The test's geocoder: knows one street of the bundled content. */
    @Implements(Geocoder.class)
    public static class TownGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            if (!name.startsWith("20 Dock Street")) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            address.setLatitude(43.66);
            address.setLongitude(-70.26);
            return Collections.singletonList(address);
        }
    }

    /**
     * Each call relaunches the app, then follows main menu item 0 and list item 0 to the museum's
     * detail screen.
     */
    private static DetailActivity_2 openMuseum() {
        MainActivity main = AppHost.start(AppHost.launch());
        ListRecyclerViewInterfaceActivity list = AppHost.start(AppHost.tapItem(main, 0));
        return AppHost.start(AppHost.tapItem(list, 0));
    }

    @Test
    public void detailScreenShowsHeadersImageButtonsHoursTextsAndAddresses() {
        DetailActivity_2 detail = openMuseum();
        assertEquals("Harbor Museum", text(detail.findViewById(R.id.detailTitle)));
        assertEquals("Maritime history", text(detail.findViewById(R.id.detailSubtitle)));
        View container = detail.findViewById(R.id.detailImageContainer);
        // The container's background arrives after the screen starts, so waitFor keeps the looper
        // running until it is set, for up to ten seconds.
        AppHost.waitFor(() -> container.getBackground() != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detailImage).getVisibility());
        // Four buttons; the next test taps them by index: 0 dials, 2 mails, 3 browses.
        assertEquals(4, ((ViewGroup) detail.findViewById(R.id.detailButtons)).getChildCount());
        // Each row is the day label and the time range joined by "|". Grouped days show as an
        // abbreviated range, "Mon – Wed", while a single day is spelled out, and midnight reads as
        // the word "Midnight".
        assertEquals(List.of("Mon \u2013 Wed|9 AM \u2013 5 PM", "Friday|10 AM \u2013 10 PM", "Saturday|Midnight \u2013 6 AM"),
                rows(detail.findViewById(R.id.hoursTable)));
        assertEquals(List.of("Museum|1 Pier Road, Bayport", "Annex|20 Dock Street, Bayport"),
                rows(detail.findViewById(R.id.addressesTable)));
        ViewGroup texts = detail.findViewById(R.id.detailTexts);
        // Three text blocks; the second pairs the label "Admission" with its text.
        assertEquals(3, texts.getChildCount());
        assertEquals("Admission", text(texts.getChildAt(1).findViewById(R.id.label)));
        assertEquals("Free on Sundays", text(texts.getChildAt(1).findViewById(R.id.text)));
    }

    @Test
    public void contactButtonsDialMailAndBrowse() {
        ViewGroup buttons = openMuseum().findViewById(R.id.detailButtons);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent dial = AppHost.tap(buttons.getChildAt(0));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
        // Mail goes through a chooser that wraps an ACTION_SEND, with the address in EXTRA_EMAIL.
        Intent chooser = AppHost.tap(buttons.getChildAt(2));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@museum.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent web = AppHost.tap(buttons.getChildAt(3));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://museum.example/", web.getDataString());
        // With activity checking on, starting an intent that no activity resolves would throw
        // ActivityNotFoundException. The null results show that these taps start nothing and do
        // not throw when no handler is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull("no browser: nothing opens", AppHost.tap(buttons.getChildAt(3)));
        assertNull("no dialer: nothing opens", AppHost.tap(buttons.getChildAt(0)));
    }

    @Test
    public void addToContactsOpensTheInsertScreenFilledIn() throws Exception {
        DetailActivity_2 detail = openMuseum();
        IntentFilter filter = new IntentFilter(ContactsContract.Intents.Insert.ACTION);
        filter.addDataType(ContactsContract.Contacts.CONTENT_TYPE.split("/")[0] + "/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName contacts = new ComponentName("contacts", "contacts.Insert");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(contacts);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(contacts, filter);
        shadowOf(detail).clickMenuItem(R.id.addContact);
        Intent insert = shadowOf(detail).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals("Harbor Museum", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        // The second phone goes into the secondary fields, with its label as the type.
        assertEquals("555-0101", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
        assertEquals("tickets", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE));
        assertEquals("info@museum.example", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        // Website and postal address travel as ContentValues rows in DATA: the website first, then
        // the postal entry with city Bayport.
        ArrayList<ContentValues> data = insert.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA);
        assertEquals("https://museum.example/", data.get(0).getAsString(ContactsContract.CommonDataKinds.Website.URL));
        assertEquals("Bayport", data.get(1).getAsString(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
    }

    @Test
    public void theDetailImageAndMenuOpenTheGallery() throws Exception {
        DetailActivity_2 detail = openMuseum();
        // The gallery receives the detail's photos as JSON in the jsonContent extra; there are two
        // here.
        Intent gallery = AppHost.tap(detail.findViewById(R.id.detailImage));
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, new JSONObject(gallery.getStringExtra("jsonContent")).getJSONArray("photo").length());
        // clickMenuItem returns whether the item was handled; the menu entry starts the same
        // gallery screen.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.imageGallery));
        assertEquals(ImageGalleryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMapMarksEachLocationGeocodingThoseWithoutCoordinates() {
        ViewGroup holder = openMuseum().findViewById(R.id.mapHolder);
        // getMapAsync hands over the GoogleMap when it is ready; a one-element array lets the
        // lambda store it.
        MapView mapView = (MapView) holder.getChildAt(holder.getChildCount() - 1);
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(ready -> map[0] = ready);
        AppHost.waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2);
        assertEquals("Museum", map[0].getMarkers().get(0).getTitle());
        assertEquals(43.66, map[0].getMarkers().get(1).getPosition().latitude, 1e-9);
        assertTrue(map[0].getCameraPosition().zoom <= 15);
        assertEquals(43.655, map[0].getCameraPosition().target.latitude, 0.001);

        // Section 80 has one location with coordinates and one, "Nowhere Lane", that the geocoder
        // cannot resolve, so only "Pier" should be marked.
        AppHost.writeJson(80, "{\"title\": \"P\", \"sections\": [{\"type\": 20108, \"locations\": ["
                + "{\"label\": \"Pier\", \"text\": \"1 Pier Road\", \"coords\": {\"lat\": 43.65, \"lon\": -70.25}},"
                + " {\"text\": \"Nowhere Lane\"}]}]}");
        // Opens the detail directly by sectionId, without going through the menus.
        holder = AppHost.<DetailActivity_2>start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                DetailActivity_2.class.getName()).putExtra("sectionId", 80)).findViewById(R.id.mapHolder);
        ((MapView) holder.getChildAt(holder.getChildCount() - 1)).getMapAsync(ready -> map[0] = ready);
        // map[0] still holds the previous map, which has two markers, until the new callback
        // fires, so waiting for exactly one marker waits for the new map.
        AppHost.waitFor(() -> map[0].getMarkers().size() == 1);
        assertEquals("Pier", map[0].getMarkers().get(0).getTitle());
    }

    @Test
    public void detailSectionSkipsBadEntriesAndDropsHoursWithABadDay() throws Exception {
        // The first and last names join into the display name. Phone "1", without a label, is
        // dropped; " 2 " with label L is kept and trimmed to "2". The blank email is dropped.
        // Among the text entries, the empty pair is dropped and "x" is kept. The entry without a
        // type is skipped. Day 8 empties the whole hours list, valid day 2 included.
        DetailSection section = new DetailSection(3, new JSONObject("{\"title\": \"T\", \"sections\": ["
                + "{\"type\": 20107, \"addToContacts\": {\"values\": {\"firstName\": \"Ann\", \"lastName\": \"Lee\","
                + " \"phone\": [{\"text\": \"1\"}, {\"text\": \" 2 \", \"label\": \"L\"}], \"email\": [{\"text\": \" \"}]}}},"
                + "{\"type\": 20105, \"content\": [{\"label\": \"\", \"text\": \"\"}, {\"text\": \"x\"}]}, {\"notype\": 1}],"
                + " \"hours\": [{\"day\": 2, \"begin\": 1, \"end\": 2}, {\"day\": 8, \"begin\": 1, \"end\": 2}]}"));
        assertEquals("Ann Lee", section.getDisplayName());
        assertEquals(1, section.getPhone().size());
        assertEquals("2", section.getPhone().get(0).text);
        assertEquals(0, section.getEmail().size());
        assertEquals(1, section.getTextLines().size());
        assertEquals(0, section.getHoursOfOperation().size());
        // A detail without a sections array must throw InvalidSectionException.
        try {
            new DetailSection(3, new JSONObject("{\"title\": \"T\"}"));
            throw new AssertionError("a detail without sections");
        } catch (com.synoro.infoapp.framework.InvalidSectionException expected) {
        }
    }

    @Test
    public void updatingADetailReplacesItsContent() throws Exception {
        // One template, with headerOne filled by String.format, so old and new content differ only
        // in the header. After the update each count is 1 rather than 2, which shows the lists are
        // replaced, not appended to.
        String json = "{\"title\": \"T\", \"sections\": [{\"type\": 20103, \"headerOne\": \"%s\"},"
                + " {\"type\": 20107, \"addToContacts\": {\"values\": {\"phone\": [{\"text\": \"1\", \"label\": \"L\"}]}}},"
                + " {\"type\": 20105, \"content\": [{\"text\": \"x\"}]}], \"hours\": [{\"day\": 2, \"begin\": 1, \"end\": 2}]}";
        DetailSection section = new DetailSection(3, new JSONObject(String.format(json, "Old")));
        section.updateContent(new JSONObject(String.format(json, "New")));
        assertEquals("New", section.getHeader());
        assertEquals(1, section.getPhone().size());
        assertEquals(1, section.getTextLines().size());
        assertEquals(1, section.getHoursOfOperation().size());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Reads each row's first two children as "label|value". Every child must be a TableRow whose
     * first two children are TextViews.
     */
    private static List<String> rows(TableLayout table) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            rows.add(text(row.getChildAt(0)) + "|" + text(row.getChildAt(1)));
        }
        return rows;
    }
}
