/*
 * Opens ImageGalleryActivity for a list of images. The constructor serialises each ImageInfo to
 * JSON once. click then builds a gallery section JSON with type, localised title, default design
 * id and the photo array. It puts that string into the intent extras under Section.JSON_CONTENT
 * and starts the activity.
 */
package com.synoro.infoapp.framework.imagegallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.SectionType;
import com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONIntKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;
import com.synoro.infoapp2.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnImageGalleryClickListener implements View.OnClickListener {
    private final JSONArray _imageURLs = new JSONArray();

    public OnImageGalleryClickListener(List<ImageInfo> imageInfos) {
        for(ImageInfo imageInfo : imageInfos) {
            // An image whose serialisation fails is dropped, so the gallery can have fewer pages
            // than the list had entries.
            try {
                _imageURLs.put(imageInfo.toJSON());
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        Context c = v.getContext();
        // A view without a context does nothing.
        if (c != null) {
            click(c);
        }
    }

    /**
     * Public so code without a view can open the gallery. If building the JSON throws, no activity
     * is started and nothing is reported.
     */
    public void click(Context c) {
        try {
            JSONObject galleryJSON = new JSONObject();
            JSONIntKeys.SECTION_TYPE.put(galleryJSON, SectionType.SectionTypeGallery.getSectionTypeId());
            JSONStringKeys.TITLE.put(galleryJSON, c.getString(R.string.gallery_title));
            JSONIntKeys.DESIGN_ID.put(galleryJSON, ImageGallerySection.DEFAULT_DESIGN_ID);
            // The same array instance is reused on every click, so every gallery opened from this
            // listener shows the images captured at construction.
            JSONArrayKeys.PHOTO.put(galleryJSON, _imageURLs);

            Bundle extras = new Bundle();
            extras.putString(Section.JSON_CONTENT, galleryJSON.toString());

            Intent intent = new Intent(c, ImageGalleryActivity.class);
            intent.putExtras(extras);
            c.startActivity(intent);
        } catch (JSONException ignored) {

        }
    }
}
