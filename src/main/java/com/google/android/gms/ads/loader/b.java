/*
 * Constructs a bp from the Context and this instance, kept in a final field.
 */
package com.google.android.gms.ads.loader;

import android.content.Context;

import com.google.android.gms.internal.bp;

public final class b {
    private final bp a;

    public b(Context context) {
        this.a = new bp(context, this);
    }
}
