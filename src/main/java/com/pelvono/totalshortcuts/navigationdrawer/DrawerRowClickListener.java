/*
 * Turns a click on a drawer row into a call to the adapter's callbacks, passing the row's current
 * adapter position and the id of the application at that position in the adapter's list.
 */
package com.pelvono.totalshortcuts.navigationdrawer;

import android.view.View;

class DrawerRowClickListener implements View.OnClickListener{

    final NavigationDrawerAdapter adapter;
    final DrawerRowViewHolder holder;

    DrawerRowClickListener(NavigationDrawerAdapter adapter, DrawerRowViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no callbacks registered, or no position for the row, a click does nothing.
        if(adapter.callbacks != null && -1 < holder.getAdapterPosition()){
            int applicationId = adapter.applications.get(holder.getAdapterPosition()).getId();
            adapter.callbacks.onItemSelected(holder.getAdapterPosition(), applicationId);
        }
    }
}
