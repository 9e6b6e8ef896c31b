/*
 * Divider decoration for vertically scrolling lists that draws the app's horizontal divider
 * drawable between rows.
 */
package com.synoro.infoapp.framework.menuview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.synoro.infoapp2.R;

/**
 * Adds horizontal separator in between items of RecyclerView
 */
public class HorizontalSeparatorDecoration extends DividerItemDecoration
{
    public HorizontalSeparatorDecoration(Context context){
        // VERTICAL orientation means items stack top to bottom, so each divider is a horizontal
        // line.
        super(context, DividerItemDecoration.VERTICAL);

        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.horizontal_divider);
        // If the drawable cannot be loaded, the parent class keeps its default divider.
        if(drawable != null) this.setDrawable(drawable);
    }
}
