/*
 * Fills the HTML screen fields and keeps the included app bar binding in step with this one.
 * Invalidating, querying pending work and executing bindings each act on this binding first and
 * then on the app bar. A pending rebind anywhere in the pair is therefore seen from here.
 */
package com.synoro.infoapp2.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.synoro.infoapp2.R;

/** Binds layout/activity_html_0; nothing to bind but the views themselves. */
public class ActivityHtmlBindingImpl extends ActivityHtmlBinding {
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityHtmlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The included app bar view is bound with the same binding component. Its binding becomes
        // the appBarLayout field before the constructor body runs.
        super(bindingComponent, root, 0,
                DataBindingUtil.<AppBarLayoutBinding>bind(root.findViewById(R.id.appBarLayout), bindingComponent),
                (TextView) root.findViewById(R.id.subtitle),
                (TextView) root.findViewById(R.id.title),
                (WebView) root.findViewById(R.id.webView));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1L; }
        // The app bar is invalidated too, so one call marks both bindings for a rebind.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0) return true; }
        // Checked outside the lock. If this binding is clean but the app bar still has work, the
        // result is still true.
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
        // Clears its own flag first, then runs any pending app bar bindings.
        executeBindingsOn(appBarLayout);
    }
}
