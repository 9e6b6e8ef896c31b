/*
 * Base type for the image fragment layout, exposing its image view and progress bar. Two
 * subclasses, one per layout variant, extend it, so callers work through this type whichever
 * variant was inflated. inflate builds from fragment_image, and bind wraps an existing view.
 */
package com.synoro.infoapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.synoro.infoapp2.R;

/** Hand-written equivalent of the data-binding compiler's class for layout/fragment_image.xml. */
public abstract class FragmentImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ProgressBar progressBar1;

    protected FragmentImageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView,
            ProgressBar progressBar1) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.progressBar1 = progressBar1;
    }

    public static FragmentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, null);
    }

    public static FragmentImageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and without
        // layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentImageBinding bind(View view) {
        return (FragmentImageBinding) ViewDataBinding.bind(null, view, R.layout.fragment_image);
    }
}
