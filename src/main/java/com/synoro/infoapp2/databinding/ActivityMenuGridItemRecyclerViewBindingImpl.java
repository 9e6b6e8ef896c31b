/*
 * Fills the grid item fields from an inflated tree and keeps one dirty flag. The flag is 1 after
 * construction, so the item reports pending work until executeBindings sets it to 0.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.synoro.infoapp2.R;

/** Binds layout/activity_menu_grid_item_recycler_view_0; nothing to bind but the views themselves. */
public class ActivityMenuGridItemRecyclerViewBindingImpl extends ActivityMenuGridItemRecyclerViewBinding {
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMenuGridItemRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Argument order is icon, root, label. The root must be a LinearLayout or the cast throws.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.imageViewIcon),
                (LinearLayout) root,
                (TextView) root.findViewById(R.id.textView));
        root.setTag(null);
        // Stores this binding on the root so lookups for the root find it.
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
        // Any nonzero value counts as pending, including the all-ones starting value.
        synchronized (this) { if (dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    /**
     * No observed fields, so it always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }
}
