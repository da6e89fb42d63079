/*
 * Shows a list of Application rows, each with a name and a favorite checkbox, and highlights the
 * selected row. Each created holder gets a click listener and each bind gets a fresh check
 * listener; both read the holder's current adapter position when they fire and report to the
 * ApplicationSelectionListener given to setListener.
 */
package com.pelvono.totalshortcuts;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvono.totalshortcuts.db.Application;

import java.util.List;

public class ApplicationAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so ApplicationClickListener and ApplicationCheckListener can read rows by
     * index.
     */
    List<Application> applications;

    ApplicationSelectionListener listener;

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;
    private int pendingPosition = -1;

    public ApplicationAdapter(List<Application> applications) {
        this.applications = applications;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return applications != null ? applications.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createApplicationViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ApplicationViewHolder) holder, i);
    }

    public void bindViewHolder(ApplicationViewHolder holder, int i) {
        Application application = applications.get(i);
        holder.nameView.setText(application.getName());
        holder.checkBox.setChecked(application.getFavorite());
        holder.checkBox.setOnCheckedChangeListener(new ApplicationCheckListener(this, holder));
        // A row is highlighted when it matches either position; every other row is set back to
        // transparent, since a recycled holder keeps its old background.
        if (selectedPosition == i || pendingPosition == i)
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.selected_gray));
        else
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setListener(ApplicationSelectionListener listener) {
        this.listener = listener;
    }

    public ApplicationViewHolder createApplicationViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.application_row, viewGroup, false);
        final ApplicationViewHolder holder = new ApplicationViewHolder(v);
        holder.itemView.setOnClickListener(new ApplicationClickListener(this, holder));
        return holder;
    }

    public void setSelectedPosition(int position) {
        // The old value is read before the field is overwritten, so notifyItemChanged gets both the previous and
        // the new row.
        int previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
    }
}
