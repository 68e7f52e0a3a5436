/*
 * Negative-button handler for the delete confirmation dialog; it cancels the dialog and leaves the
 * image file and the screen untouched.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelDeleteListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {

        dialog.cancel();

    }
}
