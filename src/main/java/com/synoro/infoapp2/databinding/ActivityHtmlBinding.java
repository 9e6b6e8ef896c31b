/*
 * Gives the HTML screen's title, subtitle and web view as fields. It also holds the included app
 * bar as its own nested binding. The inflate and bind methods resolve through the ViewDataBinding
 * lookup, which returns a subclass that fills these fields and the nested binding.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_html.xml. */
public abstract class ActivityHtmlBinding extends ViewDataBinding {
    /**
     * Binding of the included app bar rather than a plain view; its toolbar is reached through
     * this field.
     */
    public final AppBarLayoutBinding appBarLayout;
    public final TextView subtitle;
    public final TextView title;
    public final WebView webView;

    protected ActivityHtmlBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayoutBinding appBarLayout,
            TextView subtitle,
            TextView title,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.subtitle = subtitle;
        this.title = title;
        this.webView = webView;
        // Links the included binding to this one as its container. It runs after the field is
        // assigned, so it receives the same object subclasses later use.
        setContainedBinding(this.appBarLayout);
    }

    public static ActivityHtmlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_html, root, attachToRoot, null);
    }

    public static ActivityHtmlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHtmlBinding bind(View view) {
        return (ActivityHtmlBinding) ViewDataBinding.bind(null, view, R.layout.activity_html);
    }
}
