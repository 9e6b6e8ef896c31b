/*
 * Shows a text view with the given text, or hides it with GONE when the text is null or empty, so
 * it takes no space.
 */
package com.synoro.infoapp.framework.design;

import android.view.View;
import android.widget.TextView;

public class TextViewDesign {
    public void setupView(final TextView view, final String text) {
        if (text == null || text.length() <= 0) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
