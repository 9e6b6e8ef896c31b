/*
 * Drives an HTML section from the main menu into HtmlActivity and checks four things: the markup
 * loaded into the WebView, the hidden title view, the activity title, and the gallery intent built
 * from the page's images. A second test constructs HtmlSection directly to pin which img tags are
 * taken out of the html and listed as images.
 */
package com.synoro.infoapp.framework.htmlcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;


import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;
import com.synoro.infoapp2.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTest {

    @Test
    public void htmlPageShowsInTheTemplateAndItsImagesBecomeTheGallery() throws Exception {
        MainActivity main = AppHost.start(AppHost.launch());
        // Item 2 of the main menu is the HTML page in the content that AppHost.launch sets up.
        HtmlActivity page = AppHost.start(AppHost.tapItem(main, 2));
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The section html is wrapped in a head carrying a viewport meta tag and then a body.
        // startsWith leaves anything after the closing body tag unchecked.
        assertTrue(html, html.startsWith("<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head>"
                + "<body><h1>Bayport</h1><p>A small harbor town.</p><p>The old pier.</p></body>"));
        // The page's own title view is hidden, and the section title goes to the activity title
        // instead.
        assertEquals(View.GONE, page.findViewById(R.id.title).getVisibility());
        assertEquals("About the town", page.getTitle().toString());

        // clickMenuItem returns true only if the gallery menu item was handled.
        assertTrue(shadowOf(page).clickMenuItem(R.id.imageGallery));
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery receives its images as a JSON string extra; index 1 of the photo array is
        // the second image, read from its url_m field.
        assertEquals("https://images.infoapp.example/images/beach.png",
                new JSONObject(gallery.getStringExtra("jsonContent")).getJSONArray("photo").getJSONObject(1).getString("url_m"));
    }

    @Test
    public void imgTagsWithADoubleQuotedSourceAreTakenOut() throws Exception {
        HtmlSection section = new HtmlSection(1, new JSONObject().put("title", "T")
                .put("html", "a<IMG class=x src=\"1.png\">b<img src='2.png'>c<img src=\"\">d<img src=\"1.png\">"));
        assertEquals("ab<img src='2.png'>cd", section.getHtml());
        // Two images are listed, and the second is 1.png.
        assertEquals(2, section.getImages().size());
        assertEquals("1.png", section.getImages().get(1).getUrlM());
        // Html with no img tag gives no images.
        assertFalse(new HtmlSection(1, new JSONObject().put("title", "T").put("html", "<p>")).hasImages());
        try {
            // The html key is required; without it the constructor throws InvalidSectionException.
            new HtmlSection(1, new JSONObject().put("title", "T"));
            fail("a page without html");
        } catch (InvalidSectionException expected) {
        }
    }
}
