/*
 * Shows one image inside a gallery page. newInstance stores the image path in the fragment
 * arguments, and onCreateView reads it back and hands the inflated views to setupImage. setupImage
 * shows a drawable at once if ImageManager returns one; otherwise it registers an ImageUpdater
 * that hides the progress bar and sets the image when the download listener fires. The
 * ImageManager is kept in a field so onDestroy can clear its listeners.
 */
package com.synoro.infoapp.framework.imagegallery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.synoro.infoapp.framework.image.ImageDownloadListener;
import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp2.databinding.FragmentImageBinding;

public class ImageFragment extends Fragment {
    private static final String BUNDLE_IMAGE_PATH_KEY = "imagePath";

    private ImageManager _imageManager;

    /**
     * The path goes into the arguments bundle rather than a constructor parameter because the
     * framework recreates fragments with the no-argument constructor and restores their arguments.
     */
    static ImageFragment newInstance(String imagePath) {
        ImageFragment imageFragment = new ImageFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_IMAGE_PATH_KEY, imagePath);
        imageFragment.setArguments(args);

        return imageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentImageBinding binding = FragmentImageBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        // A fragment created without newInstance has no arguments and returns its layout with no
        // image set.
        if (args != null) {
            setupImage(binding.imageView, binding.progressBar1, args.getString(BUNDLE_IMAGE_PATH_KEY));
        }

        return binding.getRoot();
    }

    private void setupImage(ImageView imageView, ProgressBar progressBar,  String imagePath) {
        // Returns before any ImageManager exists, so _imageManager stays null for a null path;
        // that is why onDestroy checks for null.
        if (imagePath == null) {
            return;
        }

        _imageManager = new ImageManager(imageView.getContext());
        Drawable drawable = _imageManager.getDrawable(imagePath);
        if(drawable != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(drawable);
        } else {
            // Until the listener fires, the progress bar keeps the visibility it has in the
            // layout.
            _imageManager.setOnImageDownloadListener(imagePath, new ImageUpdater(imageView, progressBar));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(_imageManager != null) {
            _imageManager.clearListeners();
        }
    }

    /**
     * A static nested class holds only the two views and no reference to the fragment.
     */
    private static class ImageUpdater implements ImageDownloadListener {
        private final ImageView _imageView;
        private final ProgressBar _progressBar;

        private ImageUpdater(ImageView imageView, ProgressBar progressBar) {
            _imageView = imageView;
            _progressBar = progressBar;
        }

        @Override
        public void onImageDownload(Drawable drawable) {
            _progressBar.setVisibility(View.GONE);
            _imageView.setImageDrawable(drawable);
        }
    }

}
