/*
 * Typed binding for the web_button layout: a root LinearLayout plus the binding of an included
 * detail-button text layout. Both are stored once by the constructor. The static factories pass
 * the layout id to the data-binding library and return the binding it builds; the one-argument
 * inflate does not attach the view.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/web_button.xml. */
public abstract class WebButtonBinding extends ViewDataBinding {
    public final DetailButtonTextBinding detailButtonTextLayout;
    public final LinearLayout webButton;

    protected WebButtonBinding(Object bindingComponent, View root, int localFieldCount,
            DetailButtonTextBinding detailButtonTextLayout,
            LinearLayout webButton) {
        super(bindingComponent, root, localFieldCount);
        this.detailButtonTextLayout = detailButtonTextLayout;
        this.webButton = webButton;
        // Registers the included binding as a child, so a lifecycle owner set on this binding
        // reaches it too; this needs the field already assigned.
        setContainedBinding(this.detailButtonTextLayout);
    }

    public static WebButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.web_button, root, attachToRoot, null);
    }

    public static WebButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebButtonBinding bind(View view) {
        return (WebButtonBinding) ViewDataBinding.bind(null, view, R.layout.web_button);
    }
}
