/*
 * Robolectric tests of the start path and of request checks. Launching unpacks the bundled content
 * into the cache's json, images and thumbnails folders and opens MainActivity. The unpack is
 * redone only when the stored lastVersion differs or the folders are gone. A screen name reaches
 * analytics once even after a second resume. The toolbar's Up button leads to the parent named in
 * the manifest. Request rejects extras lacking a usable section id or parseable JSON.
 */
package com.synoro.infoapp.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synoro.infoapp.framework.menuview.ListRecyclerViewInterfaceActivity;
import com.synoro.infoapp2.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used only to find the json, images and thumbnails folders that a launch fills.
     */
    private final CacheManager cache = new CacheManager(app);

    @Test
    public void firstStartUnpacksTheContentAndOpensTheMainMenu() {
        Intent next = AppHost.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(cache.getJsonDir(), "11.json").isFile());
        assertTrue(cache.getImagesDir().isDirectory() && cache.getThumbnailsDir().isDirectory());
    }

    @Test
    public void theContentIsUnpackedAgainOnlyOnANewVersionOrWhenMissing() throws Exception {
        AppHost.launch();
        // An extra file in the json folder shows whether a later launch cleared that folder.
        File stale = new File(cache.getJsonDir(), "99.json");
        assertTrue(stale.createNewFile());
        AppHost.launch();
        assertTrue("same version: cache kept", stale.exists());

        // An older lastVersion in infoAppPrefs makes the next launch see a version change. commit
        // writes synchronously, so the launch reads the new value.
        app.getSharedPreferences("infoAppPrefs", 0).edit().putString("lastVersion", "0.9").commit();
        AppHost.launch();
        assertFalse("new version: cache rebuilt", stale.exists());
        assertTrue(new File(cache.getJsonDir(), "1.json").isFile());

        // Files go first because File.delete fails on a non-empty folder; the shared parent goes
        // last, so that cacheDoesNotExist then holds.
        for (File dir : new File[] {cache.getJsonDir(), cache.getImagesDir(), cache.getThumbnailsDir()}) {
            for (File file : dir.listFiles()) {
                assertTrue(file.delete());
            }
            assertTrue(dir.delete());
        }
        assertTrue(cache.getJsonDir().getParentFile().delete());
        assertTrue(cache.cacheDoesNotExist());
        AppHost.launch();
        assertTrue("missing: cache rebuilt", new File(cache.getJsonDir(), "1.json").isFile());
    }

    @Test
    public void eachScreenNameIsSentToAnalyticsOnceOnResume() {
        // Cleared first so only names sent during this test are counted.
        List<String> sent = FirebaseAnalytics.getInstance(app).getScreenNames();
        sent.clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppHost.launch()).setup();
        // setup already resumed once; pause then resume gives a second resume, and the single
        // "Welcome" entry shows it was not sent again.
        main.pause().resume();
        assertEquals(Collections.singletonList("Welcome"), sent);
    }

    @Test
    public void upInTheToolbarReturnsToTheMainMenu() {
        MainActivity main = AppHost.start(AppHost.launch());
        ListRecyclerViewInterfaceActivity list = AppHost.start(AppHost.tapItem(main, 0));
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        View up = null;
        // Takes the last ImageButton child of the toolbar as the Up button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        assertNotNull("Up button shown", up);
        assertEquals(View.VISIBLE, up.getVisibility());
        // Robolectric's system takes the Up intent silently; it is the parent the manifest names.
        assertTrue(up.performClick());
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(list).getComponent().getClassName());
    }

    @Test
    public void aRequestNeedsASectionIdOrValidJson() throws Exception {
        // One Bundle is built up step by step: empty, then bad JSON, then bad JSON plus id 404,
        // then valid JSON without an id. The third step fails on the section id, not the JSON, so
        // the id is checked first when both are present.
        Bundle extras = new Bundle();
        expectFailure(extras, "Neither SECTION_ID nor JSON_CONTENT");
        extras.putString(Section.JSON_CONTENT, "{not json");
        expectFailure(extras, "Unable to parse JSON");
        extras.putInt(Section.SECTION_ID, 404);
        expectFailure(extras, "Unable to process sectionId: 404");
        extras.putString(Section.JSON_CONTENT, "{\"title\": \"T\"}");
        extras.remove(Section.SECTION_ID);
        // With only JSON_CONTENT, the text is parsed and content exposes it as an object, so
        // "title" reads "T".
        assertEquals("T", new Request(extras, app).content.getString("title"));

        // With no extras at all, the list screen is already finishing right after onCreate.
        ActivityController<ListRecyclerViewInterfaceActivity> noExtras =
                Robolectric.buildActivity(ListRecyclerViewInterfaceActivity.class).create();
        assertTrue(noExtras.get().isFinishing());
    }

    /**
     * Passes only when Request throws RequestBuildFailureException and its message contains the
     * given text. A construction that does not throw fails the test and prints the extras.
     */
    private void expectFailure(Bundle extras, String message) {
        try {
            new Request(extras, app);
            fail("accepted " + extras);
        } catch (RequestBuildFailureException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
