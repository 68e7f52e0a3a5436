/*
 * Handles Yes on the save confirmation. It hides the stage's edit controls, then passes the edited
 * bitmap to saveBitmap when the stage can produce one, and otherwise shows a retry toast.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

class SaveConfirmYesListener implements DialogInterface.OnClickListener {
    final SaveConfirmClickListener parent;

    SaveConfirmYesListener(SaveConfirmClickListener saveConfirmClickListener) {
        this.parent = saveConfirmClickListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        try {
            // Hiding comes first, so both getEditedBitmap calls run after it.
            this.parent.stage.editController.hideControls();
            // getEditedBitmap is called twice, once to test and once to save. A null result or an
            // exception shows a retry toast.
            if (this.parent.stage.getEditedBitmap() != null) {
                this.parent.stage.saveBitmap(this.parent.stage.getEditedBitmap());
            } else {
                Toast.makeText(this.parent.stage.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Also catches failures from saveBitmap, showing the same message as the null case.
            Toast.makeText(this.parent.stage.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        }
    }
}
