/*
 * Gives the calendar detail screen's text views as fields, along with two included layouts held as
 * nested bindings: the app bar and a map. The inflate and bind methods go through the
 * ViewDataBinding lookup, which returns a subclass that fills every field.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/calendar_detail_view.xml. */
public abstract class CalendarDetailViewBinding extends ViewDataBinding {
    /**
     * Included app bar binding; its toolbar is reached through this field.
     */
    public final AppBarLayoutBinding appBarLayout;
    public final TextView date;
    public final TextView description;
    public final TextView location;
    /**
     * Included map binding, held as a binding rather than a view.
     */
    public final MapBinding mapLayout;
    public final TextView time;
    public final TextView title;

    /**
     * Four TextView parameters come between the two included bindings, so their order must match
     * date, description, location, time, title.
     */
    protected CalendarDetailViewBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayoutBinding appBarLayout,
            TextView date,
            TextView description,
            TextView location,
            MapBinding mapLayout,
            TextView time,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.date = date;
        this.description = description;
        this.location = location;
        this.mapLayout = mapLayout;
        this.time = time;
        this.title = title;
        // Links each included binding to this one as its container, after the fields are assigned.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.mapLayout);
    }

    /**
     * Uses a null binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    public static CalendarDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.calendar_detail_view, root, attachToRoot, null);
    }

    public static CalendarDetailViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects the root of an inflated calendar_detail_view; another layout's binding makes the
     * cast fail.
     */
    public static CalendarDetailViewBinding bind(View view) {
        return (CalendarDetailViewBinding) ViewDataBinding.bind(null, view, R.layout.calendar_detail_view);
    }
}
