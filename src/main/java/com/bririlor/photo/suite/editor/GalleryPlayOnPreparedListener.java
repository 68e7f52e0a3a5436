/*
 * Starts a Select_Gallery MediaPlayer as soon as it finishes preparing, so playback begins once
 * the media is ready.
 */
package com.bririlor.photo.suite.editor;

import android.media.MediaPlayer;

class GalleryPlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    final Select_Gallery gallery;

    GalleryPlayOnPreparedListener(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();

    }
}
