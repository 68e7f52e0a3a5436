// Stands in for Google Mobile Ads' UnifiedNativeAdView: a frame that keeps its headline view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    View headlineView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    /** The stand-in's ads track no impressions or clicks, so there is nothing to register. */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
