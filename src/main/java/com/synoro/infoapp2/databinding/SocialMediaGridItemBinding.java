/*
 * Base type for one social-media grid cell, exposing the icon ImageView and the cell's root
 * FrameLayout as menuGridItem. The constructor only stores the two references. inflate with a
 * parent inflates against that parent but attaches only when attachToRoot is true, and bind wraps
 * a view that already exists.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/social_media_grid_item.xml. */
public abstract class SocialMediaGridItemBinding extends ViewDataBinding {
    public final ImageView imageViewIcon;
    public final FrameLayout menuGridItem;

    protected SocialMediaGridItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageViewIcon,
            FrameLayout menuGridItem) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewIcon = imageViewIcon;
        this.menuGridItem = menuGridItem;
    }

    public static SocialMediaGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With root non-null and attachToRoot false, the parent supplies layout params but the
        // view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.social_media_grid_item, root, attachToRoot, null);
    }

    public static SocialMediaGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SocialMediaGridItemBinding bind(View view) {
        return (SocialMediaGridItemBinding) ViewDataBinding.bind(null, view, R.layout.social_media_grid_item);
    }
}
