package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.loader.b;

/**
 * Stand-in for an internal class of the ads SDK: the ad service is not rebuilt here, so it only
 * lets com.google.android.gms.ads.loader.b compile.
 */
public final class bp {

    public bp(Context context, b loader) {
    }
}
