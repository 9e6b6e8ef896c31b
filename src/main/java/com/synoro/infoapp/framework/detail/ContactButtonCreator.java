/*
 * Builds one tappable button per phone, email and web entry of a detail section, adds them to a
 * container, and hides the container when no button was made. Each button shows its entry's text
 * and label. Its click listener keeps only the entry's text and later starts a dial, send-mail or
 * view intent from the view's context. The three create methods share the _hasButton flag, and
 * create reads it only after all three loops have run, so the container's visibility reflects
 * every kind of entry.
 */
package com.synoro.infoapp.framework.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synoro.infoapp2.R;
import com.synoro.infoapp2.databinding.EmailButtonBinding;
import com.synoro.infoapp2.databinding.PhoneButtonBinding;
import com.synoro.infoapp2.databinding.WebButtonBinding;

class ContactButtonCreator {
    private final ViewGroup _container;
    private final LayoutInflater _inflater;
    private final DetailSection _section;

    /**
     * Set by any create method once it adds a button; create reads it after all loops to choose
     * the container's visibility.
     */
    private boolean _hasButton = false;

    ContactButtonCreator(final DetailSection _section, final ViewGroup _container, final LayoutInflater _inflater) {
        this._container = _container;
        this._inflater = _inflater;
        this._section = _section;
    }

    void create() {
        // Buttons are added in this order: all phones, then all emails, then all web entries.
        for (PhoneContactValue contact : _section.getPhone()) {
            createPhoneButton(contact);
        }
        for (EmailContactValue contact : _section.getEmail()) {
            createEmailButton(contact);
        }
        for (WebContactValue contact : _section.getWeb()) {
            createWebButton(contact);
        }

        // With no entries of any kind the container is GONE, so an empty button area takes no
        // space.
        if (_hasButton) {
            _container.setVisibility(View.VISIBLE);
        } else {
            _container.setVisibility(View.GONE);
        }
    }

    private void createEmailButton(EmailContactValue value) {
        // Inflated without attaching, so the addView below is the only attach; attaching here as
        // well would make addView throw, since the view would already have a parent.
        EmailButtonBinding buttonBinding = EmailButtonBinding.inflate(_inflater, _container, false);
        View button = buttonBinding.emailButton;

        buttonBinding.detailButtonTextLayout.text.setText(value.text);
        buttonBinding.detailButtonTextLayout.type.setText(value.label);
        // The listener copies only the entry's text, so later changes to the binding do not affect
        // what a tap opens.
        button.setOnClickListener(new EmailButtonOnClickListener(value));
        button.setClickable(true);
        button.setFocusable(true);
        _container.addView(button);
        _hasButton = true;
    }

    private void createPhoneButton(PhoneContactValue value) {
        PhoneButtonBinding buttonBinding = PhoneButtonBinding.inflate(_inflater, _container, false);
        View button = buttonBinding.phoneButton;

        buttonBinding.detailButtonTextLayout.text.setText(value.text);
        buttonBinding.detailButtonTextLayout.type.setText(value.label);
        button.setOnClickListener(new PhoneButtonOnClickListener(value));
        button.setClickable(true);
        button.setFocusable(true);
        _container.addView(button);
        _hasButton = true;
    }

    private void createWebButton(WebContactValue value) {
        WebButtonBinding buttonBinding = WebButtonBinding.inflate(_inflater, _container, false);
        View button = buttonBinding.webButton;

        buttonBinding.detailButtonTextLayout.text.setText(value.text);
        buttonBinding.detailButtonTextLayout.type.setText(value.label);
        button.setOnClickListener(new WebButtonOnClickListener(value));
        button.setClickable(true);
        button.setFocusable(true);
        _container.addView(button);
        _hasButton = true;
    }


    /**
     * Opens a chooser of mail apps with the address prefilled as recipient; EXTRA_EMAIL takes an
     * array, hence the one-element array.
     */
    private static class EmailButtonOnClickListener implements View.OnClickListener {
        private final String email;

        private EmailButtonOnClickListener(EmailContactValue value) {
            email = value.text;
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // A view without a context ends the tap with no action; the other two listeners do the
            // same.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            intent.setType("message/rfc822");
            // The chooser is started instead of the send intent itself, so the user picks the app
            // under a title taken from a string resource.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_provider)));
        }
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL only shows the number and does not
     * place the call.
     */
    private static class PhoneButtonOnClickListener implements View.OnClickListener {
        private final String phone;

        private PhoneButtonOnClickListener(PhoneContactValue value) {
            phone = value.text;
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            if (context == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is appended as stored after the tel: scheme, with no formatting applied
            // here.
            intent.setData(Uri.parse("tel:" + phone));
            // A device without a dialer, such as a tablet, has no app for it; then the tap opens
            // nothing.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
        }
    }

    /**
     * Opens the entry's text as a URI in whatever app handles ACTION_VIEW for it.
     */
    private static class WebButtonOnClickListener implements View.OnClickListener {
        private final String url;

        private WebButtonOnClickListener(WebContactValue value) {
            url = value.text;
        }

        public void onClick(View v) {
            Context context = v.getContext();

            if (context == null) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The text is parsed as given, so a value without a scheme such as http may not
            // resolve to any app; then the tap opens nothing.
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
        }
    }
}
