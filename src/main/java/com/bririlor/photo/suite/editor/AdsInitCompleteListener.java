/*
 * Callback for the end of Mobile Ads initialization on a Share_Bitmap screen;
 * onInitializationComplete has an empty body, so finishing initialization starts no further work
 * here.
 */
package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitCompleteListener implements OnInitializationCompleteListener {
    final Share_Bitmap shareScreen;

    AdsInitCompleteListener(Share_Bitmap shareScreen) {
        this.shareScreen = shareScreen;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
