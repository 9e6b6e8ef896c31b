/*
 * Parses one section's JSON into its id, title, subtitle, design id, image path and default image
 * path. The constructor stores the id and then runs populateFromJSON, which sets the title first
 * and then the optional fields. updateContent runs the same parse again on an existing instance. A
 * missing title aborts with InvalidSectionException. A missing or malformed image leaves the
 * earlier image value in place, which is the empty string on a new instance.
 */
package com.synoro.infoapp.framework;

import com.synoro.infoapp.framework.jsonkeys.JSONIntKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONObjectKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class Section {
    public static final String PARENT_ICON = "PARENT_ICON";
    public static final String MISSING_PARENT_ICON = "";
    public static final String SECTION_ID = "sectionId";
    public static final String JSON_CONTENT = "jsonContent";
    static final int NO_SECTION_ID = -1;

    static final int MAIN_MENU_ID = 1;

    private final int id;
    private int designId;
    private String title = "";
    private String subtitle = "";
    private String image = "";
    private String defaultImage = "";

    /**
     * Subclasses that parse more fields do so after this constructor returns, so their own field
     * initializers have already run when they add to those fields.
     */
    protected Section(int id, JSONObject jsonSection) throws InvalidSectionException {
        this.id = id;
        populateFromJSON(jsonSection);
    }

    public int getId() {
        return id;
    }

    protected int getDesignId() {
        return designId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    private void populateFromJSON(JSONObject json) throws InvalidSectionException {
        // The title is read first, so a missing title throws before any other field is changed.
        trySettingRequiredFields(json);
        subtitle = JSONStringKeys.SUBTITLE.get(json);
        designId = JSONIntKeys.DESIGN_ID.get(json);
        // The two image reads are wrapped separately, so a bad icon object does not stop the
        // default image from being read.
        trySettingImage(json);
        trySettingDefaultImage(json);
    }

    private void trySettingRequiredFields(JSONObject json) throws InvalidSectionException {
        try {
            title = JSONStringKeys.TITLE.getString(json);
        } catch (JSONException e) {
            throw new InvalidSectionException("Unable to set required fields in Section", e);
        }
    }

    private void trySettingImage(JSONObject json) {
        try {
            setImage(json);
        } catch (JSONException e) {
            // no image
        }
    }

    private void setImage(JSONObject json) throws JSONException {
        // ICON takes priority over IMAGE. The path comes from the nested object's PATH key. If
        // ICON is present but has no PATH, the JSONException ends this method and IMAGE is not
        // tried.
        if (!JSONObjectKeys.ICON.isNull(json)) {
            JSONObject icon = JSONObjectKeys.ICON.getJSONObject(json);
            image = JSONStringKeys.PATH.getString(icon);
        } else if (!JSONObjectKeys.IMAGE.isNull(json)) {
            JSONObject icon = JSONObjectKeys.IMAGE.getJSONObject(json);
            image = JSONStringKeys.PATH.getString(icon);
        }
    }

    private void trySettingDefaultImage(JSONObject json) {
        try {
            setDefaultImage(json);
        } catch (JSONException e) {
            // no image
        }
    }

    private void setDefaultImage(JSONObject json) throws JSONException {
        // This follows the same order as setImage: DEFAULT_ICON first, then DEFAULT_IMAGE, each
        // read through the nested PATH key.
        if (!JSONObjectKeys.DEFAULT_ICON.isNull(json)) {
            JSONObject icon = JSONObjectKeys.DEFAULT_ICON.getJSONObject(json);
            defaultImage = JSONStringKeys.PATH.getString(icon);
        } else if (!JSONObjectKeys.DEFAULT_IMAGE.isNull(json)) {
            JSONObject icon = JSONObjectKeys.DEFAULT_IMAGE.getJSONObject(json);
            defaultImage = JSONStringKeys.PATH.getString(icon);
        }
    }

    /**
     * This re-parses into the same instance without resetting the fields first. An image key
     * missing from the new JSON keeps the previous path.
     */
    public void updateContent(JSONObject jsonContent) throws InvalidSectionException {
        populateFromJSON(jsonContent);
    }
}
