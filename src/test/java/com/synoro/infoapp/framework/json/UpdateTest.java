/*
 * Tests JSONManager and UpdateUrlGenerator. Resuming the menu fetches newer section files and
 * refreshes the grid, the update URL reports the versions stored on disk, and writeJSON guards its
 * target path and its content. AppHost.writeJson puts files into the json folder, and getJson
 * reads them back by id.
 */
package com.synoro.infoapp.framework.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.CacheManager;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp2.R;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resumingTheMenuDownloadsNewerFilesAndRefreshesIt() throws Exception {
        MainActivity main = AppHost.start(AppHost.launch());
        JSONManager manager = new JSONManager(app);
        RecyclerView grid = main.findViewById(R.id.contentRecyclerView);
        // The grid refreshes asynchronously; the wait ends when the sixth item shows the updated
        // title.
        AppHost.waitFor(() -> {
            View item = grid.getChildAt(5);
            return item != null && "Town hall online".equals(((TextView) item.findViewById(R.id.textView)).getText().toString());
        });
        // Section 1 now holds version 2 and its new title, while section 10 is still at version 1.
        assertEquals(2, manager.getJson(1).getInt("version"));
        assertEquals("Welcome to Bayport", manager.getJson(1).getString("title"));
        assertEquals(1, manager.getJson(10).getInt("version"));
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void updateUrlSendsTheVersionsOfTheSubsectionsOnHand() throws Exception {
        AppHost.launch();
        // Menu 5 lists sections 10, 404 and 20. Section 404 has no file and is left out of
        // section_ids_versions. Section 20 reports its version 7, and section 10 reports 1 from
        // its file. Design 2 gives design_version=0.
        AppHost.writeJson(5, "{\"title\": \"M\", \"version\": 4, \"design\": 2, \"sections\": [{\"id\": 10}, {\"id\": 404}, {\"id\": 20}]}");
        AppHost.writeJson(20, "{\"title\": \"E\", \"version\": 7}");
        String url = new UpdateUrlGenerator("9", new JSONManager(app)).generateFromId(5).toString();
        assertEquals("https://api.infoapp.example/infoapp/check_updates.php?app_id=9&content_id=5&content_version=4"
                + "&design_id=2&design_version=0&section_ids_versions=10,1,20,7&kiosk=0", url);

        // A menu with no sections array yields an empty section_ids_versions value.
        AppHost.writeJson(6, "{\"title\": \"D\", \"version\": 1, \"design\": 1}");
        assertTrue(new UpdateUrlGenerator("9", new JSONManager(app)).generateFromId(6).toString().contains("section_ids_versions=&"));
    }

    @Test
    public void writeJsonKeepsToTheJsonFolderAndToValidJson() throws Exception {
        AppHost.launch();
        JSONManager manager = new JSONManager(app);
        File json = new CacheManager(app).getJsonDir();
        try {
            // A name that climbs out of the json folder throws IOException, and no file appears
            // beside the folder.
            manager.writeJSON("{}", "../escaped.json");
            fail("wrote outside the json folder");
        } catch (IOException expected) {
        }
        assertFalse(new File(json.getParentFile(), "escaped.json").exists());
        // Invalid JSON is dropped silently: there is no exception and no file is written.
        manager.writeJSON("{not json", "77.json");
        assertFalse(new File(json, "77.json").exists());
        manager.writeJSON("{\"title\": \"T\"}", "77.json");
        assertEquals("T", manager.getJson(77).getString("title"));
    }
}
