/*
 * Section whose JSON lists subsection ids; it stores only the ids and rebuilds MenuItemSection
 * objects from the JSONManager each time getSubsections is called, so callers see whatever JSON
 * the manager returns for each id at that moment. A bad single entry is skipped, while a
 * JSONException reading the subsections array makes the whole section invalid.
 */
package com.synoro.infoapp.framework.menuview;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.json.JSONManager;
import com.synoro.infoapp.framework.json.JSONRetrievalFailureException;
import com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONIntKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuListSection extends Section
{
    /**
     * showImages is true only for this design id.
     */
    private static final int TABLE_VIEW_WITH_IMAGES_DESIGNID = 3;
    private final ArrayList<Integer> _sectionIds = new ArrayList<>();
    private final JSONManager _jsonManager;

    MenuListSection(int sectionId, final JSONObject json, JSONManager jsonManager) throws InvalidSectionException {
        super(sectionId, json);
        _jsonManager = jsonManager;
        populateFromJSON(json);
    }

    boolean showImages(){
        return TABLE_VIEW_WITH_IMAGES_DESIGNID == getDesignId();
    }

    private void populateFromJSON(final JSONObject json) throws InvalidSectionException {
        try{
            addSectionIds(json);
        }catch (JSONException e){
            throw new InvalidSectionException("addSectionIds failed", e);
        }
    }

    private void addSectionIds(final JSONObject json) throws JSONException {
        // Cleared first so an update replaces the id list instead of appending to it.
        _sectionIds.clear();
        JSONArray subsections = JSONArrayKeys.SUBSECTIONS.getJSONArray(json);
        for(int i = 0; i < subsections.length(); i++){
            tryAddingSectionId(subsections, i);
        }
    }

    /**
     * An entry whose read throws JSONException is skipped, and the remaining ids keep their order.
     */
    private void tryAddingSectionId(JSONArray subsections, int i){
        try{
            addSectionId(subsections, i);
        }catch (JSONException e){
            // do nothing
        }
    }

    private void addSectionId(final JSONArray subsections, int i) throws JSONException {
        JSONObject subsection = subsections.getJSONObject(i);
        _sectionIds.add(JSONIntKeys.SECTION_ID.getInt(subsection));
    }

    ArrayList<MenuItemSection> getSubsections(){
        ArrayList<MenuItemSection> subsections = new ArrayList<>();
        for(Integer sectionId : _sectionIds){
            tryAddingSubsection(subsections, sectionId);
        }

        return subsections;
    }

    /**
     * An id whose JSON cannot be retrieved or parsed is left out, as is one for which maybeGetJson
     * returns null. Example: ids 5, 7 and 9 with no JSON for 7 give two items, 5 then 9.
     */
    private void tryAddingSubsection(ArrayList<MenuItemSection> subsections, int sectionId){
        try{
            addSubsection(subsections, sectionId);
        }catch (JSONRetrievalFailureException | InvalidSectionException e){
            //do nothing
        }
    }

    private void addSubsection(ArrayList<MenuItemSection> subsections, int sectionId)
            throws JSONRetrievalFailureException, InvalidSectionException {
        JSONObject subsectionJson = _jsonManager.maybeGetJson(sectionId);
        if(subsectionJson != null){
            subsections.add(new MenuItemSection(sectionId, subsectionJson));
        }
    }

    @Override
    public void updateContent(final JSONObject json) throws InvalidSectionException{
        super.updateContent(json);
        populateFromJSON(json);
    }
}
