/*
 * Ad listener for a Share_Bitmap screen whose load-failure callback has an empty body, so a failed
 * load changes nothing.
 */
package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.AdListener;

class AdLoadFailListener extends AdListener {
    final Share_Bitmap shareScreen;

    AdLoadFailListener(Share_Bitmap shareScreen) {
        this.shareScreen = shareScreen;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
