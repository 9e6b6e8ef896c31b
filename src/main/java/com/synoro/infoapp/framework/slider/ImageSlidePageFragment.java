/*
 * One page of the image slider, showing a named image at the slider's height. newInstance stores
 * the image name and height in the fragment arguments, onCreate reads them back with empty and
 * zero defaults, and onCreateView builds an ImageView. When the image needs more scaling to fill
 * the screen width than to fill the slider height, it is scaled uniformly to the width through the
 * image matrix. Otherwise it is center-cropped. If loading runs out of memory, the view is
 * returned empty.
 */
package com.synoro.infoapp.framework.slider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.synoro.infoapp.framework.image.ImageManager;

public class ImageSlidePageFragment extends Fragment {

    private static final String IMAGE = "image";
    private static final String HEIGHT = "height";

    private String image;
    private float height;

    /**
     * Values go through arguments rather than fields so the system can restore them when it
     * recreates the fragment.
     */
    static ImageSlidePageFragment newInstance(String image, float height) {

        ImageSlidePageFragment fragment = new ImageSlidePageFragment();

        Bundle args = new Bundle();
        args.putString(IMAGE, image);
        args.putFloat(HEIGHT, height);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();

        if (arguments != null) {

            image = arguments.getString(IMAGE, "");
            height = arguments.getFloat(HEIGHT, 0);

        } else {

            image = "";
            height = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Context context = getContext();

        // Returning null means this fragment contributes no view.
        if (context == null || image == null) {
            return null;
        }

        final ImageView imageView = new ImageView(context);

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        try {

            final ImageManager imageManager = new ImageManager(context);
            final Drawable drawable = imageManager.getDrawable(image);

            if (drawable != null) {

                // Scale to the screen width when that needs more scaling than fitting the slider height; otherwise crop.
                final Resources resources = getResources();
                final DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                final float intrinsicHeightPixels = drawable.getIntrinsicHeight();
                final float intrinsicWidthPixels = drawable.getIntrinsicWidth();
                // Example: a screen 1080 px wide, an image 540 × 300 and a height of 400 give a
                // width scale of 2.0 against a height scale of about 1.33, so the matrix branch
                // applies with a scale of 2.0.
                final float scaleForWidthFit = displayMetrics.widthPixels / intrinsicWidthPixels;
                final float scaleForHeightFit =  height / intrinsicHeightPixels;

                if (scaleForWidthFit > scaleForHeightFit) {
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    final Matrix matrix = imageView.getImageMatrix();
                    float[] values = new float[9];
                    matrix.getValues(values);
                    // Entries 0 and 4 of the 3×3 matrix are the X and Y scale; the same value in
                    // both keeps the aspect ratio, and translation stays as read.
                    values[0] = scaleForWidthFit;
                    values[4] = scaleForWidthFit;
                    Matrix scaledMatrix = new Matrix();
                    scaledMatrix.setValues(values);
                    imageView.setImageMatrix(scaledMatrix);
                }
                else {
                    // Center crop fills the view on both axes and trims whatever overflows.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            // Runs even when the drawable is null, which leaves the view blank.
            imageView.setImageDrawable(drawable);
            imageView.scrollTo(0, -1);
        }
        catch (OutOfMemoryError e) {
            // Image not set.
            // Do nothing.
        }

        return imageView;
    }
}
