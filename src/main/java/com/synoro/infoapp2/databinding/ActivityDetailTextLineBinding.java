/*
 * Gives the label and text views of one detail line as fields. New lines come from the inflate
 * overloads and existing views from bind. Both pass through the ViewDataBinding lookup, which
 * returns a subclass that fills the three fields.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_detail_text_line.xml. */
public abstract class ActivityDetailTextLineBinding extends ViewDataBinding {
    public final TextView label;
    public final TextView text;
    /**
     * Line container; the subclass passes the root view itself here.
     */
    public final LinearLayout textLine;

    protected ActivityDetailTextLineBinding(Object bindingComponent, View root, int localFieldCount,
            TextView label,
            TextView text,
            LinearLayout textLine) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.text = text;
        this.textLine = textLine;
    }

    /**
     * The binding component is null. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    public static ActivityDetailTextLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_text_line, root, attachToRoot, null);
    }

    public static ActivityDetailTextLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects the root view of an inflated activity_detail_text_line; a binding for any other
     * layout makes the cast fail.
     */
    public static ActivityDetailTextLineBinding bind(View view) {
        return (ActivityDetailTextLineBinding) ViewDataBinding.bind(null, view, R.layout.activity_detail_text_line);
    }
}
