/*
 * Attaches to the loading layout's root and tracks a single dirty flag. There are no views,
 * variables or observed fields, so executing bindings only clears the flag.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binds layout/activity_loading_0; nothing to bind but the views themselves. */
public class ActivityLoadingBindingImpl extends ActivityLoadingBinding {
    /**
     * All ones until invalidateAll sets 1; executeBindings sets 0 under the same lock.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The field count of 0 means nothing is observed.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0) return true; }
        return false;
    }

    /**
     * No variables, so false for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }
}
