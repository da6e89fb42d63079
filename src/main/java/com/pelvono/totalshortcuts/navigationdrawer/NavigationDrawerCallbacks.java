package com.pelvono.totalshortcuts.navigationdrawer;

/**
 *  Callbacks interface that all activities using this fragment must implement.
 */
public interface NavigationDrawerCallbacks {

    /**
     * Receives the row index together with that row's application id.
     */
    void onItemSelected(int position, int applicationId);
}
