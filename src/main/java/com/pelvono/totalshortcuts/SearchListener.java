/*
 * Re-filters MainActivity's list on every text change and on submit by passing the keyword to
 * applicationFragment.filterApplications, returning true to mark each event handled.
 */
package com.pelvono.totalshortcuts;

import android.support.v4.widget.SearchViewCompat;

class SearchListener extends SearchViewCompat.OnQueryTextListenerCompat {
    final MainActivity activity;

    SearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String keyword) {
        activity.applicationFragment.filterApplications(keyword);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String keyword) {
        activity.applicationFragment.filterApplications(keyword);
        return true;
    }
}
