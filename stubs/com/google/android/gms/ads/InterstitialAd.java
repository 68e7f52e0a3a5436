// Stands in for Google Mobile Ads' InterstitialAd: loading completes at once and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here; Google's class uses it to request ads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
