/*
 * Base type for the list screen. It exposes the content RecyclerView and the app bar include as a
 * nested binding, and links that include to this binding in the constructor. inflate creates a
 * tree from list_view, with or without a parent, and bind wraps an existing view.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/list_view.xml. */
public abstract class ListViewBinding extends ViewDataBinding {
    public final AppBarLayoutBinding appBarLayout;
    public final RecyclerView contentRecyclerView;

    protected ListViewBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayoutBinding appBarLayout,
            RecyclerView contentRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentRecyclerView = contentRecyclerView;
        // Without this link, the app bar binding would schedule its own rebinds instead of going
        // through this parent.
        setContainedBinding(this.appBarLayout);
    }

    public static ListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_view, root, attachToRoot, null);
    }

    public static ListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListViewBinding bind(View view) {
        return (ListViewBinding) ViewDataBinding.bind(null, view, R.layout.list_view);
    }
}
