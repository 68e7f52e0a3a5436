/*
 * Receives the completion callback of Google Mobile Ads initialization on behalf of a Save_Bitmap.
 * Its body is empty, so completion triggers nothing here.
 */
package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
    final Save_Bitmap owner;

    AdInitListener(Save_Bitmap save_Bitmap) {
        this.owner = save_Bitmap;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
