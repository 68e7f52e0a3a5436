// Stands in for Google Mobile Ads' MobileAds: no network; initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs before initialize returns; Google's calls it later, once
        // initialisation has finished.
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** No request is ever sent, so the configuration has nothing to apply to. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
