/*
 * Asks Select_Gallery to show its video dialog, passing true as the dialog's only argument.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class GalleryEraseVideoClickListener implements View.OnClickListener {
    final Select_Gallery gallery;

    GalleryEraseVideoClickListener(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.showVideoDialog(true);
    }
}
