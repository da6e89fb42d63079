/*
 * Holds one Otto event bus, created at class load and shared app-wide.
 */
package com.pelvono.totalshortcuts.holder;

import com.squareup.otto.Bus;

public final class InstanceHolder {

  private static final Bus instance = new Bus();

  public static Bus getInstance() {
    return instance;
  }

}
