/*
 * Has the same shape as AdInitListener. It holds a Save_Bitmap reference and receives the ads
 * initialization callback, whose empty body leaves the status unread.
 */
package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListenerDuplicate implements OnInitializationCompleteListener {
    final Save_Bitmap owner;

    AdInitListenerDuplicate(Save_Bitmap save_Bitmap) {
        this.owner = save_Bitmap;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
