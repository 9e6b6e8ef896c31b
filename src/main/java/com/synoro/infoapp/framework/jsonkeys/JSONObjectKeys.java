/*
 * Names the fields that hold nested objects; callers test isNull before getJSONObject, as Address
 * does for COORDINATES.
 */
package com.synoro.infoapp.framework.jsonkeys;

import org.json.JSONException;
import org.json.JSONObject;

public enum JSONObjectKeys {
    ADD_TO_CONTACTS("addToContacts"),
    COORDINATES("coords"),
    DEFAULT_ICON("defaultIcon"),
    DEFAULT_IMAGE("defaultImage"),
    ICON("icon"),
    IMAGE("image"),
    VALUES("values");

    private final String _key;

    JSONObjectKeys(final String key) {
        _key = key;
    }

    public JSONObject getJSONObject(final JSONObject obj) throws JSONException {
        return obj.getJSONObject(_key);
    }

    /**
     * True for an absent key as well as an explicit JSON null.
     */
    public boolean isNull(final JSONObject obj) {
        return obj.isNull(_key);
    }
}
