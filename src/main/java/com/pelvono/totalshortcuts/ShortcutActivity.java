/*
 * Screen for one application's shortcuts, opened with "id" and "name" extras. The name becomes the
 * toolbar title, and the id selects the groups loaded from the repository, one pager page per
 * group. ShortcutSearchListener reads pagerAdapter, repository and appId directly to reload the
 * groups for a keyword, so all three are set in onCreate before the menu is built.
 */
package com.pelvono.totalshortcuts;

import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MenuItemCompat;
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
import com.pelvono.totalshortcuts.db.Repository;

import java.util.List;

public class ShortcutActivity extends AppCompatActivity {
    @InjectView(R.id.toolbar_actionbar)
    Toolbar mToolbar;

    @InjectView(R.id.pager)
    ViewPager mViewPager;

    @InjectView(R.id.pager_tab_straip)
    PagerTabStrip mPagerTabStrip;

    ShortcutPagerAdapter pagerAdapter;

    AdRequest adRequest;

    int appId;

    Repository repository;

    /**
     * Only delegates; the toolbar's up button is routed here from onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        ButterKnife.inject(this);
        // ActionBarにToolbarを設定
        setSupportActionBar(mToolbar);
        // The up arrow's press arrives as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        // 広告
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // リポジトリを取得
        repository = ((TotalShorts) getApplicationContext()).getRepository();
        // A missing extra gives appId 0.
        appId = getIntent().getIntExtra("id", 0);
        // The empty keyword is the same query the search listener repeats with typed text.
        List<ShortcutGroup> shortcuts = repository.getShortcutItems(appId, "");
        pagerAdapter = new ShortcutPagerAdapter(getSupportFragmentManager(), shortcuts);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // Setting the adapter creates the first pages through ShortcutPagerAdapter.getItem.
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 検索ビューをアクションバーに追加してサーチリスナーに登録する
        final View searchView = SearchViewCompat.newSearchView(this);
        if (searchView != null) {
            MenuItem searchItem = menu
                    .add("Search")
                    .setIcon(R.drawable.abc_ic_search_api_material);
            MenuItemCompat.setActionView(searchItem, searchView);
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchViewCompat.setOnQueryTextListener(searchView, new ShortcutSearchListener(this));
            // SearchViewのフォーカスを外す
            SearchViewCompat.setIconified(searchView, false);
            searchView.clearFocus();
        }
        // No menu resource is inflated here, so the search item is the only item this method adds.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OpenHelperManager.releaseHelper();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle your other action bar items...
        int id = item.getItemId();
        // After onBackPressed the call still falls through to the superclass.
        if(id == android.R.id.home)
            onBackPressed();
        else if (id == R.id.action_settings)
            return true;
        return super.onOptionsItemSelected(item);
    }
}
