/*
 * Names the integer fields and offers both a lenient read and a strict read.
 */
package com.synoro.infoapp.framework.jsonkeys;

import org.json.JSONException;
import org.json.JSONObject;

public enum JSONIntKeys {
    BEGIN("begin"),
    CONTENT_VERSION("version"),
    DAY("day"),
    DESIGN_ID("design"),
    END("end"),
    SECTION_ID("id"),
    SECTION_TYPE("type"),
    SERVICE("service");

    private final String _key;

    JSONIntKeys(final String key) {
        _key = key;
    }

    /**
     * Returns 0 when the key is missing or not an integer, so a stored 0 cannot be told from an
     * absent value; use getInt to see the failure.
     */
    public int get(final JSONObject obj) {
        try {
            return obj.getInt(_key);
        } catch (JSONException e) {
            return 0;
        }
    }

    public int getInt(final JSONObject obj) throws JSONException {
        return obj.getInt(_key);
    }

    @SuppressWarnings("unused")
    public void put(JSONObject json, int value) throws JSONException {
        json.put(_key, value);
    }
}
