/*
 * Holds one image's medium-size URL, read from or written to JSON under the IMAGE_URL_MEDIUM key,
 * so an image list can travel as JSON into the gallery activity.
 */
package com.synoro.infoapp.framework.imagegallery;

import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageInfo {
    private final String urlM;

    public ImageInfo(JSONObject jsonObject) {
        urlM = JSONStringKeys.IMAGE_URL_MEDIUM.get(jsonObject);
    }

    public ImageInfo(String urlM) {
        this.urlM = urlM;
    }

    public String getUrlM() {
        return urlM;
    }

    JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONStringKeys.IMAGE_URL_MEDIUM.put(jsonObject, urlM);
        return jsonObject;
    }
}
