/*
 * Fragment that lists applications from the shared Repository in a vertical RecyclerView and
 * passes row events to its host activity. onAttach takes the host as MainListener, onCreate
 * fetches the repository and onCreateView builds the list, so those calls must come in that order.
 * A row click posts the application to InstanceHolder, tells the host, then highlights the row; a
 * favorite toggle is only forwarded to the host.
 */
package com.pelvono.totalshortcuts;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelvono.totalshortcuts.db.Application;
import com.pelvono.totalshortcuts.db.Repository;
import com.pelvono.totalshortcuts.holder.InstanceHolder;

public class ApplicationListFragment extends BaseFragment implements
        ApplicationSelectionListener {
    private ApplicationAdapter adapter;

    private MainListener mainListener;

    private Repository repository;
    private RecyclerView recyclerView;

    /**
     * new instance
     */
    public static ApplicationListFragment newInstance() {
        ApplicationListFragment fragment = new ApplicationListFragment();
        return fragment;
    }

    /**
     * Goes through the adapter currently set on the RecyclerView, which after filterApplications
     * is the newest one.
     */
    private void updateSelection(int position) {
        ((ApplicationAdapter) recyclerView.getAdapter()).setSelectedPosition(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application, container, false);
        ButterKnife.inject(this, view);
        recyclerView = (RecyclerView) view.findViewById(R.id.application_list);
        recyclerView.setHasFixedSize(false);
        // Set vertical linear layout as a default
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // filterApplications needs repository, which is set in onCreate(Bundle). It must run before this
        // call, or findApplications would be called on null.
        filterApplications("");
        return view;
    }

    @Override
    public void onApplicationClick(int position, Application application) {
        InstanceHolder.getInstance().post(application);
        mainListener.onApplicationSelected(application);
        updateSelection(position);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // When the cast fails, mainListener keeps its earlier value.
            mainListener = (MainListener) activity;
        } catch (ClassCastException e) {
            // Ignore
        }
    }

    @Override
    public void onFavoriteToggled(Application application, boolean isChecked) {
        mainListener.onFavoriteChanged(application, isChecked);
    }

    /**
     * Builds a new adapter for each keyword instead of updating the old one, so the highlighted
     * row goes back to position 0; for example, onCreateView passes the empty keyword "" to get
     * the first list. recyclerView must already be set.
     */
    public void filterApplications(String keyword) {
        adapter =
                new ApplicationAdapter(repository.findApplications(keyword));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.repository =
                ((TotalShorts) getActivity().getApplicationContext())
                        .getRepository();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the detached activity is not called back.
        mainListener = null;
    }
}
