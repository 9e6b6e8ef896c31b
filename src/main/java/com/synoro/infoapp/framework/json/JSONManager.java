/*
 * Reads and writes JSON files in the app's cache directory, one file per id named "<id>.json".
 * getJson reads and parses a file, and maybeGetJson does the same but returns null when the file
 * is absent. writeJSON stores a downloaded string under a given name, but only if the name
 * resolves inside the directory and the string parses as JSON. Reads go through TextFileReader
 * under a shared file lock, and writes go through TextFileWriter under an exclusive one.
 */
package com.synoro.infoapp.framework.json;

import android.content.Context;

import com.synoro.infoapp.framework.CacheManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONManager {
    private final Charset _charSet = Charset.forName("UTF-8");

    private final File _directory;
    private final TextFileReader _reader;

    public JSONManager(Context context) {

        CacheManager cacheManager = new CacheManager(context);
        _directory = cacheManager.getJsonDir();
        _reader = new TextFileReader(_charSet);

    }

    public JSONObject getJson(int id) throws JSONRetrievalFailureException {

        File absolutePath = getAbsolutePath(id);
        return retrieveJSON(absolutePath);

    }

    /**
     * Returns null only when the file does not exist; a file that exists but cannot be read or
     * parsed still throws.
     */
    public JSONObject maybeGetJson(int id) throws JSONRetrievalFailureException {

        File absolutePath = getAbsolutePath(id);
        if(!absolutePath.exists()){
            return null;
        }

        return retrieveJSON(absolutePath);

    }

    private File getAbsolutePath(String fileName) {
        return new File(_directory, fileName);
    }

    /**
     * For example, id 42 maps to "42.json" inside the JSON directory.
     */
    private File getAbsolutePath(int id) {
        return getAbsolutePath(id + ".json");
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the trailing separator keeps a sibling such
     * as "json2" from matching a base of "json" by prefix alone.
     */
    private boolean isInsideDirectory(File file) throws IOException {
        String base = _directory.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Read errors and parse errors are both wrapped in one exception type that carries the path
     * and keeps the original as its cause.
     */
    private JSONObject retrieveJSON(File absolutePath) throws JSONRetrievalFailureException {

        try {

            String jsonString = _reader.readContent(absolutePath);
            return new JSONObject(jsonString);

        } catch (JSONException | IOException e) {

            String msg = "Unable to retrieve JSON from " + absolutePath.getPath();
            throw new JSONRetrievalFailureException(msg, e);

        }

    }

    void writeJSON(String jsonString, String fileName) throws IOException {

        File absolutePath = getAbsolutePath(fileName);
        if (!isInsideDirectory(absolutePath)) {
            throw new IOException("File name points outside the JSON directory: " + fileName);
        }

        try {

            // make sure the string is valid JSON before writing it; invalid content is skipped
            new JSONObject(jsonString);
            // The writer is created only after parsing succeeds, so invalid content never opens,
            // and so never empties, an existing file.
            TextFileWriter writer = new TextFileWriter(_charSet);
            writer.writeContent(absolutePath, jsonString);

        } catch (JSONException ignored) {
        }

    }

}
