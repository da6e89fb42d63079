package com.pelvono.totalshortcuts;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvono.totalshortcuts.db.Shortcut;

import java.util.List;

public class ShortcutListFragment extends BaseFragment {

  private ShortcutActivity activity;
  private RecyclerView recyclerView;
  private ShortcutGroup shortcutGroup;
  private ShortcutAdapter adapter;

  /**
   * The group is held in a field, and onCreateView reads it. Its page position goes in the
   * arguments, so that a fragment the system recreates without it can look the group up again.
   */
  public static ShortcutListFragment newInstance(ShortcutGroup shortcutGroup, int position) {
    ShortcutListFragment fragment = new ShortcutListFragment();
    fragment.setShortcutGroup(shortcutGroup);
    Bundle arguments = new Bundle();
    arguments.putInt("position", position);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_shortcut, container, false);

    recyclerView = (RecyclerView) view.findViewById(R.id.shortcut_list);
    recyclerView.setHasFixedSize(false);

    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // Recreated by the system without its group: it takes the one at its position in the list that
    // the recreated activity loads, with an empty keyword, and titles its pages from.
    if (shortcutGroup == null) {
      shortcutGroup = activity.repository.getShortcutItems(activity.appId, "").get(getArguments().getInt("position"));
    }
    // Needs recyclerView assigned above, because showShortcuts sets the adapter on it.
    showShortcuts(shortcutGroup.getShortcuts());

    return view;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the host activity is not a ShortcutActivity.
    this.activity = (ShortcutActivity) activity;
  }

  /**
   * Builds a new adapter for the given list each time. Only valid after onCreateView has assigned
   * recyclerView.
   */
  public void showShortcuts(List<Shortcut> shortcuts) {
    adapter = new ShortcutAdapter(shortcuts);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  public void setShortcutGroup(ShortcutGroup shortcutGroup) {
    this.shortcutGroup = shortcutGroup;
  }

}
