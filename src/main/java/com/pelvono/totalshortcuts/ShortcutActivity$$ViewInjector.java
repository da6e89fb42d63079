/*
 * ButterKnife injector for ShortcutActivity: inject finds the required toolbar, pager and tab
 * strip views by id and stores each, cast, in its field; reset sets all three back to null.
 */
package com.pelvono.totalshortcuts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ShortcutActivity$$ViewInjector<T extends ShortcutActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    // The id is spelled pager_tab_straip here and must match the layout as written.
    view = finder.findRequiredView(source, R.id.pager_tab_straip, "field 'mPagerTabStrip'");
    target.mPagerTabStrip = finder.castView(view, R.id.pager_tab_straip, "field 'mPagerTabStrip'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mPagerTabStrip = null;
  }
}
