/*
 * List binding: the constructor binds the app bar include, finds the RecyclerView by id and marks
 * everything dirty. There are no variables, so a rebind clears the local flag and then runs the
 * app bar's pending bindings. hasPendingBindings is true while either this object or the app bar
 * is dirty.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.synoro.infoapp2.R;

/** Binds layout/list_view_0; nothing to bind but the views themselves. */
public class ListViewBindingImpl extends ListViewBinding {
    private long dirtyFlags = 0xffffffffffffffffL;

    public ListViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                DataBindingUtil.<AppBarLayoutBinding>bind(root.findViewById(R.id.appBarLayout), bindingComponent),
                (RecyclerView) root.findViewById(R.id.contentRecyclerView));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, and the include is invalidated before requestRebind, so
        // the next pass has work to do at both levels.
        synchronized (this) { dirtyFlags = 1L; }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0) return true; }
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
        executeBindingsOn(appBarLayout);
    }
}
