// Stands in for Google Mobile Ads' UnifiedNativeAd: a plain ad with a fixed headline and no video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    final VideoController videoController = new VideoController();
    boolean destroyed;

    public String getHeadline() {
        return "Ad";
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
        // This only sets a flag; Google's destroy also frees the ad's resources.
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
