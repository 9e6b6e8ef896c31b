/*
 * Callback given a successfully downloaded image as a Drawable.
 */
package com.synoro.infoapp.framework.image;

import android.graphics.drawable.Drawable;

public interface ImageDownloadListener {
    void onImageDownload(Drawable drawable);
}
