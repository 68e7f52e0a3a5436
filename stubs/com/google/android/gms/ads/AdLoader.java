// Stands in for Google Mobile Ads' AdLoader: loadAd hands the listener a plain native ad at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    /** The listener of the last load, so a test can hand it a further ad. */
    public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener lastListener;
    final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * This calls the listener at once, on the calling thread, with an empty ad. The Google Mobile
     * Ads loader requests an ad and delivers it later.
     */
    public void loadAd(AdRequest request) {
        lastListener = listener;
        listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
        });
    }

    public static class Builder {
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Loads never fail here, so the listener is never called. */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
