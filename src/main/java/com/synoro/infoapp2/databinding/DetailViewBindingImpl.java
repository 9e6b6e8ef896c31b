/*
 * Binding for the detail layout. The constructor resolves the two tables, three linear containers,
 * the image, the image container and two text views by id, and binds the app bar and map includes,
 * in the order the superclass constructor takes them. There are no variables, so each rebind pass
 * resets the flag and forwards to both includes. hasPendingBindings reports true if this object or
 * either include is dirty.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.synoro.infoapp2.R;

/** Binds layout/detail_view_0; nothing to bind but the views themselves. */
public class DetailViewBindingImpl extends DetailViewBinding {
    /**
     * Nonzero means pending; invalidateAll sets 1 and executeBindings resets it to 0 under this
     * object's lock.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public DetailViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (TableLayout) root.findViewById(R.id.addressesTable),
                DataBindingUtil.<AppBarLayoutBinding>bind(root.findViewById(R.id.appBarLayout), bindingComponent),
                (LinearLayout) root.findViewById(R.id.detailButtons),
                (ImageView) root.findViewById(R.id.detailImage),
                (FrameLayout) root.findViewById(R.id.detailImageContainer),
                (TextView) root.findViewById(R.id.detailSubtitle),
                (LinearLayout) root.findViewById(R.id.detailTexts),
                (TextView) root.findViewById(R.id.detailTitle),
                (LinearLayout) root.findViewById(R.id.hoursOfOperation),
                (TableLayout) root.findViewById(R.id.hoursTable),
                DataBindingUtil.<MapBinding>bind(root.findViewById(R.id.mapLayout), bindingComponent));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set before the includes are invalidated and before requestRebind, so the
        // scheduled pass finds this binding dirty.
        synchronized (this) { dirtyFlags = 1L; }
        appBarLayout.invalidateAll();
        mapLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag check holds the lock; the includes are queried after it is released.
        synchronized (this) { if (dirtyFlags != 0) return true; }
        if (appBarLayout.hasPendingBindings()) return true;
        if (mapLayout.hasPendingBindings()) return true;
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
        executeBindingsOn(mapLayout);
    }
}
