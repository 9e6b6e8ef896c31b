/*
 * Maps each array-valued field of the app's JSON to its key string, so callers read, test and
 * write arrays through a constant rather than a literal. SUBSECTIONS reads the key "sections".
 */
package com.synoro.infoapp.framework.jsonkeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum JSONArrayKeys {
    ADDRESS("address"),
    CONTENT("content"),
    DOWNLOAD_FILES("download_files"),
    EMAIL("email"),
    EVENTS("events"),
    GALLERY("gallery"),
    HOURS("hours"),
    LOCATIONS("locations"),
    PHONE("phone"),
    PHOTO("photo"),
    SUBSECTIONS("sections"),
    WEB("web");

    private final String _key;

    JSONArrayKeys(final String key) {
        _key = key;
    }

    /**
     * Throws JSONException when the key is missing or its value is not an array.
     */
    public JSONArray getJSONArray(final JSONObject obj) throws JSONException {
        return obj.getJSONArray(_key);
    }

    @SuppressWarnings("unused")
    public boolean isNull(final JSONObject obj) {
        // True when the key is absent or holds JSON null.
        return obj.isNull(_key);
    }

    public void put(JSONObject json, JSONArray arr) throws JSONException {
        json.put(_key, arr);
    }
}
