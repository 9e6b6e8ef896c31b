/*
 * Gives typed access to the table_row layout: a root TableRow and a label TextView, held in final
 * fields that the constructor sets once. The static inflate and bind methods pass the layout id to
 * the data-binding library. The library builds the concrete subclass and returns it typed as this
 * class.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/table_row.xml. */
public abstract class TableRowBinding extends ViewDataBinding {
    public final TextView label;
    public final TableRow row;

    protected TableRowBinding(Object bindingComponent, View root, int localFieldCount,
            TextView label,
            TableRow row) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.row = row;
    }

    public static TableRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table_row, root, attachToRoot, null);
    }

    public static TableRowBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add row to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static TableRowBinding bind(View view) {
        return (TableRowBinding) ViewDataBinding.bind(null, view, R.layout.table_row);
    }
}
