/*
 * A gallery section whose images come from the PHOTO array of its JSON content, after the base
 * Section has handled the common content. A missing array leaves the list empty. An entry that is
 * not an object is skipped, and the rest are still read. updateContent clears and re-parses, so
 * the list reflects only the latest content. getImages returns the live list, which the gallery's
 * pager adapter also holds.
 */
package com.synoro.infoapp.framework.imagegallery;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageGallerySection extends Section {
    /**
     * Design id that OnImageGalleryClickListener puts into the gallery JSON it builds.
     */
    final static int DEFAULT_DESIGN_ID = 9;
    private final ArrayList<ImageInfo> images = new ArrayList<>();

    ImageGallerySection(int sectionId, JSONObject content) throws InvalidSectionException {
        super(sectionId, content);
        populateFromJSON(content);
    }

    List<ImageInfo> getImages() {
        return images;
    }

    /**
     * A missing or non-array PHOTO value ends parsing silently and keeps whatever images were
     * already added.
     */
    private void populateFromJSON(JSONObject content) {
        try {
            addImages(content);
        } catch (JSONException ignored) {
        }
    }

    private void addImages(JSONObject content) throws JSONException {
        JSONArray jsonImages = JSONArrayKeys.PHOTO.getJSONArray(content);
        for(int i = 0; i < jsonImages.length(); i++) {
            tryAddingImage(jsonImages, i);
        }
    }

    /**
     * The catch is per element, so one bad entry does not stop the loop.
     */
    private void tryAddingImage(JSONArray array, int i) {
        try {
            addImage(array, i);
        } catch (JSONException ignored) {

        }
    }

    private void addImage(JSONArray array, int i) throws JSONException {
        JSONObject jsonImage = array.getJSONObject(i);
        ImageInfo image = new ImageInfo(jsonImage);
        images.add(image);
    }

    @Override
    public void updateContent(JSONObject content) throws InvalidSectionException {
        super.updateContent(content);
        // The list is cleared first; otherwise a content update would append duplicates of the
        // images already held.
        images.clear();
        populateFromJSON(content);
    }
}
