/*
 * Gives the date and title views of one notification row as fields. The inflate overloads build a
 * row and bind attaches to an existing one, both through the ViewDataBinding lookup.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/activity_notification_list_item.xml. */
public abstract class ActivityNotificationListItemBinding extends ViewDataBinding {
    public final TextView date;
    public final TextView title;

    /**
     * Both parameters are TextView, so date must come before title or each shows the other's text.
     */
    protected ActivityNotificationListItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView date,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.title = title;
    }

    /**
     * Uses a null binding component. When attachToRoot is true the row is added to root.
     */
    public static ActivityNotificationListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_list_item, root, attachToRoot, null);
    }

    public static ActivityNotificationListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects the root view of an inflated activity_notification_list_item.
     */
    public static ActivityNotificationListItemBinding bind(View view) {
        return (ActivityNotificationListItemBinding) ViewDataBinding.bind(null, view, R.layout.activity_notification_list_item);
    }
}
