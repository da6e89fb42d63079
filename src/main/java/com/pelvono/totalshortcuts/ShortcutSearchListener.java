package com.pelvono.totalshortcuts;

import android.support.v4.widget.ar;

/**
 * Both callbacks clear f().c(), swap in the groups for the new keyword, and return true.
 */
class ShortcutSearchListener extends ar {
    final ShortcutActivity activity;

    ShortcutSearchListener(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String keyword) {
        activity.f().c().clear();
        // appId is the one read from the intent, so the search stays within the current
        // application.
        activity.pagerAdapter.setShortcuts(activity.repository.getShortcutItems(activity.appId, keyword));
        return true;
    }

    @Override
    public boolean b(String keyword) {
        activity.f().c().clear();
        activity.pagerAdapter.setShortcuts(activity.repository.getShortcutItems(activity.appId, keyword));
        return true;
    }
}
