/*
 * Fills the detail line fields from an inflated tree. Its dirty flag goes from 1 at construction
 * to 0 after executeBindings, and there are no variables or observed fields to react to.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.synoro.infoapp2.R;

/** Binds layout/activity_detail_text_line_0; nothing to bind but the views themselves. */
public class ActivityDetailTextLineBindingImpl extends ActivityDetailTextLineBinding {
    /**
     * All bits are set before the constructor runs invalidateAll, which sets 1. Access is guarded
     * by the lock on this.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityDetailTextLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Argument order must match label, text, textLine. The root must be a LinearLayout or the
        // cast throws.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.label),
                (TextView) root.findViewById(R.id.text),
                (LinearLayout) root);
        // Clearing the tag and then setting the root tag ties this binding to the root for later
        // lookups.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag rather than OR-ing bits, because 1 is the only flag in use.
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0) return true; }
        return false;
    }

    /**
     * The layout has no variables, so false for every id.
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
