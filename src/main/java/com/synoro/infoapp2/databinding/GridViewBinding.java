/*
 * Base type for the grid screen, exposing an animated container, a content RecyclerView, a divider
 * view, a social-media RecyclerView and a ViewPager. It has no includes, so the constructor only
 * stores the five references. inflate builds a tree from grid_view, and bind wraps an existing
 * view. This class sets no adapters, pages or visibility; that is left to whoever holds the
 * binding.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/grid_view.xml. */
public abstract class GridViewBinding extends ViewDataBinding {
    public final LinearLayout animatedView;
    public final RecyclerView contentRecyclerView;
    /**
     * Typed only as View, so any widget type at that id is accepted.
     */
    public final View divider;
    public final RecyclerView gridSocialMediaView;
    public final ViewPager viewPager;

    protected GridViewBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout animatedView,
            RecyclerView contentRecyclerView,
            View divider,
            RecyclerView gridSocialMediaView,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.animatedView = animatedView;
        this.contentRecyclerView = contentRecyclerView;
        this.divider = divider;
        this.gridSocialMediaView = gridSocialMediaView;
        this.viewPager = viewPager;
    }

    public static GridViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, so no custom component is used for this inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.grid_view, root, attachToRoot, null);
    }

    public static GridViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GridViewBinding bind(View view) {
        return (GridViewBinding) ViewDataBinding.bind(null, view, R.layout.grid_view);
    }
}
