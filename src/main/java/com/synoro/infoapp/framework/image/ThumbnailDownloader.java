package com.synoro.infoapp.framework.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.synoro.infoapp2.R;

import java.io.File;
import java.net.URL;

/**
 * Makes square thumbnails of the menu icon size: it decodes near that size, scales so the shorter
 * side fits, then centre-crops.
 */
class ThumbnailDownloader extends ImageDownloader {
    private final int _size;

    ThumbnailDownloader(final URL url, final File file, final Resources res,
            final ImageDownloadListener listener) {
        super(url, file, res, listener);
        _size = res.getDimensionPixelSize(R.dimen.menu_icon_size);
    }

    @Override
    Dimensions getDisplayDimensions(final BitmapFactory.Options options) {
        Dimensions dimensions = new Dimensions();
        dimensions.height = _size;
        dimensions.width = _size;
        return dimensions;
    }

    @Override
    Bitmap processBitmap(final Bitmap bitmap) {
        // An image that already fits on both sides is neither scaled nor cropped.
        if (bitmap.getHeight() <= _size && bitmap.getWidth() <= _size) {
            // We don't need to crop
            return bitmap;
        }

        float widthScaleFactor = (float) _size / bitmap.getWidth();
        float heightScaleFactor = (float) _size / bitmap.getHeight();
        Bitmap newBitmap;
        // The larger factor belongs to the shorter side, so scaling by it makes the shorter side
        // the size. For example, a 200x100 image with size 50 gives 100x50, which is then cropped
        // to 50x50.
        if (widthScaleFactor < heightScaleFactor) {
            // Scale by height
            newBitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) (bitmap.getWidth() * heightScaleFactor), _size, true);
        } else {
            // Scale by width
            newBitmap = Bitmap.createScaledBitmap(bitmap, _size,
                    (int) (bitmap.getHeight() * widthScaleFactor), true);
        }

        return crop(newBitmap);
    }

    private Bitmap crop(final Bitmap bitmap) {
        Dimensions dimensions = new Dimensions();

        int y;
        if (bitmap.getHeight() > _size) {
            // Need to crop in y direction
            y = (bitmap.getHeight() - _size) / 2;
            dimensions.height = _size;
        } else {
            // The image height is the size of the crop
            y = 0;
            dimensions.height = bitmap.getHeight();
        }

        int x;
        if (bitmap.getWidth() > _size) {
            // Need to crop in x direction
            x = (bitmap.getWidth() - _size) / 2;
            dimensions.width = _size;
        } else {
            // The image width is the size of the crop
            x = 0;
            dimensions.width = bitmap.getWidth();
        }

        return Bitmap.createBitmap(bitmap, x, y, dimensions.width, dimensions.height);
    }

    private Bitmap scale(final Bitmap inputBitmap, float scaleFactor) {
        return inputBitmap;
    }
}
