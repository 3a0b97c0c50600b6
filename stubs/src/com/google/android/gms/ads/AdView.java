/*
 * Stand-in for Google Mobile Ads' banner view, which no registry here serves. It is an empty view
 * that layouts hold: loading never fills it and nothing goes to the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub does nothing, while the real AdView requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
