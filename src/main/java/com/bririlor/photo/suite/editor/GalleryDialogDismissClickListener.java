/*
 * View click handler that dismisses the Dialog given at construction, letting a view inside a
 * Select_Gallery dialog close it.
 */
package com.bririlor.photo.suite.editor;

import android.app.Dialog;
import android.view.View;

class GalleryDialogDismissClickListener implements View.OnClickListener {
    final Select_Gallery gallery;
    private final Dialog dialog;

    GalleryDialogDismissClickListener(Select_Gallery gallery, Dialog dialog) {
        this.gallery = gallery;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
