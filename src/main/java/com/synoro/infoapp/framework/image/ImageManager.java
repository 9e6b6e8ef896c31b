/*
 * Resolves image names to Drawables and starts downloads into a file cache. getDrawable first
 * looks for a bundled drawable named after the lowercased path, then for a cached file named by
 * encoding the path. setOnImageDownloadListener starts a downloader only when that cache file is
 * missing, and the downloader saves to the same file, so a later getDrawable call with the same
 * string finds it. Started downloaders are kept in a lock-guarded list so clearListeners can
 * silence them all and removeFinishedDownloaders can prune completed ones. getImageDownloader is a
 * factory that a subclass overrides.
 */
package com.synoro.infoapp.framework.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;

import com.synoro.infoapp.framework.CacheManager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageManager {
    private static final String DEFAULT_ICON = "defaulticon";
    private final File _directory;
    private final List<ImageDownloader> _downloaders = new ArrayList<>();
    /**
     * Once set by clearListeners, nothing in this class resets it, so every later
     * setOnImageDownloadListener call returns null without downloading. It is volatile because it
     * is written outside the lock.
     */
    private volatile boolean _downloadersCleared = false;
    private final ImagePathEncoder _encoder = new ImagePathEncoder();
    private final String _packageName;
    private final Resources _resources;
    private final Resources.Theme _theme;

    ImageManager(final Context context, final File directory) {
        _directory = directory;
        _packageName = context.getPackageName();
        _resources = context.getResources();
        _theme = context.getTheme();
    }

    public ImageManager(final Context context) {
        // Uses the images cache directory; ThumbnailManager passes its thumbnails directory to the
        // package-private constructor instead.
        this(context, new CacheManager(context).getImagesDir());
    }

    public Drawable getDrawable(final String imagePath) {
        // getIdentifier returns 0 when no drawable has that name. Lowercasing with Locale.US keeps
        // the lookup independent of the device locale, so "DefaultIcon" looks up "defaulticon".
        int bundledIconId = _resources.getIdentifier(imagePath.toLowerCase(Locale.US), "drawable",
                _packageName);

        try {
            if (bundledIconId != 0) {
                // Load a bundled resource
                return getResourceDrawable(bundledIconId);
            } else {
                // Try to load an image from the cache
                File cacheFile = getCacheImageFile(imagePath);
                if (cacheFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                    if (bitmap != null) {
                        return new BitmapDrawable(_resources, bitmap);
                    }
                }
            }
        } catch (final OutOfMemoryError ignored) {
            // The image could not be decoded, nothing is returned
        }

        return null;
    }

    /**
     * Returns null without calling the listener when the file is already cached (callers then use
     * getDrawable), when the URL is malformed, or after clearListeners. Otherwise it returns the
     * running downloader so the caller can clear its listener.
     */
    public ImageDownloader setOnImageDownloadListener(final String url,
            final ImageDownloadListener listener) {
        File imageFile = getCacheImageFile(url);
        if (!imageFile.exists()) {
            try {
                ImageDownloader downloader = getImageDownloader(getUrl(url), imageFile, _resources,
                        listener);

                // Checking the flag inside the lock means a request racing clearListeners is
                // either added before the clearing loop runs and is cleared by it, or sees the
                // flag and is dropped without being started.
                synchronized (_downloaders) {
                    if (_downloadersCleared) {
                        downloader.clearListener();
                        return null;
                    }

                    _downloaders.add(downloader);
                }

                downloader.download();
                return downloader;
            } catch (final MalformedURLException ignored) {
                // Invalid URL, nothing to download
            }
        }

        return null;
    }

    // Proxy URLs carry the real image address in their "url" query parameter
    private URL getUrl(final String imagePath) throws MalformedURLException {
        URL url = new URL(imagePath);
        if (url.getHost().equals("imageproxy.example")) {
            Uri uri = Uri.parse(url.toString());
            url = new URL(uri.getQueryParameter("url"));
        }

        return url;
    }

    public void clearListeners() {
        // Set before taking the lock, so any request that reaches the lock afterwards sees it.
        _downloadersCleared = true;

        synchronized (_downloaders) {
            for (final ImageDownloader downloader : _downloaders) {
                downloader.clearListener();
            }

            _downloaders.clear();
        }
    }

    // Removes completed image downloads
    public void removeFinishedDownloaders() {
        synchronized (_downloaders) {
            // Collected first and removed afterwards, because removing inside the for-each loop
            // would throw ConcurrentModificationException.
            ArrayList<ImageDownloader> toRemove = new ArrayList<>();
            for (final ImageDownloader downloader : _downloaders) {
                if (downloader.isDone()) {
                    toRemove.add(downloader);
                }
            }

            for (final ImageDownloader downloader : toRemove) {
                _downloaders.remove(downloader);
            }
        }
    }

    /**
     * False for an empty name and for any casing of the default icon name, such as "DefaultIcon";
     * true for every other name.
     */
    public boolean isNonDefaultIconImage(final String iconName) {
        return iconName.length() > 0 && !DEFAULT_ICON.equals(iconName.toLowerCase(Locale.US));
    }

    private Drawable getResourceDrawable(final int bundledIconId) {
        try {
            return ResourcesCompat.getDrawable(_resources, bundledIconId, _theme);
        } catch (final Resources.NotFoundException ignored) {
            return null;
        }
    }

    /**
     * The name depends only on the full string passed in, so a proxy URL is cached under its own
     * name even though getUrl downloads from the wrapped address.
     */
    private File getCacheImageFile(final String imagePath) {
        String name = _encoder.getFileName(imagePath);
        return new File(_directory, name);
    }

    /**
     * ThumbnailManager overrides this to create ThumbnailDownloader instances.
     */
    ImageDownloader getImageDownloader(final URL url, final File file, final Resources res,
            final ImageDownloadListener downloadListener) {
        return new ImageDownloader(url, file, res, downloadListener);
    }
}
