/*
 * Closes the dialog it was given, then has Select_Gallery run its storage permission check.
 */
package com.bririlor.photo.suite.editor;

import android.app.Dialog;
import android.view.View;

class GalleryPermissionClickListener implements View.OnClickListener {
    final Select_Gallery gallery;
    private final Dialog dialog;

    GalleryPermissionClickListener(Select_Gallery gallery, Dialog dialog) {
        this.gallery = gallery;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the check, so a system permission prompt does not appear
        // behind it.
        dialog.dismiss();
        gallery.checkStoragePermission();
    }
}
