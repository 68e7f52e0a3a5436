package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Share_Bitmap bitmap;

    NativeAdLoadedListener(Share_Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Release the previously loaded ad before replacing it.
        if (bitmap.nativeAd != null) {
            bitmap.nativeAd.destroy();
        }
        // Kept so that the next load can destroy it.
        bitmap.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout =
                (FrameLayout) bitmap.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent, so the layout's root params are dropped and the frame's
        // defaults apply.
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) bitmap.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        bitmap.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first keeps only one ad view in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
