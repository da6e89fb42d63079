/*
 * Reloads ShortcutActivity's pager from the repository using the activity's appId and the typed
 * keyword.
 */
package com.pelvono.totalshortcuts;

import android.support.v4.widget.SearchViewCompat;

/**
 * Both callbacks clear getSupportFragmentManager().getFragments(), swap in the groups for the new keyword, and return true.
 */
class ShortcutSearchListener extends SearchViewCompat.OnQueryTextListenerCompat {
    final ShortcutActivity activity;

    ShortcutSearchListener(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String keyword) {
        activity.getSupportFragmentManager().getFragments().clear();
        activity.pagerAdapter.setShortcuts(activity.repository.getShortcutItems(activity.appId, keyword));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String keyword) {
        // Runs on every text change, so each keystroke queries the repository and rebuilds every
        // page.
        activity.getSupportFragmentManager().getFragments().clear();
        activity.pagerAdapter.setShortcuts(activity.repository.getShortcutItems(activity.appId, keyword));
        return true;
    }
}
