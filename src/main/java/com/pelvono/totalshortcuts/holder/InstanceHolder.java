package com.pelvono.totalshortcuts.holder;

import com.a.a.b;

public final class InstanceHolder {

  /**
   * One shared instance, created when the class is first loaded.
   */
  private static final b instance = new b();

  public static b getInstance() {
    return instance;
  }

}
