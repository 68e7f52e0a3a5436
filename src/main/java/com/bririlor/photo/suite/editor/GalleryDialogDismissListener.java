/*
 * Dismiss callback that sets Select_Gallery.videoDialog to null, so the screen holds no reference
 * to a closed video dialog.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class GalleryDialogDismissListener implements DialogInterface.OnDismissListener {
    final Select_Gallery gallery;

    GalleryDialogDismissListener(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        gallery.videoDialog = null;
    }
}
