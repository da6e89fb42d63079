/*
 * Holds one drawer row's view and caches its name TextView, looked up once at construction, so
 * binding a row only sets text and background.
 */
package com.pelvono.totalshortcuts.navigationdrawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvono.totalshortcuts.R;

public class DrawerRowViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;

    public DrawerRowViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView)itemView.findViewById(R.id.application_name);
    }
}
