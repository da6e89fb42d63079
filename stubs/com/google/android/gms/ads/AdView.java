package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: the ad service is not rebuilt here. Loading a request
 * shows a plain grey placeholder where the banner goes.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Only sets a grey background and requests nothing, unlike the SDK's loadAd, which fetches
        // and shows a banner.
        setBackgroundColor(Color.LTGRAY);
    }
}
