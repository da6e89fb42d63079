/*
 * Supplies RecyclerView rows for a list of applications, one row per entry showing its name, and a
 * null list gives zero rows. createRow inflates a row and attaches a click listener that reads
 * this adapter's list and callbacks fields. bindRow fills in the name and background, and
 * setSelectedPosition moves the gray highlight by redrawing the old and new rows.
 */
package com.pelvono.totalshortcuts.navigationdrawer;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvono.totalshortcuts.R;
import com.pelvono.totalshortcuts.db.Application;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter {

    List<Application> applications;
    NavigationDrawerCallbacks callbacks;
    private int highlightedPosition = -1;
    /**
     * Starts at 0, so the first row is drawn highlighted until another position is set.
     */
    private int selectedPosition;

    public NavigationDrawerAdapter(List<Application> applications){
        this.applications = applications;
    }

    @Override
    public int getItemCount() {
        int applicationCount = 0;
        if(applications != null){
            applicationCount = applications.size();
        }
        return applicationCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createRow(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createRow, the only row factory here, always builds
        // DrawerRowViewHolder instances.
        bindRow((DrawerRowViewHolder) viewHolder, i);
    }

    public void bindRow(DrawerRowViewHolder viewHolder, int position){
        Application application = applications.get(position);
        String applicationName = application.getName();
        viewHolder.nameView.setText(applicationName);

        // Views are reused, so an unmarked row must reset its background.
        if((selectedPosition == position) || (highlightedPosition == position)){
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.selected_gray));
        }
        else{
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setCallbacks(NavigationDrawerCallbacks callbacks){
        this.callbacks = callbacks;
    }

    public DrawerRowViewHolder createRow(ViewGroup viewGroup, int viewType){
        View drawerRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_row, viewGroup, false);
        DrawerRowViewHolder viewHolder = new DrawerRowViewHolder(drawerRow);
        // The listener keeps the holder rather than a position, so it reads the row's position at
        // click time, after any reuse.
        drawerRow.setOnClickListener(new DrawerRowClickListener(this, viewHolder));
        return viewHolder;
    }

    public void setSelectedPosition(int selectedPosition) {
        int previousSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both rows are redrawn so bindRow clears the old highlight and paints the new one; moving
        // from 2 to 5 rebinds rows 2 and 5, and an unchanged position is simply notified twice.
        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(selectedPosition);
    }
}
