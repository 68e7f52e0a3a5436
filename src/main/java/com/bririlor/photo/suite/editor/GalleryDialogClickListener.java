/*
 * Dialog button handler for the Select_Gallery screen that only dismisses the dialog it was
 * pressed on.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class GalleryDialogClickListener implements DialogInterface.OnClickListener {
    final Select_Gallery gallery;

    GalleryDialogClickListener(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
