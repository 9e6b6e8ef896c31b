/*
 * Shows menu sections as a grid of social media items in a RecyclerView, one inflated item per
 * section. Sections passed to updateSections wait until updateContent appends them to the shown
 * list, so updateSections must come first. Each bind passes one section and the shared
 * ImageManager to the holder, and recycling lets the holder drop its pending image download.
 */
package com.synoro.infoapp.framework.menuview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp2.databinding.SocialMediaGridItemBinding;

import java.util.ArrayList;

class RecyclerGridSocialViewAdapter extends RecyclerView.Adapter<SocialMenuItemGridViewHolder>
{
    /**
     * Sections now shown; its size is the item count and its indices are adapter positions.
     */
    private final ArrayList<MenuItemSection> _subSections = new ArrayList<>();
    private ArrayList<MenuItemSection> _newSections = new ArrayList<>();
    private final ImageManager _imageManager;
    private final LayoutInflater _inflater;

    RecyclerGridSocialViewAdapter(ImageManager imageManager, LayoutInflater inflater)
    {
        _imageManager = imageManager;
        _inflater = inflater;

        // The pending list is still empty here, so nothing is added and only a data change is
        // signalled.
        updateContent();
    }

    boolean hasContent()
    {
        return getItemCount() > 0;
    }

    void clearContent()
    {
        // Taken before clearing, because afterwards the count is zero and the removal range would
        // be empty.
        final int count = getItemCount();
        clearSections();
        notifyItemRangeRemoved(0, count);
        notifyDataSetChanged();
    }

    public void updateContent()
    {

        // Appends after the shown sections without clearing them, so a full refresh needs
        // clearContent first.
        for(MenuItemSection section : _newSections)
        {
            _subSections.add(section);
            // After the add, the last index is the new item: with two shown, the third goes to
            // index 2.
            notifyItemInserted(getItemCount() - 1);
        }
        notifyDataSetChanged();
    }

    void updateSections(ArrayList<MenuItemSection> sections)
    {
        // Stores the given list itself, not a copy; nothing is shown until updateContent runs.
        _newSections = sections;
    }

    private void clearSections()
    {
        _subSections.clear();
    }

    void onDestroy()
    {
        // Empties the list without notifying the RecyclerView.
        clearSections();
    }

    @NonNull
    @Override
    public SocialMenuItemGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final SocialMediaGridItemBinding binding = SocialMediaGridItemBinding.inflate(_inflater, parent, false);
        return new SocialMenuItemGridViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialMenuItemGridViewHolder holder, int position)
    {
        holder.setContent(_subSections.get(position), _imageManager);
    }

    @Override
    public void onViewRecycled(@NonNull SocialMenuItemGridViewHolder holder)
    {
        holder.onViewRecycled();
    }

    @Override
    public int getItemCount()
    {
        return _subSections.size();
    }
}
