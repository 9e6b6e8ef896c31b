/*
 * Parses a detail screen's JSON into contact values, gallery images, text lines, map locations,
 * opening hours, two header strings and a display name. The constructor and updateContent both run
 * populateFromJSON. It walks the subsections array, sends each entry to a setup method chosen by
 * its section-type number, and then reads opening hours from the top-level object. Each nesting
 * level sits behind a try method that swallows JSONException, so a bad subsection, array or entry
 * is skipped while the rest still loads. Getters hand out the live lists.
 */
package com.synoro.infoapp.framework.detail;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.SectionType;
import com.synoro.infoapp.framework.imagegallery.ImageInfo;
import com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONIntKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONObjectKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONStringKeys;
import com.synoro.infoapp.framework.map.Address;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one detail screen parsed from JSON; every list starts empty (and is emptied again on an
 * update) and only grows as subsections are parsed, so a malformed entry drops just that entry.
 */
public class DetailSection extends Section {
    private final List<AddressContactValue> addresses = new ArrayList<>();
    private String displayName = "";
    private final List<EmailContactValue> email = new ArrayList<>();
    /**
     * Both headers come from one headers subsection at a time; setupHeaders only replaces them
     * while headerOne is still empty.
     */
    private String headerOne = "", headerTwo = "";
    private final List<Duration> hoursOfOperation = new ArrayList<>();
    private final List<ImageInfo> images = new ArrayList<>();
    private final List<TextLine> lines = new ArrayList<>();
    private final List<Address> mapLocations = new ArrayList<>();
    private final List<PhoneContactValue> phone = new ArrayList<>();
    private final List<WebContactValue> web = new ArrayList<>();

    /**
     * Base-class setup runs before parsing. Only an unreadable subsections array makes
     * construction fail with InvalidSectionException.
     */
    DetailSection(int id, JSONObject json) throws InvalidSectionException {
        super(id, json);

        populateFromJSON(json);
    }

    /**
     * Returns the section's own list rather than a copy, as the other list getters do. A caller's
     * edits therefore show up here and are wiped by the next updateContent.
     */
    List<AddressContactValue> getAddresses() {
        return addresses;
    }

    String getDisplayName() {
        return displayName;
    }

    List<EmailContactValue> getEmail() {
        return email;
    }

    List<Duration> getHoursOfOperation() {
        return hoursOfOperation;
    }

    List<PhoneContactValue> getPhone() {
        return phone;
    }

    List<WebContactValue> getWeb() {
        return web;
    }

    /**
     * Uses getUrlM of the first gallery image, which may have come from a contact card. Returns an
     * empty string when the gallery is empty.
     */
    String getDetailImage() {
        return hasImages() ? images.get(0).getUrlM() : "";
    }

    List<ImageInfo> getGallery() {
        return images;
    }

    String getHeader() {
        return headerOne;
    }

    List<Address> getMapLocations() {
        return mapLocations;
    }

    String getSubheader() {
        return headerTwo;
    }

    List<TextLine> getTextLines() {
        return lines;
    }

    /**
     * True when any of the four contact lists has an entry; a display name or images alone do not
     * count.
     */
    boolean hasContactInfo() {
        return addresses.size() > 0 || email.size() > 0 ||
                phone.size() > 0 || web.size() > 0;
    }

    boolean hasImages() {
        return images.size() > 0;
    }

    int getNumberOfImages() {
        return images.size();
    }

    /**
     * Subsections are read before hours. A JSONException on the subsections array becomes
     * InvalidSectionException, while failures in the hours data are absorbed and never thrown.
     */
    private void populateFromJSON(JSONObject json) throws InvalidSectionException {
        try {
            addSubsections(json);
        } catch (JSONException e) {
            throw new InvalidSectionException("Error getting DetailSection sections", e);
        }

        // Hours sit on the top-level object, not on a subsection, and are skipped entirely when
        // that key reports null.
        if (!JSONArrayKeys.HOURS.isNull(json))
            tryAddingHoursOfOperation(json);
    }

    private void addSubsections(JSONObject json) throws JSONException {
        JSONArray content = JSONArrayKeys.SUBSECTIONS.getJSONArray(json);
        // Each entry goes through its own try wrapper, so one malformed subsection does not stop
        // the loop.
        for (int ix = 0; ix < content.length(); ix += 1)
            tryProcessingSubsection(content, ix);
    }

    private void tryAddingHoursOfOperation(JSONObject json) {
        try {
            addHoursOfOperation(json);
        } catch (InvalidHoursDataException | JSONException e) {
            // Clearing makes hours all-or-nothing. With entries for day 2 then day 9, day 2 is
            // added, day 9 throws, and the list ends empty.
            hoursOfOperation.clear();
        }
    }

    private void addHoursOfOperation(JSONObject json) throws InvalidHoursDataException, JSONException {
        JSONArray hours = JSONArrayKeys.HOURS.getJSONArray(json);
        for (int ix = 0; ix < hours.length(); ix += 1) {
            JSONObject data = hours.getJSONObject(ix);
            int dow = JSONIntKeys.DAY.getInt(data);
            // Only 1 to 7 pass, the same range HoursOfOperationFormatter maps to weekdays, with 1
            // as Sunday.
            if (dow < 1 || dow > 7)
                throw new InvalidHoursDataException("Invalid day (" + dow + ") in hours of day");
            // Begin and end are stored unchecked. The formatter treats them as minutes after
            // midnight, so 540 reads as 9:00.
            int begin = JSONIntKeys.BEGIN.getInt(data);
            int end = JSONIntKeys.END.getInt(data);
            Duration day = new Duration(dow, begin, end);
            hoursOfOperation.add(day);
        }
    }

    @Override
    public void updateContent(JSONObject json) throws InvalidSectionException {
        super.updateContent(json);
        // Cleared first so new content replaces the old instead of adding to it.
        addresses.clear();
        email.clear();
        hoursOfOperation.clear();
        images.clear();
        lines.clear();
        mapLocations.clear();
        phone.clear();
        web.clear();
        // Resetting headerOne to empty re-arms setupHeaders' check for the new content. If
        // populateFromJSON then throws, the section is left holding these cleared values.
        displayName = headerOne = headerTwo = "";
        populateFromJSON(json);
    }

    private void tryProcessingSubsection(JSONArray content, int ix) {
        try {
            processSubsection(content, ix);
        } catch (JSONException ignore) {
        }
    }

    private void processSubsection(JSONArray content, int ix) throws JSONException {
        JSONObject subSection = content.getJSONObject(ix);
        int rawValue = JSONIntKeys.SECTION_TYPE.getInt(subSection);
        // Section types not listed below reach default, and that subsection contributes nothing.
        switch (SectionType.getSectionType(rawValue)) {
            case SectionTypeDetailContactCard:
                setupContactContent(subSection);
                break;
            case SectionTypeDetailMap:
                setupMap(subSection);
                break;
            // Plain and converted rich text share one parser, and both feed the text-line list.
            case SectionTypeDetailText:
            case SectionTypeDetailConvertedRichText:
                setupText(subSection);
                break;
            case SectionTypeDetailImageGallery:
                setupImages(subSection);
                break;
            case SectionTypeDetailHeaders:
                setupHeaders(subSection);
                break;
            default:
                break;
        }
    }

    private void setupMap(JSONObject json) {
        try {
            addLocations(json);
        } catch (JSONException ignore) {
        }
    }

    private void addLocations(JSONObject json) throws JSONException {
        // A missing locations array is not an error; the map subsection just adds nothing.
        if (JSONArrayKeys.LOCATIONS.isNull(json))
            return;

        JSONArray content = JSONArrayKeys.LOCATIONS.getJSONArray(json);
        for (int ix = 0; ix < content.length(); ix += 1) {
            tryAddingLocation(content, ix);
        }
    }

    private void tryAddingLocation(JSONArray content, int ix) {
        try {
            addLocation(content, ix);
        } catch (JSONException ignore) {
        }
    }

    private void addLocation(JSONArray locations, int ix) throws JSONException {
        JSONObject location = locations.getJSONObject(ix);
        // A JSONException raised while building the Address is caught by tryAddingLocation,
        // dropping only this location.
        mapLocations.add(new Address(location));
    }

    private void setupImages(JSONObject json) {
        try {
            addImages(json);
        } catch (JSONException ignore) {
        }
    }

    private void addImages(JSONObject json) throws JSONException {
        if (JSONArrayKeys.GALLERY.isNull(json))
            return;

        JSONArray content = JSONArrayKeys.GALLERY.getJSONArray(json);
        for (int ix = 0; ix < content.length(); ix += 1) {
            tryAddingImage(content, ix);
        }
    }

    private void tryAddingImage(JSONArray gallery, int ix) {
        try {
            addImage(gallery, ix);
        } catch (JSONException ignore) {
        }
    }

    private void addImage(JSONArray gallery, int ix) throws JSONException {
        JSONObject imageInfo = gallery.getJSONObject(ix);
        // As with locations, an ImageInfo that fails to build drops only this image.
        ImageInfo image = new ImageInfo(imageInfo);
        images.add(image);
    }

    private void setupText(JSONObject json) {
        try {
            addTextLines(json);
        } catch (JSONException ignore) {
        }
    }

    private void addTextLines(JSONObject json) throws JSONException {
        if (JSONArrayKeys.CONTENT.isNull(json))
            return;

        JSONArray content = JSONArrayKeys.CONTENT.getJSONArray(json);
        for (int ix = 0; ix < content.length(); ix += 1) {
            tryAddingTextLine(content, ix);
        }
    }

    private void tryAddingTextLine(JSONArray content, int ix) {
        try {
            addTextLine(content, ix);
        } catch (JSONException ignore) {
        }
    }

    private void addTextLine(JSONArray content, int ix) throws JSONException {
        JSONObject line = content.getJSONObject(ix);
        String label = JSONStringKeys.LABEL.get(line);
        String text = JSONStringKeys.TEXT.get(line);
        // A line is kept when either part has text: an empty label with text "Open daily" is kept,
        // while both empty is dropped. isNotEmpty also treats null as empty.
        if (isNotEmpty(label) || isNotEmpty(text)) {
            TextLine textLine = new TextLine(label, text);
            lines.add(textLine);
        }
    }

    private boolean isNotEmpty(String label) {
        return label != null && label.length() > 0;
    }

    private void setupHeaders(JSONObject subSection) {
        // Both headers are taken together, and only while headerOne is empty. The first headers
        // subsection giving a non-empty first header therefore fixes both values for later
        // subsections.
        if (headerOne.length() == 0) {
            headerOne = JSONStringKeys.HEADER_ONE.get(subSection);
            headerTwo = JSONStringKeys.HEADER_TWO.get(subSection);
        }

        // The subsection title becomes a label-only text line, placed among the text lines in
        // subsection order.
        String title = JSONStringKeys.SECTION_TITLE.get(subSection);
        if (title.length() > 0) {
            TextLine line = new TextLine(title, "");
            lines.add(line);
        }
    }

    private void setupContactContent(JSONObject json) {
        // Contact-card images go into the same gallery as image-gallery subsections. They are
        // added even when the card has no add-to-contacts object.
        setupImages(json);
        if (JSONObjectKeys.ADD_TO_CONTACTS.isNull(json))
            return;

        tryAddingContactContent(json);
    }

    private void tryAddingContactContent(JSONObject json) {
        try {
            addContactContent(json);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Two try layers guard this path, one for the add-to-contacts object and one for its values
     * object. Either failure leaves the name and contact lists untouched.
     */
    private void addContactContent(JSONObject json) throws JSONException {
        JSONObject addToContacts = JSONObjectKeys.ADD_TO_CONTACTS.getJSONObject(json);
        trySettingUpAddToContactsContent(addToContacts);
    }

    private void trySettingUpAddToContactsContent(JSONObject addToContacts) {
        try {
            setupAddToContactsContent(addToContacts);
        } catch (JSONException ignore) {
        }
    }

    private void setupAddToContactsContent(JSONObject addToContacts) throws JSONException {
        JSONObject data = JSONObjectKeys.VALUES.getJSONObject(addToContacts);
        // Joins first, middle and last names with single spaces, skipping empty parts: "Ann", "",
        // "Lee" gives "Ann Lee". With all three empty, the organization is used instead. Each
        // contact card overwrites the display name, so the last card processed wins.
        String name = "";
        name = addToString(name, JSONStringKeys.FIRST_NAME.get(data));
        name = addToString(name, JSONStringKeys.MIDDLE_NAME.get(data));
        name = addToString(name, JSONStringKeys.LAST_NAME.get(data));
        displayName = name.length() == 0 ? JSONStringKeys.ORGANIZATION.get(data) : name;

        // Each list is filled through its own try wrapper, so a bad email array does not block
        // phones, websites or addresses.
        setEmail(data);
        setPhone(data);
        setWeb(data);
        setAddress(data);
    }

    private String addToString(String base, String value) {
        // Returns the non-empty side when either is empty, else both joined by a space. For
        // example, ("", "Ann") gives "Ann" and ("Ann", "Lee") gives "Ann Lee".
        return base.length() == 0 ? value : value.length() == 0 ? base : base + " " + value;
    }

    private void setAddress(JSONObject data) {
        try {
            addAddresses(data);
        } catch (JSONException ignore) {
        }
    }

    private void addAddresses(JSONObject data) throws JSONException {
        // No address array means no addresses; a single bad entry is skipped by tryAddingAddress.
        if (JSONArrayKeys.ADDRESS.isNull(data))
            return;
        JSONArray addressArray = JSONArrayKeys.ADDRESS.getJSONArray(data);
        for (int ix = 0; ix < addressArray.length(); ix += 1) {
            tryAddingAddress(addressArray, ix);
        }
    }

    private void tryAddingAddress(JSONArray addressArray, int ix) {
        try {
            addAddress(addressArray, ix);
        } catch (JSONException ignore) {
        }
    }

    private void addAddress(JSONArray addressArray, int ix) throws JSONException {
        JSONObject address = addressArray.getJSONObject(ix);
        // An AddressContactValue that fails with JSONException drops only this address.
        AddressContactValue value = new AddressContactValue(address);
        addresses.add(value);
    }

    private void setEmail(JSONObject data) {
        try {
            addEmailAddresses(data);
        } catch (JSONException ignore) {
        }
    }

    private void addEmailAddresses(JSONObject data) throws JSONException {
        if (JSONArrayKeys.EMAIL.isNull(data))
            return;
        JSONArray emailArray = JSONArrayKeys.EMAIL.getJSONArray(data);
        for (int ix = 0; ix < emailArray.length(); ix += 1)
            tryAddingEmailAddress(emailArray, ix);
    }

    private void tryAddingEmailAddress(JSONArray emailArray, int ix) {
        try {
            addEmailAddress(emailArray, ix);
        } catch (JSONException ignore) {
        }
    }

    private void addEmailAddress(JSONArray emailArray, int ix) throws JSONException {
        JSONObject data = emailArray.getJSONObject(ix);
        // The text is trimmed, and an entry whose text is then empty is skipped. The label is kept
        // as given, even when empty.
        String text = JSONStringKeys.TEXT.get(data).trim();
        String label = JSONStringKeys.LABEL.get(data);
        if (text.length() > 0) {
            EmailContactValue value = new EmailContactValue(text, label);
            email.add(value);
        }
    }

    private void setPhone(JSONObject data) {
        try {
            addPhoneNumbers(data);
        } catch (JSONException ignore) {
        }
    }

    private void addPhoneNumbers(JSONObject data) throws JSONException {
        if (JSONArrayKeys.PHONE.isNull(data))
            return;
        JSONArray phoneArray = JSONArrayKeys.PHONE.getJSONArray(data);
        for (int ix = 0; ix < phoneArray.length(); ix += 1) {
            tryAddingPhoneNumber(phoneArray, ix);
        }
    }

    private void tryAddingPhoneNumber(JSONArray phoneArray, int ix) {
        try {
            addPhoneNumber(phoneArray, ix);
        } catch (JSONException ignore) {
        }
    }

    private void addPhoneNumber(JSONArray phoneArray, int ix) throws JSONException {
        JSONObject data = phoneArray.getJSONObject(ix);
        // Same rule as email: trimmed text, blank entries skipped, label unchanged.
        String text = JSONStringKeys.TEXT.getString(data).trim();
        String label = JSONStringKeys.LABEL.getString(data);
        if (text.length() > 0) {
            PhoneContactValue value = new PhoneContactValue(text, label);
            phone.add(value);
        }
    }

    private void setWeb(JSONObject data) {
        try {
            addWebAddresses(data);
        } catch (JSONException ignore) {
        }
    }

    private void addWebAddresses(JSONObject data) throws JSONException {
        if (JSONArrayKeys.WEB.isNull(data))
            return;
        JSONArray webArray = JSONArrayKeys.WEB.getJSONArray(data);
        for (int ix = 0; ix < webArray.length(); ix += 1) {
            tryAddingWebAddress(webArray, ix);
        }
    }

    private void tryAddingWebAddress(JSONArray webArray, int ix) {
        try {
            addWebAddress(webArray, ix);
        } catch (JSONException ignore) {
        }
    }

    private void addWebAddress(JSONArray webArray, int ix) throws JSONException {
        JSONObject data = webArray.getJSONObject(ix);
        // Websites follow the same trim-and-skip-blank rule as phone numbers.
        String text = JSONStringKeys.TEXT.getString(data).trim();
        String label = JSONStringKeys.LABEL.getString(data);
        if (text.length() > 0) {
            WebContactValue value = new WebContactValue(text, label);
            web.add(value);
        }
    }
}
