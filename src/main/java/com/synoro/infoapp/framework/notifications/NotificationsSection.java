/*
 * Turns a section's JSON content into a list of notifications. The constructor and updateContent
 * both run the same parse over the content array. A missing or unreadable array leaves the list
 * empty. An entry that fails to parse is skipped while the rest are still added. updateContent
 * empties the list before refilling it, so old entries never mix with new ones.
 */
package com.synoro.infoapp.framework.notifications;

import com.synoro.infoapp.framework.InvalidSectionException;
import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.jsonkeys.JSONArrayKeys;
import com.synoro.infoapp.framework.jsonkeys.JSONDateRetrievalException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsSection extends Section {

    /**
     * Filled only through populateFromJSON and returned directly by getNotifications, so holders
     * of the list see later updates.
     */
    private final ArrayList<Notification> notifications = new ArrayList<>();

    NotificationsSection(int sectionId, JSONObject content) throws InvalidSectionException {
        super(sectionId, content);
        populateFromJSON(content);
    }

    List<Notification> getNotifications() {
        return notifications;
    }

    /**
     * A JSONException here means the content array itself could not be read; the section then
     * simply has no notifications.
     */
    private void populateFromJSON(JSONObject json) {

        try {
            addNotifications(json);
        } catch (JSONException ignored) { }
    }

    private void addNotifications(JSONObject json) throws JSONException {

        final JSONArray jsonArray = JSONArrayKeys.CONTENT.getJSONArray(json);
        for (int i = 0; i < jsonArray.length(); i++) {
            tryAddingNotification(jsonArray, i);
        }
    }

    /**
     * Catching per index keeps one bad entry from aborting the loop; for example, with three
     * entries where the second has no valid date, entries one and three are kept.
     */
    private void tryAddingNotification(JSONArray jsonArray, int index) {

        try {
            addNotification(jsonArray, index);
        } catch (JSONException | JSONDateRetrievalException e) {
            // Bad notification, no need to handle, it won't be added.
        }
    }

    private void addNotification(JSONArray jsonArray, int index) throws JSONException, JSONDateRetrievalException {

        final JSONObject json = jsonArray.getJSONObject(index);
        Notification notification = new Notification(json);
        notifications.add(notification);
    }

    @Override
    public void updateContent(JSONObject json) throws InvalidSectionException {
        super.updateContent(json);

        // The clear comes after super.updateContent, so if the base class throws
        // InvalidSectionException the existing list stays untouched.
        notifications.clear();
        populateFromJSON(json);
    }
}
