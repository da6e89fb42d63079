package com.pelvono.totalshortcuts;

import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.t;

import java.util.List;

/**
 * The pager shows one tab per group. Titles come from each group's name.
 */
public class ShortcutPagerAdapter extends aa {
    private List<ShortcutGroup> shortcuts;

    public ShortcutPagerAdapter(t fragmentManager,
                                List<ShortcutGroup> shortcuts) {
        super(fragmentManager);
        this.shortcuts = shortcuts;
    }

    @Override
    public int a(Object object) {
        // ページを常に作り直す
        return -2;
    }

    @Override
    public Fragment a(int position) {
        // A new list fragment is built from the group at this position.
        return ShortcutListFragment.newInstance(shortcuts.get(position));
    }

    public void setShortcuts(List<ShortcutGroup> shortcuts) {
        // The list is stored as given, not copied, and c() is called after the swap.
        this.shortcuts = shortcuts;
        c();
    }

    @Override
    public int b() {
        // A null list would throw here, since it is not checked for null.
        return shortcuts.size();
    }

    @Override
    public CharSequence c(int position) {
        return shortcuts.get(position).getGroup().getName();
    }
}
