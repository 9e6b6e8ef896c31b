/*
 * Base type for the e-mail button layout. The root LinearLayout is exposed as emailButton and the
 * nested detail-button text include as detailButtonTextLayout, giving callers both the container
 * and the label views inside it. The constructor links the include to this binding. inflate
 * creates a tree from email_button, and bind wraps an existing one.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/email_button.xml. */
public abstract class EmailButtonBinding extends ViewDataBinding {
    public final DetailButtonTextBinding detailButtonTextLayout;
    public final LinearLayout emailButton;

    protected EmailButtonBinding(Object bindingComponent, View root, int localFieldCount,
            DetailButtonTextBinding detailButtonTextLayout,
            LinearLayout emailButton) {
        super(bindingComponent, root, localFieldCount);
        this.detailButtonTextLayout = detailButtonTextLayout;
        this.emailButton = emailButton;
        // Registers the include as contained, so its rebind requests are handled by this parent.
        setContainedBinding(this.detailButtonTextLayout);
    }

    public static EmailButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.email_button, root, attachToRoot, null);
    }

    public static EmailButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailButtonBinding bind(View view) {
        return (EmailButtonBinding) ViewDataBinding.bind(null, view, R.layout.email_button);
    }
}
