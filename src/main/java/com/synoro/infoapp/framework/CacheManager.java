/*
 * Keeps an AppResources folder under the app's private files directory and rebuilds it from a zip
 * asset. update deletes any existing folder recursively, creates the root plus the images and
 * thumbnails subfolders, then streams AppResources/json.zip from the assets through a buffered
 * ZipInputStream, writing each entry under the root. The getters only build File paths inside the
 * root and never create them. cacheDoesNotExist lets a caller decide whether update has to run
 * first.
 */
package com.synoro.infoapp.framework;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CacheManager {
    private static final String APP_RESOURCES_FOLDER = "AppResources";
    /**
     * Root of every path this class builds; it is fixed at construction, so all getters point
     * inside the same folder.
     */
    private final File _appResources;

    public CacheManager(Context context) {
        _appResources = new File(context.getFilesDir(), APP_RESOURCES_FOLDER);
    }

    public File getImagesDir() {
        return new File(_appResources, "images");
    }

    public File getJsonDir() {
        return new File(_appResources, "json");
    }

    public File getThumbnailsDir() {
        return new File(_appResources, "thumbnails");
    }

    boolean cacheDoesNotExist() {
        return !_appResources.exists();
    }

    /**
     * Any existing folder is removed first, so files left from an older asset do not survive. If
     * any mkdir fails, the method returns and nothing is extracted. The json folder is not made
     * here; extraction creates it from the entries' parent paths.
     */
    void update(Context context) {
        if (_appResources.exists()) {
            delete(_appResources);
        }
        if (!_appResources.mkdir()) {
            return;
        }
        if (!getImagesDir().mkdir()) {
            return;
        }
        if (!getThumbnailsDir().mkdir()) {
            return;
        }
        create(context.getAssets());
    }

    private boolean create(AssetManager assetManager) {
        InputStream inputStream = null;
        try {
            // The asset stream is closed in both places: on success it is closed and nulled, so
            // the finally block does not close it a second time.
            inputStream = assetManager.open("AppResources/json.zip");
            processAsset(inputStream);
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            return true;
        } catch (IOException e) {
            // An open or read failure is reported only through the false result.
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e2) {
            }
        }
    }

    private void processAsset(InputStream assetStream) throws IOException {
        try (BufferedInputStream bufferedStream = new BufferedInputStream(assetStream)) {
            processStream(bufferedStream);
        }
    }

    private void processStream(InputStream stream) throws IOException {
        try (ZipInputStream zipStream = new ZipInputStream(stream)) {
            byte[] buffer = new byte[4096];
            while (true) {
                ZipEntry entry = zipStream.getNextEntry();
                if (entry == null) {
                    break;
                }
                File file = new File(_appResources, entry.getName());
                File directory = entry.isDirectory() ? file : file.getParentFile();
                if (directory == null) {
                    throw new FileNotFoundException("Directory is null: " + file.getAbsolutePath());
                }
                // Creating the folder for every entry means the zip does not need to list
                // directory entries before the files inside them.
                if (!directory.isDirectory() && !directory.mkdirs()) {
                    throw new FileNotFoundException("Directory does not exist: " + directory.getAbsolutePath());
                }
                if (!entry.isDirectory()) {
                    writeFile(file, zipStream, buffer);
                }
            }
        }
    }

    /**
     * Children are deleted before their parent, because File.delete fails on a non-empty
     * directory. A null listing, which happens on an I/O error, stops the walk and leaves that
     * folder in place.
     */
    private void delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    private void writeFile(File file, ZipInputStream zipStream, byte[] buffer) throws IOException {
        try (FileOutputStream fileStream = new FileOutputStream(file)) {
            writeToStream(fileStream, zipStream, buffer);
        }
    }

    private void writeToStream(FileOutputStream fileStream, ZipInputStream zipStream, byte[] buffer) throws IOException {
        try (BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream)) {
            int bytesRead;
            // read on a ZipInputStream returns -1 at the end of the current entry, not of the
            // whole archive, so each file gets exactly that entry's bytes. The buffer is reused
            // across all entries.
            while ((bytesRead = zipStream.read(buffer)) != -1) {
                bufferedStream.write(buffer, 0, bytesRead);
            }
            bufferedStream.flush();
        }
    }
}
