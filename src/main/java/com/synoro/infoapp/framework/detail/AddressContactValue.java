/*
 * Holds one address read from a JSON object through string keys, with region taken from the STATE
 * key and postcode from the ZIP key; the four address parts are trimmed, while the label is kept
 * exactly as read.
 */
package com.synoro.infoapp.framework.detail;

import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;

import org.json.JSONObject;

class AddressContactValue {
    final String street;
    final String city;
    final String region;
    final String postcode;
    final String label;

    AddressContactValue(JSONObject jAddress) {
        street = JSONStringKeys.STREET.get(jAddress).trim();
        city = JSONStringKeys.CITY.get(jAddress).trim();
        region = JSONStringKeys.STATE.get(jAddress).trim();
        postcode = JSONStringKeys.ZIP.get(jAddress).trim();
        label = JSONStringKeys.LABEL.get(jAddress);
    }
}
