/*
 * Base type for the generic detail screen. It holds the views a caller fills in: the title and
 * subtitle, the image and its container, containers for buttons and texts, tables for addresses
 * and hours, and the app bar and map includes as nested bindings. The constructor stores every
 * reference and then links both includes to this binding. The inflate overloads create the tree
 * from detail_view, and bind wraps an existing one.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/detail_view.xml. */
public abstract class DetailViewBinding extends ViewDataBinding {
    public final TableLayout addressesTable;
    public final AppBarLayoutBinding appBarLayout;
    public final LinearLayout detailButtons;
    public final ImageView detailImage;
    public final FrameLayout detailImageContainer;
    public final TextView detailSubtitle;
    public final LinearLayout detailTexts;
    public final TextView detailTitle;
    public final LinearLayout hoursOfOperation;
    public final TableLayout hoursTable;
    public final MapBinding mapLayout;

    /**
     * The Impl passes each view exactly as findViewById returns it, so a field is null if its id
     * is absent from the inflated layout.
     */
    protected DetailViewBinding(Object bindingComponent, View root, int localFieldCount,
            TableLayout addressesTable,
            AppBarLayoutBinding appBarLayout,
            LinearLayout detailButtons,
            ImageView detailImage,
            FrameLayout detailImageContainer,
            TextView detailSubtitle,
            LinearLayout detailTexts,
            TextView detailTitle,
            LinearLayout hoursOfOperation,
            TableLayout hoursTable,
            MapBinding mapLayout) {
        super(bindingComponent, root, localFieldCount);
        this.addressesTable = addressesTable;
        this.appBarLayout = appBarLayout;
        this.detailButtons = detailButtons;
        this.detailImage = detailImage;
        this.detailImageContainer = detailImageContainer;
        this.detailSubtitle = detailSubtitle;
        this.detailTexts = detailTexts;
        this.detailTitle = detailTitle;
        this.hoursOfOperation = hoursOfOperation;
        this.hoursTable = hoursTable;
        this.mapLayout = mapLayout;
        // The includes are linked after the fields are assigned, so the app bar and map bindings
        // send their rebind requests through this parent instead of scheduling their own.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.mapLayout);
    }

    public static DetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.detail_view, root, attachToRoot, null);
    }

    public static DetailViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailViewBinding bind(View view) {
        return (DetailViewBinding) ViewDataBinding.bind(null, view, R.layout.detail_view);
    }
}
