/*
 * Fills the calendar row fields from an inflated view tree and tracks a pending rebind with one
 * dirty flag. The constructor looks up each view, tags the root, then calls invalidateAll. A new
 * instance therefore reports pending bindings until executeBindings runs, which only clears the
 * flag because the layout declares no variables.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.synoro.infoapp2.R;

/** Binds layout/activity_calendar_list_item_0; nothing to bind but the views themselves. */
public class ActivityCalendarListItemBindingImpl extends ActivityCalendarListItemBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and
     * executeBindings sets 0. Every access holds the lock on this.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityCalendarListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is cast to LinearLayout, so the layout's top element must be one. A missing id
        // leaves that field null instead of failing.
        super(bindingComponent, root, 0,
                (LinearLayout) root,
                (TextView) root.findViewById(R.id.date),
                (TextView) root.findViewById(R.id.endTime),
                (TextView) root.findViewById(R.id.location),
                (TextView) root.findViewById(R.id.startTime),
                (TextView) root.findViewById(R.id.title));
        // The root's tag is cleared, then setRootTag stores this binding on the root, so later
        // binding lookups for the root return this object.
        root.setTag(null);
        setRootTag(root);
        // Runs once the fields and tag are set. It leaves dirtyFlags at 1, so hasPendingBindings
        // is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: 1 after construction gives true; 0 after executeBindings gives false.
        synchronized (this) { if (dirtyFlags != 0) return true; }
        return false;
    }

    /**
     * The layout has no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    /**
     * With zero local fields nothing is observed, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }
}
