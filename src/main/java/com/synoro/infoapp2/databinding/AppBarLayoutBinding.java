/*
 * Gives the toolbar of the shared app bar layout as a field. Other bindings hold an instance of
 * this as their included app bar.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/app_bar_layout.xml. */
public abstract class AppBarLayoutBinding extends ViewDataBinding {
    /**
     * Looked up by id in the subclass, so it is null if the layout lacks that id.
     */
    public final Toolbar toolbar;

    protected AppBarLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public static AppBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding component is null. When attachToRoot is false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_layout, root, attachToRoot, null);
    }

    public static AppBarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an inflated app_bar_layout. Screens that include it bind it
     * through DataBindingUtil instead.
     */
    public static AppBarLayoutBinding bind(View view) {
        return (AppBarLayoutBinding) ViewDataBinding.bind(null, view, R.layout.app_bar_layout);
    }
}
