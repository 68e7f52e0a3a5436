/*
 * Click handler that asks before saving. It fills the stage's shared dialogBuilder with a Yes/No
 * dialog, with Yes going to SaveConfirmYesListener and No to SaveConfirmNoListener.
 */
package com.bririlor.photo.suite.editor;

import android.app.AlertDialog;
import android.view.View;

class SaveConfirmClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    SaveConfirmClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // Unlike the erase prompt, nothing here catches exceptions, so a failure to build or show
        // the dialog reaches the caller.
        this.stage.dialogBuilder = new AlertDialog.Builder(this.stage);
        this.stage.dialogBuilder.setMessage("Are you sure want to save?");
        this.stage.dialogBuilder.setCancelable(true);
        this.stage.dialogBuilder.setPositiveButton("Yes", new SaveConfirmYesListener(this));
        this.stage.dialogBuilder.setNegativeButton("No", new SaveConfirmNoListener(this));
        this.stage.dialogBuilder.create().show();
    }
}
