/*
 * Names the string fields of the content JSON and offers a lenient get alongside a throwing
 * getString, so each caller chooses whether a field is optional.
 */
package com.synoro.infoapp.framework.jsonkeys;

import org.json.JSONException;
import org.json.JSONObject;

public enum JSONStringKeys {
    BODY( "body"),
    CALENDAR_TITLE( "calendar_title"),
    CITY( "city"),
    FILENAME( "filename"),
    FIRST_NAME( "firstName"),
    HEADER_ONE( "headerOne"),
    HEADER_TWO( "headerTwo"),
    HTML( "html"),
    IMAGE_URL_MEDIUM( "url_m"),
    LABEL( "label"),
    LAST_NAME( "lastName"),
    LOCATION( "location"),
    MIDDLE_NAME( "middleName"),
    ORGANIZATION( "organization"),
    PATH( "path"),
    PROFILE_ID("profile_id"),
    SECTION_TITLE( "sectionTitle"),
    STATE( "state"),
    STREET( "street"),
    SUBTITLE( "subtitle"),
    TEXT( "text"),
    TITLE( "title"),
    URL( "url"),
    ZIP( "zip");

    private final String _key;

    JSONStringKeys(final String key) {
        _key = key;
    }

    public String get(final JSONObject obj) {
        // optString gives an empty string for a missing key rather than null, which lets callers
        // such as Address test the length without a null check.
        return obj.optString(_key);
    }

    public String getString(final JSONObject obj) throws JSONException {
        // Throws JSONException when the key is missing; use this for fields that must be present.
        return obj.getString(_key);
    }

    @SuppressWarnings("unused")
    public void put(JSONObject json, String value) throws JSONException {
        json.put(_key, value);
    }
}
