/*
 * Describes what a screen shows: a section id, its JSON content and a parent icon name. The
 * content comes either from JSONManager by section id or from a JSON string in the Intent extras.
 * Every retrieval or parse failure is wrapped in RequestBuildFailureException, so a constructor
 * either sets content or throws.
 */
package com.synoro.infoapp.framework;

import android.content.Context;
import android.os.Bundle;

import com.synoro.infoapp.framework.json.JSONManager;
import com.synoro.infoapp.framework.json.JSONRetrievalFailureException;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    public final int sectionId;
    public final JSONObject content;
    public final String parentIcon;

    /**
     * Request for the main menu, using the fixed main menu id and the missing-parent-icon value,
     * so no extras are needed.
     */
    Request(Context context) throws RequestBuildFailureException {
        this.sectionId = Section.MAIN_MENU_ID;
        this.parentIcon = Section.MISSING_PARENT_ICON;
        try {
            this.content = getJson(sectionId, context);
        } catch (JSONRetrievalFailureException e) {
            throw new RequestBuildFailureException("Bad Request.  Unable to process MAIN_MENU_ID", e);
        }
    }

    Request(Bundle extras, Context context) throws RequestBuildFailureException {
        this.sectionId = extras.getInt(Section.SECTION_ID, Section.NO_SECTION_ID);
        this.parentIcon = extras.getString(Section.PARENT_ICON, Section.MISSING_PARENT_ICON);

        // A section id in the extras takes priority. JSON_CONTENT is read only when the id is
        // missing, in which case the default NO_SECTION_ID is used.
        if (sectionId != Section.NO_SECTION_ID) {
            try {
                this.content = getJson(sectionId, context);
            } catch (JSONRetrievalFailureException e) {
                throw new RequestBuildFailureException("Bad Request.  Unable to process sectionId: " + this.sectionId, e);
            }
        } else {
            String jsonRequest = extras.getString(Section.JSON_CONTENT, null);
            if (jsonRequest == null) {
                throw new RequestBuildFailureException("Bad Request.  Neither SECTION_ID nor JSON_CONTENT specified in launch Intent");
            }
            try {
                this.content = new JSONObject(jsonRequest);
            } catch (JSONException e) {
                throw new RequestBuildFailureException("Bad Request.  Unable to parse JSON request: " + jsonRequest, e);
            }
        }
    }

    /**
     * Creates a new JSONManager on every call.
     */
    private JSONObject getJson(int sectionId, Context context) throws JSONRetrievalFailureException {
        return new JSONManager(context).getJson(sectionId);
    }
}
