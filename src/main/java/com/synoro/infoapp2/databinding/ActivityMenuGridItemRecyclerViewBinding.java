/*
 * Gives the icon, container and label of one menu grid item as fields. The inflate overloads
 * create a new item and bind attaches to an existing one, both returning the subclass chosen by
 * the ViewDataBinding lookup.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_menu_grid_item_recycler_view.xml. */
public abstract class ActivityMenuGridItemRecyclerViewBinding extends ViewDataBinding {
    /**
     * Icon image, looked up by id in the subclass. It is null if the id is absent.
     */
    public final ImageView imageViewIcon;
    /**
     * Item container; the subclass passes the root view here.
     */
    public final LinearLayout menuGridItem;
    public final TextView textView;

    protected ActivityMenuGridItemRecyclerViewBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageViewIcon,
            LinearLayout menuGridItem,
            TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewIcon = imageViewIcon;
        this.menuGridItem = menuGridItem;
        this.textView = textView;
    }

    /**
     * The binding component is null. When attachToRoot is true the item is added to root at once.
     */
    public static ActivityMenuGridItemRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_menu_grid_item_recycler_view, root, attachToRoot, null);
    }

    public static ActivityMenuGridItemRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects the root of an inflated activity_menu_grid_item_recycler_view; any other layout's
     * binding makes the cast fail.
     */
    public static ActivityMenuGridItemRecyclerViewBinding bind(View view) {
        return (ActivityMenuGridItemRecyclerViewBinding) ViewDataBinding.bind(null, view, R.layout.activity_menu_grid_item_recycler_view);
    }
}
