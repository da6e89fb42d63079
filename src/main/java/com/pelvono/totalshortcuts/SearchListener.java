package com.pelvono.totalshortcuts;

import android.support.v4.widget.ar;

/**
 * Both text callbacks refilter the list the same way. applicationFragment is set in both onCreate
 * branches before the menu exists.
 */
class SearchListener extends ar {
    final MainActivity activity;

    SearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String keyword) {
        activity.applicationFragment.filterApplications(keyword);
        return true;
    }

    @Override
    public boolean b(String keyword) {
        activity.applicationFragment.filterApplications(keyword);
        return true;
    }
}
