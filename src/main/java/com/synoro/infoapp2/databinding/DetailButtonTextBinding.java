/*
 * Base type for the detail-button text layout, exposing its text and type views as final fields
 * that the constructor stores once. The static inflate overloads build a new view tree and binding
 * from detail_button_text, and bind attaches to an existing view and casts the result.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/detail_button_text.xml. */
public abstract class DetailButtonTextBinding extends ViewDataBinding {
    public final TextView text;
    public final TextView type;

    protected DetailButtonTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView text,
            TextView type) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
        this.type = type;
    }

    public static DetailButtonTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.detail_button_text, root, attachToRoot, null);
    }

    public static DetailButtonTextBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the view is neither attached to a parent nor given layout
        // params from one.
        return inflate(inflater, null, false);
    }

    public static DetailButtonTextBinding bind(View view) {
        return (DetailButtonTextBinding) ViewDataBinding.bind(null, view, R.layout.detail_button_text);
    }
}
