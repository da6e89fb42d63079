/*
 * RecyclerView adapter for a list of Shortcut rows, each showing the shortcut's keys and feature
 * text from a shortcut_row layout; a null list shows zero rows.
 */
package com.pelvono.totalshortcuts;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvono.totalshortcuts.db.Shortcut;

import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter {

    private List<Shortcut> shortcuts;

    public ShortcutAdapter(List<Shortcut> shortcuts) {
        this.shortcuts = shortcuts;
    }

    @Override
    public int getItemCount() {
        return shortcuts != null ? shortcuts.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createShortcutViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ShortcutViewHolder) holder, i);
    }

    /**
     * Rows are only filled with text; no listeners are attached, unlike ApplicationAdapter.
     */
    public void bindViewHolder(ShortcutViewHolder holder, int i) {
        Shortcut shortcut = shortcuts.get(i);
        holder.keysText.setText(shortcut.getKeys());
        holder.featureText.setText(shortcut.getFeature());
    }

    public ShortcutViewHolder createShortcutViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.shortcut_row, viewGroup, false);
        ShortcutViewHolder holder = new ShortcutViewHolder(v);
        return holder;
    }
}
