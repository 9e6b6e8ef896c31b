/*
 * Image manager for small icons: it caches into the thumbnails directory and downloads through
 * ThumbnailDownloader, which decodes toward the menu icon size and center-crops larger images to
 * that square.
 */
package com.synoro.infoapp.framework.image;

import android.content.Context;
import android.content.res.Resources;

import com.synoro.infoapp.framework.CacheManager;

import java.io.File;
import java.net.URL;

public class ThumbnailManager extends ImageManager {
    public ThumbnailManager(final Context context) {
        super(context, new CacheManager(context).getThumbnailsDir());
    }

    /**
     * The factory hook is what switches each download to the thumbnail sizing and cropping.
     */
    @Override
    ImageDownloader getImageDownloader(final URL url, final File file, final Resources res,
            final ImageDownloadListener downloadListener) {
        return new ThumbnailDownloader(url, file, res, downloadListener);
    }
}
