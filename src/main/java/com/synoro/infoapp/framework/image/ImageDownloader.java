/*
 * Downloads one image over HTTP on a background thread, decodes it downsampled toward a target
 * size, saves it to a cache file and hands it to a listener. download() starts a DownloadImageTask
 * whose background step runs downloadImage (fetch bytes, two-pass decode, processBitmap hook,
 * save) and whose UI-thread step runs onImageDownload. The listener field doubles as the
 * completion flag: it is cleared after delivery or by clearListener, and isDone reports that.
 * getDisplayDimensions and processBitmap are package-private hooks that ThumbnailDownloader
 * overrides to target a square icon size.
 */
package com.synoro.infoapp.framework.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    /**
     * Timeouts are in milliseconds as HttpURLConnection expects: 10 seconds to connect and 10
     * minutes for reads.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 600000;
    private final File _file;
    /**
     * Not final because setting it to null marks the download as finished or abandoned; a cleared
     * listener is never called.
     */
    private ImageDownloadListener _listener;
    private final Resources _resources;
    private final URL _url;

    ImageDownloader(final URL url, final File file, final Resources res, final ImageDownloadListener listener) {
        _file = file;
        _listener = listener;
        _resources = res;
        _url = url;
    }

    /**
     * Sets the listener to null.
     */
    public void clearListener() {
        _listener = null;
    }

    /**
     * @return The status of _listener, true if null false otherwise
     */
    boolean isDone() {
        // True once onImageDownload has run, whatever its result, or after clearListener, so
        // ImageManager prunes both completed and abandoned downloads.
        return _listener == null;
    }

    /**
     * Initiates downloading the image
     */
    void download() {
        // Uses the thread-pool executor instead of AsyncTask's default serial one, so several
        // images can download at once.
        new DownloadImageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the worker thread. Any exception or OutOfMemoryError yields null, and so does a body
     * that does not decode; onImageDownload treats null as nothing to deliver, and nothing is
     * cached.
     */
    private Bitmap downloadImage() {
        try {
            Bitmap bitmap = createBitmapFromByteArray(getDownloadedData());
            if (bitmap == null) {
                return null;
            }

            bitmap = processBitmap(bitmap);
            // Saving does not depend on the listener, so a download whose listener was cleared
            // still fills the cache.
            saveBitmap(bitmap);
            return bitmap;
        } catch (final Exception | OutOfMemoryError ignored) {
            // Ignore the error, we just won't display anything
            return null;
        }
    }

    /**
     * Runs on the UI thread through onPostExecute. The listener is cleared on every path,
     * including a null bitmap or a listener that throws, so isDone becomes true.
     */
    private void onImageDownload(final Bitmap bitmap) {
        try {
            if (bitmap != null && _listener != null) {
                Drawable drawable = new BitmapDrawable(_resources, bitmap);
                _listener.onImageDownload(drawable);
            }
        } catch (final Exception ignored) {
            // Ignore the error, we just won't set the icon
        }

        clearListener();
    }

    /**
     * The finally block disconnects even when reading throws, and the IOException still propagates
     * to downloadImage.
     */
    private byte[] getDownloadedData() throws IOException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) _url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            return readFromConnection(connection);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * On failure the stream is closed with any close error swallowed, so the original exception
     * propagates; on success a close error is thrown instead.
     */
    private byte[] readFromConnection(final HttpURLConnection connection) throws IOException {
        InputStream inputStream = connection.getInputStream();
        byte[] result;
        try {
            result = readFromStream(inputStream);
        } catch (Throwable ex) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeEx) {
                    // Ignore the error
                }
            }
            throw ex;
        }

        if (inputStream != null) {
            inputStream.close();
        }

        return result;
    }

    /**
     * Follows the same close-then-rethrow pattern around the buffered wrapper.
     */
    private byte[] readFromStream(final InputStream input) throws IOException {
        BufferedInputStream inputStream = new BufferedInputStream(input);
        byte[] result;
        try {
            result = createByteArrayFromStream(inputStream);
        } catch (Throwable ex) {
            try {
                inputStream.close();
            } catch (Throwable closeEx) {
                // Ignore the error
            }
            throw ex;
        }

        inputStream.close();
        return result;
    }

    private byte[] createByteArrayFromStream(final BufferedInputStream inputStream)
            throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] result;
        try {
            int count;
            // Copies in 16 KB chunks until read returns -1. The whole response is held in memory,
            // so a very large image can raise the OutOfMemoryError that downloadImage catches.
            byte data[] = new byte[16384];
            while ((count = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, count);
            }

            result = outputStream.toByteArray();
        } catch (Throwable ex) {
            try {
                outputStream.close();
            } catch (Throwable closeEx) {
                // Ignore the error
            }
            throw ex;
        }

        outputStream.close();
        return result;
    }

    private Bitmap createBitmapFromByteArray(final byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels; the second
        // pass decodes for real with the chosen sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, getDisplayDimensions(options));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Returns 1 when the image fits the target in both dimensions. Otherwise it doubles while both
     * halved sides, divided by the current factor, still exceed the target. Example: a 4000 tall
     * by 3000 wide image with a 1920 by 1080 target halves to 2000 by 1500; at factor 1 both
     * exceed, so the factor becomes 2; at factor 2, 1000 is not above 1920, so 2 is returned and
     * the decoded 2000 by 1500 image stays at least the target size.
     */
    private int calculateInSampleSize(final BitmapFactory.Options options,
            final Dimensions displayDimensions) {
        int inSampleSize = 1;
        if (options.outHeight > displayDimensions.height
                || options.outWidth > displayDimensions.width) {

            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            while ((halfHeight / inSampleSize) > displayDimensions.height
                && (halfWidth / inSampleSize) > displayDimensions.width) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns the display size, swapped when the image and display orientations differ, so each
     * image side is compared with the matching screen side. Example: a 3000 wide by 2000 tall
     * image on a 1080 by 1920 portrait display gets width 1920 and height 1080. A square image
     * counts as landscape because its height is not greater than its width.
     */
    Dimensions getDisplayDimensions(final BitmapFactory.Options options) {
        Dimensions dimensions = new Dimensions();
        final boolean imageIsPortrait = options.outHeight > options.outWidth;
        final DisplayMetrics displayMetrics = _resources.getDisplayMetrics();
        final boolean displayIsPortrait = displayMetrics.heightPixels > displayMetrics.widthPixels;
        if ((imageIsPortrait && displayIsPortrait) || (!imageIsPortrait && !displayIsPortrait)) {
            dimensions.height = displayMetrics.heightPixels;
            dimensions.width = displayMetrics.widthPixels;
        } else {
            dimensions.height = displayMetrics.widthPixels;
            dimensions.width = displayMetrics.heightPixels;
        }

        return dimensions;
    }

    /**
     * Writes to a temp file in the same directory and then renames it to the target. The cache
     * file name, whose existence ImageManager treats as a cache hit, therefore appears only after
     * the data has been written.
     */
    private void saveBitmap(final Bitmap bitmap) throws IOException {
        File tempFile = File.createTempFile("tmp-", "-" + _file.getName(), _file.getParentFile());
        FileOutputStream outputFile = new FileOutputStream(tempFile);
        try {
            writeToStream(outputFile, bitmap);
            tempFile.renameTo(_file);
        } catch (final Throwable ex) {
            try {
                outputFile.close();
            } catch (final Throwable closeEx) {
                // Ignore the error
            }
            throw ex;
        }

        outputFile.close();
    }

    private void writeToStream(final FileOutputStream outputFile, final Bitmap bitmap)
            throws IOException {
        BufferedOutputStream outputStream = new BufferedOutputStream(outputFile);
        try {
            // Quality 0 is the lowest on Bitmap.compress's 0 to 100 scale, favouring file size
            // over image quality.
            bitmap.compress(Bitmap.CompressFormat.WEBP, 0, outputStream);
            outputStream.flush();
        } catch (final Throwable ex) {
            try {
                outputStream.close();
            } catch (final Throwable closeEx) {
                // Ignore the error
            }
            throw ex;
        }

        outputStream.close();
    }

    /**
     * Identity hook applied before saving; ThumbnailDownloader overrides it to scale and
     * center-crop to its icon size.
     */
    Bitmap processBitmap(final Bitmap bitmap) {
        return bitmap;
    }

    /**
     * doInBackground runs on a pool thread and onPostExecute on the UI thread, so the listener is
     * only called from the UI thread.
     */
    private static class DownloadImageTask extends AsyncTask<Void, Void, Bitmap> {
        private final ImageDownloader _downloader;

        DownloadImageTask(final ImageDownloader downloader) {
            _downloader = downloader;
        }

        @Override
        protected Bitmap doInBackground(final Void... params) {
            return _downloader.downloadImage();
        }

        @Override
        protected void onPostExecute(final Bitmap result) {
            _downloader.onImageDownload(result);
        }
    }
}
