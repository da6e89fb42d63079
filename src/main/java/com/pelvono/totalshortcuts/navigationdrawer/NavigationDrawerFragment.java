/*
 * Shows, in a drawer list, the applications returned by the repository's getFavoriteApplications,
 * and reports the chosen one to the host activity. onAttach requires the activity to implement
 * NavigationDrawerCallbacks. onCreate reads the learned flag, the repository and any saved
 * selection. onCreateView then builds the list and an adapter that reports row clicks back here.
 * The activity must call setUp to bind the DrawerLayout and toolbar. A selection closes the
 * drawer, forwards the position and application id to the activity and moves the highlight.
 */
package com.pelvono.totalshortcuts.navigationdrawer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelvono.totalshortcuts.R;
import com.pelvono.totalshortcuts.TotalShorts;
import com.pelvono.totalshortcuts.db.Application;
import com.pelvono.totalshortcuts.db.Repository;

import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks{

    private View drawerView;
    private DrawerLayout drawerLayout;
    private RecyclerView recyclerView;
    private List<Application> applications;
    /**
     * The host activity, set in onAttach and cleared in onDetach so clicks after detaching reach
     * no activity.
     */
    private NavigationDrawerCallbacks callbacks;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the highlighted row survives the
     * fragment being recreated.
     */
    private int selectedPosition = 0;
    private boolean hasSavedState;
    private Repository repository;
    ActionBarDrawerToggle drawerToggle;

    /**
     * Shared with NavigationDrawerToggle, which sets it to true and persists it the first time the
     * drawer opens.
     */
    boolean drawerLearned;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ButterKnife.inject(this, view);
        recyclerView = (RecyclerView) view.findViewById(R.id.drawerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip a full
        // relayout on them.
        recyclerView.setHasFixedSize(true);
        setUpAdapter();
        return view;
    }

    @Override
    public void onItemSelected(int position, int applicationId) {
        // Row clicks arrive here from the adapter; the id is dropped because selectItem looks it
        // up again from the same list.
        selectItem(position);
    }

    /**
     * Sets up the drawer toggle for the given drawer layout and toolbar.
     * @param drawerViewId the id of the drawer view in the activity
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     * @param toolbar The Toolbar of the activity.
     */
    public void setUp(int drawerViewId, DrawerLayout drawerLayout, Toolbar toolbar){
        // Looked up in the activity's view tree, so the activity's content view must already be
        // set; isDrawerOpen and closeDrawer use it.
        drawerView = getActivity().findViewById(drawerViewId);
        this.drawerLayout = drawerLayout;
        this.drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.myPrimaryDarkColor));
        drawerToggle = new NavigationDrawerToggle(this, getActivity(), this.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        // Defer syncing the toggle state.
        this.drawerLayout.post(new SyncDrawerToggleTask(this));

        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            callbacks = (NavigationDrawerCallbacks)activity;
        }
        catch(ClassCastException exception){
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get if the hint in drawer has been learned when first launch the app
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        drawerLearned = preferences.getBoolean("navigation_drawer_learned", false);
        // Casts the application object to TotalShorts; the repository is fetched here so
        // setUpAdapter in onCreateView can load the list.
        TotalShorts application = (TotalShorts)getActivity().getApplicationContext();
        repository = application.getRepository();
        if(savedInstanceState != null){
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            hasSavedState = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Requires setUp to have run, as drawerToggle is only created there.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    public boolean isDrawerOpen(){
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    private void selectItem(int position){
        selectedPosition = position;
        if(drawerLayout != null){
            drawerLayout.closeDrawer(drawerView);
        }
        if(callbacks != null){
            // The id comes from the fragment's list, the same list the adapter shows, so it
            // matches the clicked row.
            callbacks.onItemSelected(position, applications.get(position).getId());
        }
        NavigationDrawerAdapter adapter = (NavigationDrawerAdapter)recyclerView.getAdapter();
        // Redraws the old and new rows so the highlight follows the selection.
        adapter.setSelectedPosition(selectedPosition);
    }

    public void setUpAdapter(){
        applications = loadFavoriteApplications();
        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(applications);
        // Keeps the selection, restored in onCreate, on the new adapter.
        adapter.setSelectedPosition(selectedPosition);
        adapter.setCallbacks(this);
        recyclerView.setAdapter(adapter);
    }

    public List<Application> loadFavoriteApplications(){
        return repository.getFavoriteApplications();
    }

    public void closeDrawer(){
        // Unlike isDrawerOpen, this has no null check, so setUp must have run first.
        drawerLayout.closeDrawer(drawerView);
    }
}
