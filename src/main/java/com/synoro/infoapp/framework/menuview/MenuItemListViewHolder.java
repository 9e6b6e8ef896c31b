/*
 * List row holder showing one MenuItemSection's title, optional subtitle and, when images are on,
 * either the section's own image or the parent icon inside a shared image container. showImages or
 * hideImages must be called before setContent, since setContent reads the flag; with images off
 * the container stays hidden and no download starts. Downloads work as in the grid holder: task
 * holds the pending downloader and onViewRecycled detaches it.
 */
package com.synoro.infoapp.framework.menuview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.image.ImageDownloadListener;
import com.synoro.infoapp.framework.image.ImageDownloader;
import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp2.databinding.ActivityMenuListItemRecyclerViewBinding;

class MenuItemListViewHolder extends RecyclerView.ViewHolder implements ImageDownloadListener
{
    private final View container;
    private final TextView title;
    private final TextView subtitle;
    private final View containerImage;
    private final ImageView image;
    private final ImageView imageIcon;
    private ImageDownloader task;
    /**
     * Starts false, so rows show no image until showImages is called.
     */
    private boolean showImage = false;

    MenuItemListViewHolder(ActivityMenuListItemRecyclerViewBinding binding) {
        super(binding.menuListItem);

        container = binding.menuListItem;
        title = binding.textViewTitle;
        subtitle = binding.textViewSubtitle;
        containerImage = binding.containerImage;
        image = binding.imageView;
        imageIcon = binding.imageViewIcon;
    }

    void hideImages(){
        this.showImage = false;
    }

    void showImages(){
        this.showImage = true;
    }

    void setContent(MenuItemSection section, final ImageManager imageManager, String parentIcon)
    {
        title.setText(section.getTitle());
        // An empty subtitle hides the view instead of leaving a blank line.
        if(section.getSubtitle().length() > 0){
            subtitle.setText(section.getSubtitle());
            subtitle.setVisibility(View.VISIBLE);
        }else{
            subtitle.setVisibility(View.GONE);
        }
        // Hidden up front so a recycled row with images off never keeps the previous item's
        // picture visible.
        containerImage.setVisibility(View.GONE);

        // The parent icon goes into the listener so an opened child section receives it as well.
        final View.OnClickListener onClickListener = section.getOnClickListener(parentIcon);
        if(onClickListener != null){
            container.setOnClickListener(onClickListener);
            container.setClickable(true);
            container.setFocusable(true);
        }else{
            container.setOnClickListener(null);
            container.setClickable(false);
            container.setFocusable(false);
        }

        // If we aren't showing images,
        // don't waste time trying to download them
        if(!showImage) return;

        String imageUrl = section.getImage();

        if(imageUrl.length() > 0){
            Drawable drawable = imageManager.getDrawable(imageUrl);
            if(drawable != null){
                setImage(drawable);
            } else {
                setDefaultImage(parentIcon, imageManager);
                task = imageManager.setOnImageDownloadListener(imageUrl, this);
            }
        }else {
            setDefaultImage(parentIcon, imageManager);
        }
    }

    @Override
    public void onImageDownload(Drawable drawable) {
        setImage(drawable);
        task = null;
    }

    void onViewRecycled(){
        if(task != null){
            task.clearListener();
            task = null;
        }
    }

    /**
     * The image and the icon share one container; showing the section's own image hides the icon.
     */
    private void setImage(Drawable drawable){
        try {
            this.image.setImageDrawable(drawable);
            this.image.setVisibility(View.VISIBLE);
            this.imageIcon.setVisibility(View.GONE);
            this.containerImage.setVisibility(View.VISIBLE);
        }catch (Exception e){
            // Ignored
        }
    }

    private void setDefaultImage(String iconUrl, ImageManager imageManager){
        // Example: with a non-empty parent icon and no section image the row shows the parent
        // icon; with both empty the whole container is hidden. The section image view is hidden in
        // either case.
        if(iconUrl.length() > 0){
            Drawable drawable = imageManager.getDrawable(iconUrl);
            imageIcon.setImageDrawable(drawable);
            imageIcon.setVisibility(View.VISIBLE);
            this.containerImage.setVisibility(View.VISIBLE);
        }else{
            this.containerImage.setVisibility(View.GONE);
        }
        this.image.setVisibility(View.GONE);
    }
}
