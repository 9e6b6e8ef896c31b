/*
 * Typed binding for the text layout, whose root is itself the TextView held in text. The inflate
 * and bind factories pass the layout id to the data-binding library and return the binding it
 * builds. The one-argument inflate leaves the view without a parent.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/text.xml. */
public abstract class TextBinding extends ViewDataBinding {
    public final TextView text;

    protected TextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text, root, attachToRoot, null);
    }

    public static TextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextBinding bind(View view) {
        return (TextBinding) ViewDataBinding.bind(null, view, R.layout.text);
    }
}
