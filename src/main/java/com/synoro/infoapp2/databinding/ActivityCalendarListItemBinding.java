/*
 * Gives the views of one calendar list row as fields, so callers need not look them up. The
 * inflate overloads build a new row from activity_calendar_list_item and bind attaches to a row
 * that already exists. Both go through the ViewDataBinding lookup, which returns a concrete
 * subclass such as ActivityCalendarListItemBindingImpl that fills these fields.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_calendar_list_item.xml. */
public abstract class ActivityCalendarListItemBinding extends ViewDataBinding {
    /**
     * Row container. The subclass passes the root view itself here rather than a looked-up child.
     */
    public final LinearLayout calendarListItem;
    public final TextView date;
    public final TextView endTime;
    public final TextView location;
    public final TextView startTime;
    public final TextView title;

    /**
     * Five TextView parameters sit in a row, so passing startTime and endTime in swapped order
     * still compiles but shows each time in the other's view.
     */
    protected ActivityCalendarListItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout calendarListItem,
            TextView date,
            TextView endTime,
            TextView location,
            TextView startTime,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.calendarListItem = calendarListItem;
        this.date = date;
        this.endTime = endTime;
        this.location = location;
        this.startTime = startTime;
        this.title = title;
    }

    /**
     * A null binding component is passed. With attachToRoot true the row is added to root;
     * otherwise root only supplies layout parameters.
     */
    public static ActivityCalendarListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_calendar_list_item, root, attachToRoot, null);
    }

    /**
     * With no parent, the inflater ignores layout_ attributes on the row's top element.
     */
    public static ActivityCalendarListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an inflated activity_calendar_list_item; otherwise the cast can
     * fail.
     */
    public static ActivityCalendarListItemBinding bind(View view) {
        return (ActivityCalendarListItemBinding) ViewDataBinding.bind(null, view, R.layout.activity_calendar_list_item);
    }
}
