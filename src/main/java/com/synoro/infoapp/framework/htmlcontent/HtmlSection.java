/*
 * Section whose content is one HTML string read from JSON. On construction and on updateContent it
 * reads the HTML, collects the src of each matching img tag into the image list and removes those
 * tags from the HTML. The page then renders without those inline images, and the images are
 * offered separately through getImages. A JSONException while reading the HTML becomes an
 * InvalidSectionException.
 */
package com.synoro.infoapp.framework.htmlcontent;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.imagegallery.ImageInfo;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlSection extends Section {
    /**
     * Matches a whole img tag case-insensitively, with a double-quoted src captured in group 1;
     * tags with a single-quoted or unquoted src do not match and stay in the HTML.
     */
    private static final Pattern IMAGE_PROCESSOR_PATTERN = Pattern.compile("<\\s*img[^>]*src\\s*=\\s*\"([^\"]*)\"[^>]*>", Pattern.CASE_INSENSITIVE);
    private String html;
    private final ArrayList<ImageInfo> images;

    HtmlSection(final int id, final JSONObject content) throws InvalidSectionException {
        super(id, content);
        html = "";
        images = new ArrayList<>();
        populateFromJSON(content);
    }

    /**
     * @return the HTML content
     */
    String getHtml() {
        return this.html;
    }

    /**
     * Check if the HTML has images
     *
     * @return {true} if the HTML have images
     */
    boolean hasImages() {
        return images.size() > 0;
    }

    /**
     * @return the list of existing images
     */
    List<ImageInfo> getImages() {
        return images;
    }

    private void populateFromJSON(final JSONObject content) throws InvalidSectionException {
        try {
            setHtml(content);
        } catch (final JSONException jsonError) {
            throw new InvalidSectionException("Missing HTML", jsonError);
        }
    }

    private void setHtml(final JSONObject content) throws JSONException {
        html = processImages(JSONStringKeys.HTML.getString(content));
    }

    @Override
    public void updateContent(final JSONObject content) throws InvalidSectionException {
        super.updateContent(content);
        // Cleared first so images from the old HTML don't accumulate; if reading the new HTML then
        // throws, the list stays empty while html keeps its previous value.
        images.clear();
        populateFromJSON(content);
    }

    private String processImages(final String html) {
        String result = html;
        Matcher match = IMAGE_PROCESSOR_PATTERN.matcher(result);
        // The matcher scans the original string while result is edited, so its positions stay
        // valid. String.replace removes every copy of the tag, and an identical tag found again
        // adds its URL a second time. A tag with an empty src is removed without adding an image.
        while (match.find()) {
            final String url = match.group(1);
            if (url != null && url.length() > 0) {
                images.add(new ImageInfo(url));
            }
            result = result.replace(match.group(), "");
        }

        return result;
    }
}
