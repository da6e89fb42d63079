/*
 * Holds one inflated row's name TextView and favorite CheckBox, found once by id at construction
 * so each bind reuses them.
 */
package com.pelvono.totalshortcuts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class ApplicationViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public CheckBox checkBox;

    public ApplicationViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.application_name);
        checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
    }
}
