/*
 * Main screen: sets up the toolbar, a banner ad, the navigation drawer and an
 * ApplicationListFragment in the container. Picks from both the drawer and the list end in
 * onApplicationSelected, which opens ShortcutActivity for that application. Favorite changes go to
 * the repository and then rebuild the drawer's list. Search text flows through SearchListener into
 * applicationFragment, which is therefore set on both onCreate paths.
 */
package com.pelvono.totalshortcuts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SearchViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.pelvono.totalshortcuts.db.Application;
import com.pelvono.totalshortcuts.db.Repository;
import com.pelvono.totalshortcuts.navigationdrawer.NavigationDrawerCallbacks;
import com.pelvono.totalshortcuts.navigationdrawer.NavigationDrawerFragment;

public class MainActivity extends AppCompatActivity implements MainListener, NavigationDrawerCallbacks {
    // ActionBar用ツールバー
    @InjectView(R.id.toolbar_actionbar)
    Toolbar mToolbar;

    private NavigationDrawerFragment drawerFragment;

    private Repository repository;

    /**
     * Package-private so SearchListener can call filterApplications on it.
     */
    ApplicationListFragment applicationFragment;

    AdRequest adRequest;

    @Override
    public void onItemSelected(int position, int id) {
        // The drawer passes an id, which is turned back into an Application through the
        // repository.
        onApplicationSelected(repository.getApplication(id));
    }

    @Override
    public void onApplicationSelected(Application application) {
        Intent intent = new Intent(this, ShortcutActivity.class);
        // The keys "id" and "name" are the ones ShortcutActivity reads in its onCreate.
        intent.putExtra("id", application.getId());
        intent.putExtra("name", application.getName());
        startActivity(intent);
    }

    @Override
    public void onFavoriteChanged(Application application, boolean isChecked) {
        repository.changeFavorite(application, isChecked);
        // Rebuilding the drawer adapter after the write lets it show the changed favorite.
        drawerFragment.setUpAdapter();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the activity when the drawer is already
        // closed.
        if (drawerFragment.isDrawerOpen())
            drawerFragment.closeDrawer();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection has to run after setContentView, since mToolbar is null until then and
        // setSupportActionBar needs it.
        ButterKnife.inject(this);
        // ActionBarにToolbarを設定
        setSupportActionBar(mToolbar);
        // 広告
        AdView adView = (AdView) this.findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // Navigation Drawer
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        drawerFragment.setUp(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), mToolbar);
        // リポジトリを取得
        repository = ((TotalShorts) getApplicationContext()).getRepository();
        // On a restore the fragment manager has already re-added the fragment, so adding another
        // would stack a second list; the restored one is looked up instead.
        if (savedInstanceState == null) {
            // Fragmentを埋め込む方法
            applicationFragment = ApplicationListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, applicationFragment).commit();
        } else {
            // 復元されたFragmentを取得
            applicationFragment = (ApplicationListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 検索ビューをアクションバーに追加してサーチリスナーに登録する
        final View searchView = SearchViewCompat.newSearchView(this);
        // SearchViewCompat may return null, in which case no search item is added.
        if (searchView != null) {
            MenuItem searchItem = menu
                    .add("Search")
                    .setIcon(R.drawable.abc_ic_search_api_material);
            MenuItemCompat.setActionView(searchItem, searchView);
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchViewCompat.setOnQueryTextListener(searchView, new SearchListener(this));
            // SearchViewのフォーカスを外す
            SearchViewCompat.setIconified(searchView, false);
            searchView.clearFocus();
        }
        boolean result;
        // menu_main is only inflated while the drawer is closed.
        if (!drawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen
            // if the drawer is not showing. Otherwise, let the drawer
            // decide what to show in the action bar.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            result = true;
        } else {
            result = super.onCreateOptionsMenu(menu);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OrmLite helper when the activity ends; ShortcutActivity does the same in
        // its onDestroy.
        OpenHelperManager.releaseHelper();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle your other action bar items...
        int id = item.getItemId();
        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings)
            return true;
        return super.onOptionsItemSelected(item);
    }
}
