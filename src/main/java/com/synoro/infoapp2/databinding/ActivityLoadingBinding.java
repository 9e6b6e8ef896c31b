/*
 * Binding for the loading layout, which gives no view fields. It carries only the inflate and bind
 * entry points, which return the subclass the ViewDataBinding lookup selects.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_loading.xml. */
public abstract class ActivityLoadingBinding extends ViewDataBinding {

    /**
     * No view arguments follow the field count, because the layout gives no views as fields.
     */
    protected ActivityLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, null);
    }

    public static ActivityLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an inflated activity_loading or the cast fails.
     */
    public static ActivityLoadingBinding bind(View view) {
        return (ActivityLoadingBinding) ViewDataBinding.bind(null, view, R.layout.activity_loading);
    }
}
