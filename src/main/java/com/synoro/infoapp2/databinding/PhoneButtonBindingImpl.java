/*
 * Phone button binding: the inflated root itself becomes the phoneButton field, and the child with
 * id detailButtonTextLayout is bound as a nested text binding. A rebind pass clears the local flag
 * and then executes the include's pending bindings. hasPendingBindings checks this object first,
 * then the include.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.synoro.infoapp2.R;

/** Binds layout/phone_button_0; nothing to bind but the views themselves. */
public class PhoneButtonBindingImpl extends PhoneButtonBinding {
    private long dirtyFlags = 0xffffffffffffffffL;

    public PhoneButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                DataBindingUtil.<DetailButtonTextBinding>bind(root.findViewById(R.id.detailButtonTextLayout), bindingComponent),
                (LinearLayout) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1L; }
        detailButtonTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0) return true; }
        if (detailButtonTextLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // The flag is reset before the include runs, so an invalidateAll made during the pass is
        // not lost.
        synchronized (this) { dirtyFlags = 0; }
        executeBindingsOn(detailButtonTextLayout);
    }
}
