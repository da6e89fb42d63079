/*
 * Runnable posted by setUp to the DrawerLayout, so the toggle's syncState runs on the UI thread
 * after setUp returns.
 */
package com.pelvono.totalshortcuts.navigationdrawer;

class SyncDrawerToggleTask implements Runnable{

    final NavigationDrawerFragment fragment;

    SyncDrawerToggleTask(NavigationDrawerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
