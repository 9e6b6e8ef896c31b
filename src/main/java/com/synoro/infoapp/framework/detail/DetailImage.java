/*
 * Shows a section's detail image and, once sizes are known, paints a blurred, half-transparent
 * copy of it as the container's background. The image comes from the ImageManager at once when
 * available; otherwise this object registers as download listener and receives it in
 * onImageDownload. Both paths go through setImage and configure, which need the container's width
 * and then the image's height. While either is zero, the object registers as a global layout
 * listener and retries from onGlobalLayout. Taps on the image open the section's gallery.
 */
package com.synoro.infoapp.framework.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.synoro.infoapp.framework.image.ImageDownloadListener;
import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp.framework.imagegallery.OnImageGalleryClickListener;

class DetailImage implements ViewTreeObserver.OnGlobalLayoutListener, ImageDownloadListener {
    private final ImageView _detailImage;

    private final View _imageContainer;

    DetailImage(ImageView _detailImage, View _borderedLayout) {
        this._detailImage = _detailImage;
        this._imageContainer = _borderedLayout;
    }

    void setUpImage(DetailSection detailSection, ImageManager imageManager) {
        if (!detailSection.hasImages() || imageManager == null) {
            return;
        }

        final String imageUrl = detailSection.getDetailImage();
        // A null drawable means the image is not ready yet, so this object waits for its download
        // instead.
        Drawable drawable = imageManager.getDrawable(imageUrl);

        if (drawable != null) {
            setImage(drawable);
        } else {
            imageManager.setOnImageDownloadListener(imageUrl, this);
        }

        setOnClickListener(new OnImageGalleryClickListener(detailSection.getGallery()));
    }

    /**
     * Removed before configure, which re-adds it if a size is still zero, so the listener is not
     * registered twice.
     */
    public void onGlobalLayout() {
        this.removeOnGlobalLayoutListener();
        configure();
    }

    public void onImageDownload(Drawable imageDrawable) {
        setImage(imageDrawable);
    }

    private void addOnGlobalLayoutListener() {
        _imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void removeOnGlobalLayoutListener() {
        // Removing from an observer that is no longer alive would throw IllegalStateException,
        // hence the check.
        if (_imageContainer.getViewTreeObserver().isAlive()) {
            _imageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void configure() {
        if (_imageContainer.getWidth() == 0) {
            addOnGlobalLayoutListener();

            if (_imageContainer.getWidth() != 0) {
                removeOnGlobalLayoutListener();
            }
        } else {
            configureImage();

            if (_detailImage.getHeight() != 0) {
                blur();
            } else {
                addOnGlobalLayoutListener();
                if (_detailImage.getHeight() != 0) {
                    removeOnGlobalLayoutListener();
                }
            }
        }
    }

    private void setImage(Drawable imageDrawable) {
        _detailImage.setImageDrawable(imageDrawable);
        configure();
    }

    private void setOnClickListener(OnImageGalleryClickListener listener) {
        _detailImage.setOnClickListener(listener);
    }

    private void blur() {
        Drawable drawable = _detailImage.getDrawable();

        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }

        // No blur when the image already spans the container width within one pixel; an image 1079
        // wide in a 1080 container returns here.
        if (_detailImage.getWidth() + 1 >= _imageContainer.getWidth()) {
            return;
        }

        try {
            Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
            // Scaled with filtering to the container's full size, so the blurred background covers
            // it exactly; the aspect ratio is not kept.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, _imageContainer.getWidth(), _imageContainer.getHeight(), true);

            // A second bitmap of the same size receives the blur output and then becomes the
            // background.
            Bitmap outBitmap = Bitmap.createBitmap(scaledBitmap);
            RenderScript rs = RenderScript.create(_imageContainer.getContext());
            Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outBitmap);

            //Intrinsic Gausian blur filter
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            theIntrinsic.setRadius(25.f);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outBitmap);
            // The native RenderScript objects are released once the result is copied out.
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();

            BitmapDrawable newDrawable = new BitmapDrawable(_imageContainer.getResources(), outBitmap);
            // Alpha 127 of 255 draws the blurred copy at about half opacity behind the image.
            newDrawable.setAlpha(127);
            newDrawable.setGravity(Gravity.FILL);
            _imageContainer.setBackground(newDrawable);
        } catch (OutOfMemoryError e) {

        }
    }

    private void configureImage() {
        // An image that is already visible was configured before, so its max height is not set
        // again.
        if (_detailImage.getVisibility() == View.VISIBLE) {
            return;
        }
        // Max height is three quarters of the container width; a 1080 px wide container caps the
        // image at 810 px.
        final float aspectRatio = 3.0f / 4.0f;

        int detailImageMaxHeight = (int) (_imageContainer.getWidth() * aspectRatio);
        _detailImage.setMaxHeight(detailImageMaxHeight);
        _detailImage.setVisibility(View.VISIBLE);
    }
}
