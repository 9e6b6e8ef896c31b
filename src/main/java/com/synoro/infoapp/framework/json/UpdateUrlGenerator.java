/*
 * Builds the update-check URL for a content id from the cached JSON. It reads the content version,
 * the design id, and the ids and versions of listed subsections whose own files are cached, then
 * fills them into a fixed query template. A missing or unreadable main file throws, while missing
 * subsection files are simply left out.
 */
package com.synoro.infoapp.framework.json;

import static com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys.SUBSECTIONS;
import static com.synoro.infoapp.framework.jsonkeys.JSONIntKeys.CONTENT_VERSION;
import static com.synoro.infoapp.framework.jsonkeys.JSONIntKeys.DESIGN_ID;
import static com.synoro.infoapp.framework.jsonkeys.JSONIntKeys.SECTION_ID;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateUrlGenerator {

    /**
     * Seven placeholders, filled in order by generateFromId.
     */
    private static final String UPDATE_URL_FORMAT =
            "https://api.infoapp.example/infoapp/check_updates.php?app_id=%s" +
                    "&content_id=%d" +
                    "&content_version=%d" +
                    "&design_id=%d" +
                    "&design_version=%d" +
                    "&section_ids_versions=%s" +
                    "&kiosk=%d";

    private final String _appId;
    private final JSONManager _manager;

    UpdateUrlGenerator(String appId, JSONManager manager) {
        _appId = appId;
        _manager = manager;
    }

    /**
     * Throws if the main JSON for contentId is absent or unreadable, or lacks its content version
     * or design id.
     */
    URL generateFromId(int contentId) throws JSONException, JSONRetrievalFailureException, MalformedURLException {

        JSONObject json = _manager.getJson(contentId);
        int contentVersion = CONTENT_VERSION.getInt(json);

        int designId = DESIGN_ID.getInt(json);
        String subsectionString = getSectionIdsAndVersions(json);
        // design version and kiosk flag are always sent as 0
        int designVersion = 0;

        String updateUrl = String.format(
                UPDATE_URL_FORMAT, _appId, contentId, contentVersion, designId, designVersion, subsectionString, 0
        );
        return new URL(updateUrl);

    }

    /**
     * Produces a flat list of id,version pairs; for example, subsections 5 at version 3 and 8 at
     * version 1 give "5,3,8,1". The list is empty when the key is null or no subsection file is
     * cached.
     */
    private String getSectionIdsAndVersions(JSONObject json) throws JSONException {

        if(SUBSECTIONS.isNull(json)) {
            return "";
        }

        JSONArray subsectionsArray = SUBSECTIONS.getJSONArray(json);
        StringBuilder subsectionList = new StringBuilder();

        for(int i=0; i < subsectionsArray.length(); i++) {
            processSubsection(subsectionsArray, i, subsectionList);
        }

        return subsectionList.length() == 0 ? "" : subsectionList.toString();

    }

    /**
     * A subsection whose file is missing or unreadable is skipped, but a JSONException, such as a
     * missing id or version, propagates and aborts the whole URL.
     */
    private void processSubsection(JSONArray subsectionArray, int i, StringBuilder subsectionList) throws JSONException {
        try {

            JSONObject subsection = subsectionArray.getJSONObject(i);
            int subsectionId = SECTION_ID.getInt(subsection);
            JSONObject subsectionJson = _manager.maybeGetJson(subsectionId);

            if(subsectionJson == null) {
                return;
            }

            int version = CONTENT_VERSION.getInt(subsectionJson);

            // A comma separates pairs only, so the list never starts with a comma.
            if(subsectionList.length() > 0) {
                subsectionList.append(",");
            }

            subsectionList.append(subsectionId);
            subsectionList.append(",");
            subsectionList.append(version);

        } catch (JSONRetrievalFailureException ignored) {}
    }


}
