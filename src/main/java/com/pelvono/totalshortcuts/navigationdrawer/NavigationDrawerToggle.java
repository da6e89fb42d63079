/*
 * Extends the drawer toggle so that opening or closing the drawer makes the host activity rebuild
 * its options menu, and the first opening records in shared preferences that the user has seen the
 * drawer.
 */
package com.pelvono.totalshortcuts.navigationdrawer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Both overrides return early when fragment.isAdded() is false, leaving the flag and the preference
 * untouched.
 */
class NavigationDrawerToggle extends ActionBarDrawerToggle{

    final NavigationDrawerFragment fragment;

    NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout,
                           Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (!fragment.isAdded()) {
            return;
        }
        // Written only once; later openings find the flag true and skip the preference write,
        // which apply saves asynchronously.
        if (!fragment.drawerLearned) {
            fragment.drawerLearned = true;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            preferences.edit().putBoolean("navigation_drawer_learned", fragment.drawerLearned).apply();
        }
        // Invalidating the menu makes the activity recreate it, so its items can change with the
        // drawer's open state.
        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (!fragment.isAdded()) {
            return;
        }
        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}
