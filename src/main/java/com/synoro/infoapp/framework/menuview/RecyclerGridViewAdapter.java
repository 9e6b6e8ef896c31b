/*
 * Shows menu sections as a grid in a RecyclerView, one item inflated from the menu grid layout per
 * section. Sections given to updateSections are held until updateContent appends them to the shown
 * list, which drives the item count and positions. Binding hands each section and the shared
 * ImageManager to the holder, and recycling passes through to the holder.
 */
package com.synoro.infoapp.framework.menuview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp2.databinding.ActivityMenuGridItemRecyclerViewBinding;

import java.util.ArrayList;

class RecyclerGridViewAdapter extends RecyclerView.Adapter<MenuItemGridViewHolder>
{
    private final ArrayList<MenuItemSection> _subSections = new ArrayList<>();
    private ArrayList<MenuItemSection> _newSections = new ArrayList<>();
    private final ImageManager _imageManager;
    private final LayoutInflater _inflater;

    RecyclerGridViewAdapter(ImageManager imageManager, LayoutInflater inflater)
    {
        _imageManager = imageManager;
        _inflater = inflater;

        // Adds nothing, since the pending list starts empty; it only signals a data change.
        updateContent();
    }

    boolean hasContent()
    {
        return getItemCount() > 0;
    }

    void clearContent()
    {
        // Must be read before clearSections, which would make it zero.
        final int count = getItemCount();
        clearSections();
        notifyItemRangeRemoved(0, count);
        notifyDataSetChanged();
    }

    public void updateContent()
    {
        // Existing sections stay, so calling this twice without clearing shows the pending
        // sections twice.
        for(MenuItemSection section : _newSections)
        {
            _subSections.add(section);
            // Size minus one is the index just added: growing from zero to one notifies position
            // 0.
            notifyItemInserted(getItemCount() - 1);
        }
        notifyDataSetChanged();
    }

    void updateSections(ArrayList<MenuItemSection> sections)
    {
        // Only the reference is kept; the list is read when updateContent runs.
        _newSections = sections;
    }

    private void clearSections()
    {
        _subSections.clear();
    }

    void onDestroy()
    {
        // Clears without any RecyclerView notification.
        clearSections();
    }

    @NonNull
    @Override
    public MenuItemGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final ActivityMenuGridItemRecyclerViewBinding binding = ActivityMenuGridItemRecyclerViewBinding.inflate(_inflater, parent, false);
        return new MenuItemGridViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemGridViewHolder holder, int position)
    {
        holder.setContent(_subSections.get(position), _imageManager);
    }

    @Override
    public void onViewRecycled(@NonNull MenuItemGridViewHolder holder)
    {
        holder.onViewRecycled();
    }

    @Override
    public int getItemCount()
    {
        return _subSections.size();
    }
}
