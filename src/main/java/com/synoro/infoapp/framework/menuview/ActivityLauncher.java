/*
 * Click handler that opens a fixed activity class for one section, passing the section id and,
 * when non-empty, the parent icon URL as intent extras.
 */
package com.synoro.infoapp.framework.menuview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synoro.infoapp.framework.Section;

class ActivityLauncher implements View.OnClickListener
{
    private final Class<? extends Activity> _activity;
    private final int _sectionId;
    private final String _parentIcon;

    ActivityLauncher(Class<? extends Activity> activity, int sectionId, String parentIcon)
    {
        _activity = activity;
        _sectionId = sectionId;
        _parentIcon = parentIcon;
    }

    @Override
    public void onClick(View view)
    {
        final Context context = view.getContext();
        // A view with no context cannot start an activity, so the click is dropped.
        if(context == null) return;

        final Bundle bundle = new Bundle();
        bundle.putInt(Section.SECTION_ID, _sectionId);
        // An empty icon string leaves the key out of the bundle rather than storing an empty
        // value.
        if(_parentIcon.length() > 0){
            bundle.putString(Section.PARENT_ICON, _parentIcon);
        }
        final Intent intent = new Intent(context, _activity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
