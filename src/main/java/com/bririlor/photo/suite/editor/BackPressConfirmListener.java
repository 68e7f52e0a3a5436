/*
 * Dialog button handler that runs the stage's onBackPressed when clicked. The confirming button
 * therefore carries out the same back handling as the back key.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class BackPressConfirmListener implements DialogInterface.OnClickListener {
    final Perform_Stage stage;

    BackPressConfirmListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        this.stage.onBackPressed();
    }
}
