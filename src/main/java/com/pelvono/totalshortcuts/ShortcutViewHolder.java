/*
 * Caches the keys and feature text views of one shortcut row, found once when the row view is
 * wrapped, so binding can set their text directly.
 */
package com.pelvono.totalshortcuts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {

  public TextView keysText;
  public TextView featureText;

  public ShortcutViewHolder(View itemView) {
    super(itemView);
    keysText = (TextView) itemView.findViewById(R.id.keys);
    featureText = (TextView) itemView.findViewById(R.id.feature);
  }

}
