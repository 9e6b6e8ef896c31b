/*
 * A notification entry parsed from one JSON object, holding its text and its date as epoch
 * milliseconds; the constructor fails on bad input rather than producing a partial entry.
 */
package com.synoro.infoapp.framework.notifications;

import com.synoro.infoapp.framework.jsonkeys.JSONDateKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONDateRetrievalException;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;

import org.json.JSONException;
import org.json.JSONObject;

class Notification {

    private final String text;
    private final long timeInMillis;
    private final boolean hasTimeInMillis;

    public String getText() {
        return text;
    }

    long getTimeInMillis() {
        return timeInMillis;
    }

    boolean hasTimeInMillis() {
        return hasTimeInMillis;
    }

    /**
     * Reads the text key, then the date key, and converts the date to milliseconds; any lookup
     * failure propagates as a checked exception so the caller can drop this entry.
     */
    Notification(JSONObject json) throws JSONException, JSONDateRetrievalException {

        text = JSONStringKeys.TEXT.getString(json);

        timeInMillis = JSONDateKeys.DATE.getDate(json).getTime();
        hasTimeInMillis = true;
    }
}
