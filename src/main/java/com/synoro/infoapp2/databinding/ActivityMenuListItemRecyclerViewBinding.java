/*
 * Gives the views of one menu list item as fields: a framed image, an icon, a title and a
 * subtitle. New items come from the inflate overloads and existing views from bind. The
 * ViewDataBinding lookup returns the subclass that fills them.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_menu_list_item_recycler_view.xml. */
public abstract class ActivityMenuListItemRecyclerViewBinding extends ViewDataBinding {
    /**
     * Frame around the larger image, separate from the icon.
     */
    public final FrameLayout containerImage;
    public final ImageView imageView;
    public final ImageView imageViewIcon;
    /**
     * Item container; the subclass passes the root view here, not a child found by id.
     */
    public final LinearLayout menuListItem;
    public final TextView textViewSubtitle;
    public final TextView textViewTitle;

    /**
     * imageView and imageViewIcon share a type, as do the two text views, so swapped arguments
     * compile but put content in the wrong view.
     */
    protected ActivityMenuListItemRecyclerViewBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout containerImage,
            ImageView imageView,
            ImageView imageViewIcon,
            LinearLayout menuListItem,
            TextView textViewSubtitle,
            TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.containerImage = containerImage;
        this.imageView = imageView;
        this.imageViewIcon = imageViewIcon;
        this.menuListItem = menuListItem;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    public static ActivityMenuListItemRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_menu_list_item_recycler_view, root, attachToRoot, null);
    }

    public static ActivityMenuListItemRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an inflated activity_menu_list_item_recycler_view.
     */
    public static ActivityMenuListItemRecyclerViewBinding bind(View view) {
        return (ActivityMenuListItemRecyclerViewBinding) ViewDataBinding.bind(null, view, R.layout.activity_menu_list_item_recycler_view);
    }
}
