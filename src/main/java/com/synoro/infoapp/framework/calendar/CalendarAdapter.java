/*
 * RecyclerView adapter that inflates one list-item binding per holder and fills it from a fixed
 * list of CalendarItems. It also decides whether each row shows its date header by comparing that
 * row with the row just before it.
 */
package com.synoro.infoapp.framework.calendar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synoro.infoapp2.databinding.ActivityCalendarListItemBinding;

import java.util.List;

class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {

    private final List<CalendarItem> _calendarItems;
    private final LayoutInflater _inflater;

    CalendarAdapter(List<CalendarItem> calendarItems, LayoutInflater layoutInflater) {
        _calendarItems = calendarItems;
        _inflater = layoutInflater;
    }

    @Override
    @NonNull
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup listItemView, int viewType) {

        ActivityCalendarListItemBinding binding = ActivityCalendarListItemBinding.inflate(_inflater, listItemView, false);

        return new CalendarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int index) {
        CalendarItem calendarItem = _calendarItems.get(index);
        holder.setContent(calendarItem);
        // The date header appears only on the first row of each run of rows with the same
        // formatted date. For example, if rows 3 and 4 both format to the same day, row 4 hides
        // its date. The check depends on the list order, and row 0 always shows its date.
        if (index > 0 && calendarItem.isSameDay(_calendarItems.get(index-1))) {
            // Both branches set the visibility because holders are reused, and a recycled holder
            // may still carry the previous row's state.
            holder.hideDate();
        } else {
            holder.showDate();
        }
    }

    @Override
    public int getItemCount() {
        return _calendarItems.size();
    }
}
