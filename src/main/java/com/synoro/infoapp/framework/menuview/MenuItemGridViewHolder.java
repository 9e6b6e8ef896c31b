/*
 * Grid cell holder that shows one MenuItemSection's title and image, and makes the cell clickable
 * only when the section yields a click listener. Images come from the ImageManager when it already
 * has them; otherwise the section's default image is shown and a download listener is registered.
 * The returned downloader is kept in task so onViewRecycled can detach it before the holder is
 * reused.
 */
package com.synoro.infoapp.framework.menuview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.Section;
import com.synoro.infoapp.framework.image.ImageDownloadListener;
import com.synoro.infoapp.framework.image.ImageDownloader;
import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp2.databinding.ActivityMenuGridItemRecyclerViewBinding;

public class MenuItemGridViewHolder extends RecyclerView.ViewHolder
                                    implements ImageDownloadListener
{
    private final View container;
    private final TextView title;
    private final ImageView image;
    /**
     * Pending download for the current item, or null when none is outstanding; it is detached on
     * recycle so a late image does not land in another item's cell.
     */
    private ImageDownloader task;

    MenuItemGridViewHolder(ActivityMenuGridItemRecyclerViewBinding binding){
        super(binding.menuGridItem);
        container = binding.menuGridItem;
        title = binding.textView;
        image = binding.imageViewIcon;
    }

    void setContent(MenuItemSection section, final ImageManager imageManager)
    {
        title.setText(section.getTitle());

        // A recycled holder drops the last listener it got when the new section has none.
        final View.OnClickListener onClickListener = section.getOnClickListener();
        if(onClickListener != null){
            container.setOnClickListener(onClickListener);
            container.setClickable(true);
            container.setFocusable(true);
        }else{
            container.setOnClickListener(null);
            container.setClickable(false);
            container.setFocusable(false);
        }

        // Cleared so a recycled holder does not show the last item's picture while this one's
        // image and default image are not on hand.
        image.setImageDrawable(null);
        String imageUrl = section.getImage();

        // Three cases: a stored image is shown at once; a URL with no stored image shows the
        // default and waits for the download; no URL shows only the default.
        if(imageUrl.length() > 0){
            Drawable drawable = imageManager.getDrawable(imageUrl);
            if(drawable != null){
                setImage(drawable);
            } else {
                setDefaultImage(section, imageManager);
                task = imageManager.setOnImageDownloadListener(imageUrl, this);
            }
        }else {
            setDefaultImage(section, imageManager);
        }
    }

    @Override
    public void onImageDownload(Drawable drawable) {
        setImage(drawable);
        // Clearing task after delivery stops onViewRecycled from detaching a listener that has
        // already fired.
        task = null;
    }

    void onViewRecycled(){
        if(task != null){
            task.clearListener();
            task = null;
        }
    }

    private void setImage(Drawable drawable){
        // A null drawable leaves the cell as it is, so a missing default image keeps the blank set
        // in setContent.
        if(drawable == null) return;

        try {
            this.image.setImageDrawable(drawable);
            this.image.setVisibility(View.VISIBLE);
        }catch (Exception ignored){}
    }

    private void setDefaultImage(Section section, ImageManager imageManager){
        String defaultUrl = section.getDefaultImage();
        if(defaultUrl.length() > 0){
            Drawable drawable = imageManager.getDrawable(defaultUrl);
            setImage(drawable);
        }else{
            // With no default URL the icon view leaves the layout, and only setImage makes it
            // visible again.
            this.image.setVisibility(View.GONE);
        }
    }
}
