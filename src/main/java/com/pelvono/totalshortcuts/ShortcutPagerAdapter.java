/*
 * Provides one ShortcutListFragment page per ShortcutGroup, titled with the group's name, and can
 * swap in a new group list.
 */
package com.pelvono.totalshortcuts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ShortcutPagerAdapter extends FragmentPagerAdapter {
    private List<ShortcutGroup> shortcuts;

    public ShortcutPagerAdapter(FragmentManager fragmentManager,
                                List<ShortcutGroup> shortcuts) {
        super(fragmentManager);
        this.shortcuts = shortcuts;
    }

    /**
     * Returning POSITION_NONE makes ViewPager drop every current page on notifyDataSetChanged, so
     * setShortcuts rebuilds all pages from the new list.
     */
    @Override
    public int getItemPosition(Object object) {
        // ページを常に作り直す
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // The page index is passed to the fragment along with its group.
        return ShortcutListFragment.newInstance(shortcuts.get(position), position);
    }

    public void setShortcuts(List<ShortcutGroup> shortcuts) {
        // The list is stored as given, not copied, and notifyDataSetChanged() is called after the swap.
        this.shortcuts = shortcuts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shortcuts.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return shortcuts.get(position).getGroup().getName();
    }
}
