/*
 * Reads and writes timestamp fields as strings in the pattern yyyy-MM-dd HH:mm:ssZZZZZ, where a
 * numeric zone offset follows the seconds. Each call builds its own SimpleDateFormat, so no
 * formatter instance is shared between threads.
 */
package com.synoro.infoapp.framework.jsonkeys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

// note: this class is thread safe
public enum JSONDateKeys {
    DATE("date"),
    END_DATE("endDate"),
    START_DATE("startDate");

    private final String _key;

    JSONDateKeys(final String key) {
        _key = key;
    }

    public Date getDate(final JSONObject obj) throws JSONDateRetrievalException {
        try {
            return getDateFromJson(obj);
        } catch (final ParseException | JSONException | JSONDateRetrievalException e) {
            // A missing key, unparsable text and a null result all surface as one checked
            // exception naming the key, with the first failure kept as the cause.
            throw new JSONDateRetrievalException("JSONDateKeys error for " + _key, e);
        }
    }

    private Date getDateFromJson(final JSONObject obj)
            throws JSONException, ParseException, JSONDateRetrievalException {
        final SimpleDateFormat dateFormat = getDateFormatter();

        final String dateStr = obj.getString(_key);
        final Date date = dateFormat.parse(dateStr);
        if (date == null) {
            throw new JSONDateRetrievalException("Null date for " + dateStr);
        }
        return date;
    }

    @SuppressWarnings("unused")
    public void put(final JSONObject obj, final long timeStamp) throws JSONException {
        final SimpleDateFormat dateFormat = getDateFormatter();

        // Writing in UTC makes the offset part come out as +0000, while reading honors whatever
        // offset the string carries.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final Date date = new Date(timeStamp);
        obj.put(_key, dateFormat.format(date));
    }

    private SimpleDateFormat getDateFormatter() {
        // Locale.US keeps formatting and parsing of digits independent of the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZZ", Locale.US);
    }
}
