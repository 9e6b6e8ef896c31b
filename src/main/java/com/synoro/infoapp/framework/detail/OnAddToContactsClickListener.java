/*
 * Builds a contacts insert intent from a DetailSection and launches it. The name and up to three
 * phones and three emails go in as intent extras. Websites and postal addresses go as
 * ContentValues rows in the DATA list extra. The activity is started only when some app resolves
 * the intent.
 */
package com.synoro.infoapp.framework.detail;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Locale;

class OnAddToContactsClickListener {
    void onClick(DetailSection section, Context context) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        // A fixed locale keeps the lowercased type labels the same whatever the device language;
        // Turkish, for one, lowercases "I" differently.
        Locale locale = Locale.ENGLISH;

        // The name extra is left out when the display name is empty.
        if (section.getDisplayName().length() > 0)
            intent.putExtra(ContactsContract.Intents.Insert.NAME, section.getDisplayName());

        addPhone(section, intent, locale);
        addEmail(section, intent, locale);

        ArrayList<ContentValues> extraData = new ArrayList<>();
        addWeb(section, extraData);
        addAddresses(section, extraData);

        // The DATA list is attached even when it has no rows.
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, extraData);

        // Without a resolving activity nothing happens, which avoids the exception startActivity
        // would throw.
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
    }

    private void addAddresses(DetailSection section, ArrayList<ContentValues> extraData) {
        for (AddressContactValue value : section.getAddresses()) {
            ContentValues address = new ContentValues();
            address.put(ContactsContract.CommonDataKinds.StructuredPostal.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
            address.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, value.street);
            address.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, value.city);
            address.put(ContactsContract.CommonDataKinds.StructuredPostal.REGION, value.region);
            address.put(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, value.postcode);
            // A non-empty label marks the address as custom with that label; otherwise no type is
            // set.
            if (value.label.length() > 0) {
                address.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM);
                address.put(ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
                        value.label);
            }
            extraData.add(address);
        }
    }

    private void addEmail(DetailSection section, Intent intent, Locale locale) {
        int n = 0;
        for (EmailContactValue value : section.getEmail()) {
            // Only the first three emails are used; a fourth and any later ones are ignored.
            switch (n++) {
                case 0:
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, value.text);
                    // The type extra is the label lowercased, so "Work" is passed as "work".
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, value.label.toLowerCase(locale));
                    break;
                case 1:
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, value.text);
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE, value.label.toLowerCase(locale));
                    break;
                case 2:
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL, value.text);
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE, value.label.toLowerCase(locale));
                    break;
                default:
                    break;
            }
        }
    }

    private void addPhone(DetailSection section, Intent intent, Locale locale) {
        int n = 0;
        for (PhoneContactValue value : section.getPhone()) {
            // As with email, the first three phones fill the primary, secondary and tertiary
            // slots, and any more are dropped.
            switch (n++) {
                case 0:
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, value.text);
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, value.label.toLowerCase(locale));
                    break;
                case 1:
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, value.text);
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, value.label.toLowerCase(locale));
                    break;
                case 2:
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, value.text);
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, value.label.toLowerCase(locale));
                    break;
                default:
                    break;
            }
        }
    }

    private void addWeb(DetailSection section, ArrayList<ContentValues> extraData) {
        for (WebContactValue value : section.getWeb()) {
            ContentValues website = new ContentValues();
            website.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            website.put(ContactsContract.CommonDataKinds.Website.DATA1, value.text);
            // Websites use the same custom-label rule as addresses.
            if (value.label.length() > 0) {
                website.put(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM);
                website.put(ContactsContract.CommonDataKinds.Website.LABEL, value.label);
            }
            extraData.add(website);
        }
    }
}
