/*
 * Gives the image gallery's pager, and the included app bar where present, as fields. The inflate
 * and bind methods return whichever subclass the ViewDataBinding lookup selects for the inflated
 * layout variant.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_image_gallery.xml. */
public abstract class ActivityImageGalleryBinding extends ViewDataBinding {
    /**
     * Null in the landscape variant, whose subclass passes null here. Code using this field must
     * check for null.
     */
    public final AppBarLayoutBinding appBarLayout;
    public final ViewPager pager;

    protected ActivityImageGalleryBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayoutBinding appBarLayout,
            ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.pager = pager;
        // Links the included app bar binding as a child of this one. In landscape the argument is
        // null.
        setContainedBinding(this.appBarLayout);
    }

    public static ActivityImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_gallery, root, attachToRoot, null);
    }

    public static ActivityImageGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImageGalleryBinding bind(View view) {
        return (ActivityImageGalleryBinding) ViewDataBinding.bind(null, view, R.layout.activity_image_gallery);
    }
}
