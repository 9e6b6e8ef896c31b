/*
 * Callback that receives the refreshed JSON after an update; it may throw InvalidSectionException.
 */
package com.synoro.infoapp.framework.json;

import com.synoro.infoapp.framework.InvalidSectionException;

import org.json.JSONObject;

public interface JSONUpdateListener{
    void onJSONUpdate(JSONObject json) throws InvalidSectionException;
}
