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
   * The group is held only in a field, and onCreateView reads it, so it must be set before the
   * fragment's view is created.
   */
  public static ShortcutListFragment newInstance(ShortcutGroup shortcutGroup) {
    ShortcutListFragment fragment = new ShortcutListFragment();
    fragment.setShortcutGroup(shortcutGroup);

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
