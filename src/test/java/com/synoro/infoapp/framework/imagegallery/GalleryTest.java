/*
 * Opens the photo gallery from main menu item 3 and checks its ViewPager of three photos and the
 * toolbar's previous and next actions. It also checks the landscape layout, which drops the
 * toolbar. tapPhotos returns only the intent, so a test can change the configuration before the
 * gallery is created.
 */
package com.synoro.infoapp.framework.imagegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static Intent tapPhotos() {
        MainActivity main = AppHost.start(AppHost.launch());
        return AppHost.tapItem(main, 3);
    }

    @Test
    public void galleryShowsEachPhotoWithPreviousAndNext() {
        ImageGalleryActivity gallery = AppHost.start(tapPhotos());
        ViewPager pager = gallery.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The image for page 0 loads asynchronously. The wait ends once a drawable is set and the
        // progress bar is gone.
        AppHost.waitFor(() -> {
            View page = pager.getChildAt(0);
            return page != null && ((ImageView) page.findViewById(R.id.imageView)).getDrawable() != null
                    && page.findViewById(R.id.progressBar1).getVisibility() == View.GONE;
        });
        Menu menu = ((Toolbar) gallery.findViewById(R.id.toolbar)).getMenu();
        // On the first page, the previous action is hidden.
        assertFalse(menu.findItem(R.id.previous).isVisible());
        // Three next clicks over three pages stop at the last index, 2; the pager does not wrap
        // around.
        shadowOf(gallery).clickMenuItem(R.id.next);
        shadowOf(gallery).clickMenuItem(R.id.next);
        shadowOf(gallery).clickMenuItem(R.id.next);
        assertEquals(2, pager.getCurrentItem());
        shadowOf(gallery).clickMenuItem(R.id.previous);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void inLandscapeTheGalleryHasNoAppBar() {
        Intent photos = tapPhotos();
        // Qualifiers are set after the menu tap and before start, so only the gallery is created
        // in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        ImageGalleryActivity gallery = AppHost.start(photos);
        assertNull(gallery.findViewById(R.id.toolbar));
        assertNotNull(gallery.findViewById(R.id.pager));
        assertEquals(3, ((ViewPager) gallery.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
