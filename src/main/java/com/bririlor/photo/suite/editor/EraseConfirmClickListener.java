/*
 * Click handler that asks for confirmation before erasing. It builds a Yes/No dialog into the
 * stage's shared dialogBuilder field, with Yes going to EraseConfirmYesListener and No to
 * EraseConfirmNoListener.
 */
package com.bririlor.photo.suite.editor;

import android.app.AlertDialog;
import android.view.View;

class EraseConfirmClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    EraseConfirmClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        try {
            // Each click replaces whatever builder the stage held before. An exception while
            // building or showing the dialog is swallowed, and then no dialog appears.
            this.stage.dialogBuilder = new AlertDialog.Builder(this.stage);
            this.stage.dialogBuilder.setMessage("Are you sure want to Erase ?");
            this.stage.dialogBuilder.setCancelable(true);
            this.stage.dialogBuilder.setPositiveButton("Yes", new EraseConfirmYesListener(this));
            this.stage.dialogBuilder.setNegativeButton("No", new EraseConfirmNoListener(this));
            this.stage.dialogBuilder.create().show();
        } catch (Exception e) {
        }
    }
}
