/*
 * Base type for the phone button layout, built the same way as the e-mail button: the root
 * LinearLayout is the phoneButton field and the detail-button text include is a nested binding.
 * The constructor stores both and links the include. inflate builds from phone_button, and bind
 * wraps an existing view.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/phone_button.xml. */
public abstract class PhoneButtonBinding extends ViewDataBinding {
    public final DetailButtonTextBinding detailButtonTextLayout;
    public final LinearLayout phoneButton;

    protected PhoneButtonBinding(Object bindingComponent, View root, int localFieldCount,
            DetailButtonTextBinding detailButtonTextLayout,
            LinearLayout phoneButton) {
        super(bindingComponent, root, localFieldCount);
        this.detailButtonTextLayout = detailButtonTextLayout;
        this.phoneButton = phoneButton;
        // Once linked, the include sends its rebind requests to this binding, which runs them from
        // its own pass.
        setContainedBinding(this.detailButtonTextLayout);
    }

    public static PhoneButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.phone_button, root, attachToRoot, null);
    }

    public static PhoneButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneButtonBinding bind(View view) {
        return (PhoneButtonBinding) ViewDataBinding.bind(null, view, R.layout.phone_button);
    }
}
