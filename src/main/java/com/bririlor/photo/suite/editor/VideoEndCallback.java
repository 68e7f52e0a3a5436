package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.VideoController;

class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    final Share_Bitmap bitmap;

    VideoEndCallback(Share_Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Only delegates to the base callback; the end of a video triggers nothing else.
     */
    @Override
    public void onVideoEnd() {                    super.onVideoEnd();
    }
}
