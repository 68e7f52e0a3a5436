/*
 * Dialog button handler that holds a stage reference but has an empty body, so a click only
 * dismisses the dialog.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final Perform_Stage stage;

    NoOpDialogListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
