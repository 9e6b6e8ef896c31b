/*
 * Holds one place to show: an optional label, the address text and, when known, its latitude and
 * longitude. The JSON constructor requires the text, takes the label leniently and reads
 * coordinates only if present. Coordinates left null are filled in later through setLatLng by
 * background geocoding, and the map code reads them back through getLatLng.
 */
package com.synoro.infoapp.framework.map;

import com.google.android.gms.maps.model.LatLng;
import com.synoro.infoapp.framework.jsonkeys.JSONDoubleKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONObjectKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class Address {
    private final String label;
    private final String text;
    /**
     * Null until read from JSON or set by geocoding; it is not final because setLatLng replaces it
     * from the geocoding task's background thread.
     */
    private LatLng coordinates;

    public Address(final JSONObject addressJSON) throws JSONException {
        this.label = JSONStringKeys.LABEL.get(addressJSON);
        this.text = JSONStringKeys.TEXT.getString(addressJSON);

        // A malformed coords object is swallowed below, leaving coordinates null so the address is
        // geocoded from its text instead.
        if (!JSONObjectKeys.COORDINATES.isNull(addressJSON)) {
            try {
                final JSONObject mapJSON = JSONObjectKeys.COORDINATES.getJSONObject(addressJSON);
                final double latitude = JSONDoubleKeys.LATITUDE.getDouble(mapJSON);
                final double longitude = JSONDoubleKeys.LONGITUDE.getDouble(mapJSON);
                this.coordinates = new LatLng(latitude, longitude);
            } catch (final JSONException ignored) {
                // don't want to bomb because of an invalid map entry
            }
        }
    }

    public Address(final String text) {
        // An empty label makes hasLabel false, so the text stands in for the label in the table.
        this.label = "";
        this.text = text;
    }

    public String getText() {
        return text;
    }

    String getLabel( ) {
        return label;
    }

    LatLng getLatLng() {
        return coordinates;
    }

    boolean isMissingCoordinates() {
        return coordinates == null;
    }

    boolean hasLabel() {
        return label.length() > 0;
    }

    boolean hasText() {
        return text.length() > 0;
    }

    void setLatLng(final double latitude, final double longitude) {
        coordinates = new LatLng(latitude, longitude);
    }
}
