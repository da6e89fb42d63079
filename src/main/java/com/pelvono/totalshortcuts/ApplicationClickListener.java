package com.pelvono.totalshortcuts;

import android.view.View;

class ApplicationClickListener implements View.OnClickListener {

    final ApplicationAdapter adapter;
    final ApplicationViewHolder holder;

    ApplicationClickListener(ApplicationAdapter adapter, ApplicationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null && -1 < holder.getAdapterPosition()) {
            // Nothing happens when no listener is set or the row has no position. The index comes from
            // getAdapterPosition() at click time, not from bind time.
            adapter.listener.onApplicationClick(holder.getAdapterPosition(), adapter.applications.get(holder.getAdapterPosition()));
        }
    }
}
