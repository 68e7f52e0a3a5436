/*
 * Handles a loaded native ad for the Share_Bitmap screen: it stores the ad in
 * shareScreen.nativeAd, inflates an ad view, fills it through populateNativeAdView, and places it
 * in the fl_adplaceholder frame.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Share_Bitmap shareScreen;

    NativeAdLoadedListener(Share_Bitmap shareScreen) {
        this.shareScreen = shareScreen;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Release the previously loaded ad before replacing it.
        if (shareScreen.nativeAd != null) {
            shareScreen.nativeAd.destroy();
        }
        shareScreen.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout =
                (FrameLayout) shareScreen.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) shareScreen.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        shareScreen.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first keeps just one ad view in the frame when ads load more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
