/*
 * Base type for the map include, exposing a FrameLayout holder and a TextView. The calendar detail
 * and detail screens nest it as a child binding. The constructor only stores the two references.
 * inflate builds from the map layout, and bind wraps an existing view.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/map.xml. */
public abstract class MapBinding extends ViewDataBinding {
    public final FrameLayout mapHolder;
    public final TextView mapNotAvailable;

    protected MapBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout mapHolder,
            TextView mapNotAvailable) {
        super(bindingComponent, root, localFieldCount);
        this.mapHolder = mapHolder;
        this.mapNotAvailable = mapNotAvailable;
    }

    public static MapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.map, root, attachToRoot, null);
    }

    public static MapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapBinding bind(View view) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (MapBinding) ViewDataBinding.bind(null, view, R.layout.map);
    }
}
