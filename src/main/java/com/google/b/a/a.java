package com.google.b.a;

import java.util.ArrayList;

public final class a {

  /**
   * Returns a new, empty, mutable list on every call, with the element type inferred at the call
   * site.
   */
  public static <E> ArrayList<E> a() {
    return new ArrayList<E>();
  }
}
