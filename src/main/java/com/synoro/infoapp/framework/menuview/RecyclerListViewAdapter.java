/*
 * Lists the subsections of one MenuListSection in a RecyclerView and implements UpdatableContent
 * so UpdateAnimator can clear and reload it. Nothing is shown until updateContent runs: it reads
 * the section's showImages flag, picks the fallback icon, and appends the current subsections. On
 * bind, each holder gets the images shown or hidden, plus the section, the ImageManager and that
 * fallback icon.
 */
package com.synoro.infoapp.framework.menuview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp2.databinding.ActivityMenuListItemRecyclerViewBinding;

import java.util.ArrayList;

class RecyclerListViewAdapter extends RecyclerView.Adapter<MenuItemListViewHolder> implements UpdatableContent
{
    /**
     * Captured by updateContent; stays false until then.
     */
    private boolean _showImages = false;
    private final ArrayList<MenuItemSection> _subSections = new ArrayList<>();
    private final MenuListSection _section;
    private final String _parentIcon;       //used as default icon when the section has no non-default icon of its own
    private String _defaultIcon;            //the section's image, or the parent icon when that one applies
    private final ImageManager _imageManager;
    private final LayoutInflater _inflater;

    RecyclerListViewAdapter(MenuListSection section, LayoutInflater inflater, ImageManager manager, String parentIcon)
    {
        _section = section;
        _parentIcon = parentIcon;
        // Until updateContent picks one, the parent icon is the fallback.
        _defaultIcon = parentIcon;
        _imageManager = manager;
        _inflater = inflater;
    }

    @Override
    public boolean hasContent()
    {
        return getItemCount() > 0;
    }

    @Override
    public void clearContent()
    {
        final int count = getItemCount();
        clearSections();
        notifyItemRangeRemoved(0, count);
        notifyDataSetChanged();
    }

    @Override
    public void updateContent()
    {
        _showImages = _section.showImages();

        // The section's own image wins when it is a non-default icon, or when the parent's is not
        // one either. If the section image is default and the parent's is non-default, the parent
        // icon is used.
        if(_imageManager.isNonDefaultIconImage(_section.getImage())
                || !_imageManager.isNonDefaultIconImage(_parentIcon))
            _defaultIcon = _section.getImage();
        else
            _defaultIcon = _parentIcon;

        // Subsections are read from the section on each call and appended after the shown ones.
        for(MenuItemSection section : _section.getSubsections())
        {
            _subSections.add(section);
            // The index just added is the list size minus one.
            notifyItemInserted(getItemCount() - 1);
        }
        notifyDataSetChanged();
    }

    private void clearSections()
    {
        _subSections.clear();
    }

    void onDestroy()
    {
        clearSections();
    }

    @NonNull
    @Override
    public MenuItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final ActivityMenuListItemRecyclerViewBinding binding = ActivityMenuListItemRecyclerViewBinding.inflate(_inflater, parent, false);
        return new MenuItemListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemListViewHolder holder, int position)
    {
        final MenuItemSection section = _subSections.get(position);

        // Images appear only when the section's flag was set at the last updateContent and this
        // item is a detail section; otherwise they are hidden, since a recycled holder may still
        // show them.
        if(_showImages && section.isDetailSection())
            holder.showImages();
        else
            holder.hideImages();

        holder.setContent(section, _imageManager, _defaultIcon);
    }

    @Override
    public void onViewRecycled(@NonNull MenuItemListViewHolder holder)
    {
        holder.onViewRecycled();
    }

    @Override
    public int getItemCount()
    {
        return _subSections.size();
    }
}
