/*
 * Tests ImageManager and ThumbnailManager. A name without a URL resolves to a bundled drawable, a
 * URL is downloaded once and then served from cache, a large download is subsampled against the
 * screen, and a thumbnail comes out as a 48-pixel square. Downloads finish asynchronously, so the
 * download helper registers a listener and polls AppHost.waitFor until a drawable arrives. Native
 * graphics mode decodes real bitmaps, so the widths and heights can be checked.
 */
package com.synoro.infoapp.framework.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.synoro.infoapp.framework.AppHost;
import com.synoro.infoapp2.R;

import java.io.File;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTest {
    private static final String IMAGES = "https://images.infoapp.example/images/";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A non-null return from setOnImageDownloadListener marks a started download. The one-element
     * array lets the lambda hand the delivered drawable back out.
     */
    private static Bitmap download(ImageManager manager, String url) {
        Drawable[] delivered = new Drawable[1];
        assertNotNull(manager.setOnImageDownloadListener(url, drawable -> delivered[0] = drawable));
        AppHost.waitFor(() -> delivered[0] != null);
        return ((BitmapDrawable) delivered[0]).getBitmap();
    }

    @Test
    public void imagesComeBundledThenCachedThenDownloaded() {
        AppHost.launch();
        ImageManager manager = new ImageManager(app);
        // A bare name such as "Icon_Web" resolves to the bundled icon_web resource, with no
        // download.
        assertEquals(R.drawable.icon_web, shadowOf(manager.getDrawable("Icon_Web")).getCreatedFromResId());
        // Before any download the URL has nothing cached, so getDrawable returns null instead of
        // fetching.
        assertNull(manager.getDrawable(IMAGES + "harbor.png"));
        Bitmap harbor = download(manager, IMAGES + "harbor.png");
        assertEquals(120, harbor.getWidth());
        // After the download, getDrawable serves the cached image: 120 wide and 90 high.
        assertEquals(90, manager.getDrawable(IMAGES + "harbor.png").getIntrinsicHeight());
        // Once the image is cached, registering a listener starts nothing and returns null.
        assertNull("cached: no second download", manager.setOnImageDownloadListener(IMAGES + "harbor.png", drawable -> { }));
        assertNull("missing image: nothing delivered", manager.getDrawable(IMAGES + "missing.png"));
    }

    @Test
    public void largeImagesAreSubsampledToTheScreen() {
        AppHost.launch();
        // 1000x800 against a 320x470 portrait screen: halving once leaves 500x400, twice would go under it
        Bitmap poster = download(new ImageManager(app), IMAGES + "poster.png");
        assertEquals(500, poster.getWidth());
        assertEquals(400, poster.getHeight());
    }

    @Test
    public void menuIconsBecomeSquareThumbnails() throws Exception {
        AppHost.launch();
        // ThumbnailManager delivers its download already cut to 48 by 48.
        Bitmap calendar = download(new ThumbnailManager(app), IMAGES + "calendar.png");
        assertEquals(48, calendar.getWidth());
        assertEquals(48, calendar.getHeight());

        // Built directly so that processBitmap can run on synthetic bitmaps, with no fetch.
        ThumbnailDownloader thumbnails = new ThumbnailDownloader(new URL(IMAGES), new File("x"), app.getResources(), null);
        // A wide 200x100 and a tall 50x300 bitmap both come out as 48x48 squares.
        Bitmap wide = thumbnails.processBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        assertEquals(48, wide.getWidth());
        assertEquals(48, wide.getHeight());
        Bitmap tall = thumbnails.processBitmap(Bitmap.createBitmap(50, 300, Bitmap.Config.ARGB_8888));
        assertEquals(48, tall.getWidth());
        assertEquals(48, tall.getHeight());
        // At 40x30 both sides are under 48, so processBitmap returns the same object, neither
        // scaled up nor squared.
        Bitmap small = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        assertSame(small, thumbnails.processBitmap(small));
    }
}
