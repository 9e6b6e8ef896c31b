/*
 * Menu entry parsed from a section's JSON that decides, from its section type, whether a tap opens
 * a URL, launches an activity or does nothing, and whether it counts as social media for the
 * grid's separate strip. The constructor and updateContent both run setProperties, which resets
 * the derived fields before reading. Any JSON error there is rethrown as InvalidSectionException.
 */
package com.synoro.infoapp.framework.menuview;

import android.app.Activity;
import android.view.View;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.SectionType;
import com.synoro.infoapp.framework.jsonkeys.JSONIntKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class MenuItemSection extends Section
{
    /**
     * Service codes read from the service field; any other value makes the section invalid.
     */
    private static final int FACEBOOK_SERVICE = 0;
    private static final int TWITTER_SERVICE = 1;

    /**
     * Matches http or https URLs, case-insensitively, whose host is one of the four listed domains
     * or a subdomain of them; a slash must follow the domain, so a bare domain with nothing after
     * it does not match.
     */
    private static final Pattern SOCIAL_MEDIA_URL_PATTERN =
        Pattern.compile("^https?://([^/]+\\.)?(facebook|instagram|twitter|youtube)\\.com/.*$", Pattern.CASE_INSENSITIVE);


    private Class<? extends Activity> _launchActivity;
    private boolean _isDetailSection = false;
    private boolean _isSocialMediaSection = false;
    private String _url = "";

    MenuItemSection(int sectionId, final JSONObject json) throws InvalidSectionException {
        super(sectionId, json);
        populateFromJSON(json);
    }

    private void populateFromJSON(final JSONObject json) throws InvalidSectionException {
        try{
            setProperties(json);
        }catch (JSONException | InvalidSectionException e){
            throw new InvalidSectionException("Unable to create MenuItemSection", e);
        }
    }

    /**
     * Reads the URL only for web view, video gallery and social media types; the other types have
     * none, so an update that changes the type away from these drops the old URL.
     */
    private void setProperties(final JSONObject json) throws JSONException, InvalidSectionException {
        SectionType sectionType = SectionType.getSectionType(JSONIntKeys.SECTION_TYPE.getInt(json));

        _isDetailSection = sectionType == SectionType.SectionTypeDetail;
        _launchActivity = sectionType.getLaunchActivity();
        // The social flag is also reset here, so a section whose type changes on update does not
        // keep it.
        _url = "";
        _isSocialMediaSection = false;

        if (sectionType == SectionType.SectionTypeWebView || sectionType == SectionType.SectionTypeVideoGallery){
            _url = JSONStringKeys.URL.getString(json);
            // A web or video URL counts as social media only when it matches the pattern.
            _isSocialMediaSection = SOCIAL_MEDIA_URL_PATTERN.matcher(_url).matches();
        }else if(sectionType == SectionType.SectionTypeSocialMedia){
            // Social media sections use a "service" and a "profile ID" to create a URL
            int service = JSONIntKeys.SERVICE.getInt(json);
            String profileId = JSONStringKeys.PROFILE_ID.getString(json);

            if(service == FACEBOOK_SERVICE){
                // The profile ID is appended unchanged, so an ID of abc yields a URL ending in
                // /abc.
                _url = "https://facebook.com/"+profileId;
                _isSocialMediaSection = true;
            }else if(service == TWITTER_SERVICE){
                _url = "https://twitter.com/"+profileId;
                _isSocialMediaSection = true;
            } else {
                throw new InvalidSectionException("Unknown social media service: "+service);
            }
        }
    }

    boolean isDetailSection() {
        return _isDetailSection;
    }

    boolean isSocialMediaSection() {
        return _isSocialMediaSection;
    }

    /**
     * Grid cells use this form, which passes no parent icon to the launched activity.
     */
    View.OnClickListener getOnClickListener(){
        return getOnClickListener("");
    }

    View.OnClickListener getOnClickListener(String parentImageUrl){
        // A URL wins over a launch activity; with neither, null tells the holders to make the cell
        // unclickable.
        if(_url.length() > 0){
            return new UrlLauncher(_url);
        }else if(_launchActivity != null){
            return new ActivityLauncher(_launchActivity, getId(), parentImageUrl);
        }else{
            return null;
        }
    }

    @Override
    public void updateContent(final JSONObject json) throws InvalidSectionException{
        // Base fields are updated first, then the derived ones are recomputed from the same JSON.
        super.updateContent(json);
        populateFromJSON(json);
    }
}
