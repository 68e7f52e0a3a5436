/*
 * Video lifecycle callback for Share_Bitmap whose onVideoEnd only calls the superclass method,
 * adding nothing of its own.
 */
package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.VideoController;

class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    final Share_Bitmap shareScreen;

    VideoEndCallback(Share_Bitmap shareScreen) {
        this.shareScreen = shareScreen;
    }

    @Override
    public void onVideoEnd() {                    super.onVideoEnd();
    }
}
