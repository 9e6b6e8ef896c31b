/*
 * Grid binding: the constructor looks up all five views by id, casting each to the type its field
 * declares, then tags the root and schedules a first pass. Nothing is bound from data, so
 * rebinding only resets the dirty flag.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.synoro.infoapp2.R;

/** Binds layout/grid_view_0; nothing to bind but the views themselves. */
public class GridViewBindingImpl extends GridViewBinding {
    /**
     * Nonzero marks a pending rebind; the constructor's invalidateAll replaces this starting value
     * with 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public GridViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (LinearLayout) root.findViewById(R.id.animatedView),
                (RecyclerView) root.findViewById(R.id.contentRecyclerView),
                (View) root.findViewById(R.id.divider),
                (RecyclerView) root.findViewById(R.id.gridSocialMediaView),
                (ViewPager) root.findViewById(R.id.viewPager));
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

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }
}
