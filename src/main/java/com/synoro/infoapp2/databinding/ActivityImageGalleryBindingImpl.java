/*
 * Fills the gallery fields for the default layout and drives the included app bar binding with
 * this one. Invalidation, pending checks and execution each reach the app bar after handling this
 * binding's own flag.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.synoro.infoapp2.R;

/** Binds layout/activity_image_gallery_0; nothing to bind but the views themselves. */
public class ActivityImageGalleryBindingImpl extends ActivityImageGalleryBinding {
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityImageGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The app bar is bound from its included view with the same component. The pager is looked
        // up by id.
        super(bindingComponent, root, 0,
                DataBindingUtil.<AppBarLayoutBinding>bind(root.findViewById(R.id.appBarLayout), bindingComponent),
                (ViewPager) root.findViewById(R.id.pager));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1L; }
        // Also invalidates the app bar, so both rebind together.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0) return true; }
        // Returns true when only the app bar still has work, even if this flag is 0.
        if (appBarLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
        // Flag cleared, then the app bar's pending bindings run.
        executeBindingsOn(appBarLayout);
    }
}
