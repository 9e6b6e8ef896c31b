/*
 * Reads the latitude and longitude fields of a coordinates object; getDouble throws JSONException
 * when a key is missing or not numeric.
 */
package com.synoro.infoapp.framework.jsonkeys;

import org.json.JSONException;
import org.json.JSONObject;

public enum JSONDoubleKeys {
    LATITUDE("lat"),
    LONGITUDE("lon");

    private final String _key;

    JSONDoubleKeys(final String key) {
        _key = key;
    }

    public double getDouble(final JSONObject obj) throws JSONException {
        return obj.getDouble(_key);
    }
}
