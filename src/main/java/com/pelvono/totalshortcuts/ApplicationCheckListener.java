package com.pelvono.totalshortcuts;

import android.widget.CompoundButton;

class ApplicationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ApplicationAdapter adapter;
    final ApplicationViewHolder holder;

    ApplicationCheckListener(ApplicationAdapter adapter, ApplicationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Negative values from getAdapterPosition() are skipped, so get is never called with a negative index.
        if (-1 < holder.getAdapterPosition())
            adapter.listener.onFavoriteToggled(adapter.applications.get(holder.getAdapterPosition()), isChecked);
    }
}
