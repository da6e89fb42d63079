/*
 * ButterKnife injector for MainActivity: inject finds the required toolbar_actionbar view and
 * stores it, cast, in mToolbar; reset sets mToolbar back to null.
 */
package com.pelvono.totalshortcuts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'mToolbar'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
  }
}
