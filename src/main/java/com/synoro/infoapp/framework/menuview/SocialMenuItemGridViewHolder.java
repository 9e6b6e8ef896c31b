/*
 * Binds one social media section to a grid item: a clickable container and an icon image.
 * setContent sets the description, click handling and picture. A cached drawable is used at once;
 * otherwise the default image shows while a download is requested, with this holder as listener.
 * The download task is kept so onViewRecycled can detach the listener before the holder serves
 * another item.
 */
package com.synoro.infoapp.framework.menuview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.image.ImageDownloadListener;
import com.synoro.infoapp.framework.image.ImageDownloader;
import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp2.databinding.SocialMediaGridItemBinding;

public class SocialMenuItemGridViewHolder extends RecyclerView.ViewHolder implements ImageDownloadListener
{
    private final View container;
    private final ImageView image;
    /**
     * Download whose listener is this holder; null when none is pending.
     */
    private ImageDownloader task;

    SocialMenuItemGridViewHolder(SocialMediaGridItemBinding binding)
    {
        super(binding.menuGridItem);
        container = binding.menuGridItem;
        image = binding.imageViewIcon;
    }

    void setContent(MenuItemSection section, ImageManager imageManager)
    {
        image.setContentDescription(section.getTitle());

        View.OnClickListener onClickListener = section.getOnClickListener();

        // A recycled view drops the previous item's listener when the new item has none.
        if(onClickListener != null)
        {
            container.setOnClickListener(onClickListener);
            container.setClickable(true);
            container.setFocusable(true);
        }
        else
        {
            container.setOnClickListener(null);
            container.setClickable(false);
            container.setFocusable(false);
        }

        // Cleared so a recycled view does not show the previous item's picture while this one's
        // image and default image are not on hand.
        image.setImageDrawable(null);
        final String sourceImage = section.getImage();

        // An empty image name skips both the cache and any download and goes straight to the
        // default image.
        if(sourceImage.length() > 0)
        {
            // A non-null drawable was ready in the manager, so no download is needed.
            Drawable drawable = imageManager.getDrawable(sourceImage);
            if(drawable != null)
            {
                setImage(drawable);
            }
            else
            {
                // The default image fills the view until onImageDownload replaces it.
                setDefaultImage(section, imageManager);
                task = imageManager.setOnImageDownloadListener(sourceImage, this);
            }
        }
        else
        {
            setDefaultImage(section, imageManager);
        }
    }

    @Override
    public void onImageDownload(Drawable drawable)
    {
        setImage(drawable);
        // Dropped so a later recycle does not clear a finished task.
        task = null;
    }

    void onViewRecycled()
    {
        if(task != null)
        {
            // Detaches this holder so a download started for an earlier item cannot set its
            // picture here after reuse.
            task.clearListener();
            task = null;
        }
    }

    private void setImage(Drawable drawable)
    {
        // Null input leaves the view as it was, including a default image already set.
        if(drawable == null)
            return;

        try
        {
            image.setImageDrawable(drawable);
            // Needed because setDefaultImage may have hidden the view for an earlier item.
            image.setVisibility(View.VISIBLE);
        }
        catch(Exception ex)
        {
            //failures while setting the image are ignored
        }
    }

    private void setDefaultImage(Section section, ImageManager imageManager)
    {
        final String defImage = section.getDefaultImage();
        // Without a default image the view is hidden, and setImage shows it again once a picture
        // arrives.
        if(defImage.length() > 0)
            setImage(imageManager.getDrawable(defImage));
        else
            image.setVisibility(View.GONE);
    }
}
