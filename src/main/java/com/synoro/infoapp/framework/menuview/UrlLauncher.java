/*
 * Click listener that opens its fixed URL in a Custom Tab from the clicked view's context, with
 * the toolbar tinted from the app's unselected color. Without a context the click does nothing.
 */
package com.synoro.infoapp.framework.menuview;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.synoro.infoapp2.R;

class UrlLauncher implements View.OnClickListener
{
    private final String _url;

    UrlLauncher(String url)
    {
        _url = url;
    }

    @Override
    public void onClick(View view)
    {
        final Context context = view.getContext();

        if(context == null)
            return;

        // The stored string is parsed only on click, so each click parses it again.
        final Uri uri = Uri.parse(_url);

        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.unselected_color));
        final CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, uri);
    }
}
