/*
 * Handles the Yes button of the erase confirmation by hiding the stage's edit controls and then
 * launching Act_Erase for a result.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import com.bitmap.eraser.Act_Erase;

class EraseConfirmYesListener implements DialogInterface.OnClickListener {
    final EraseConfirmClickListener parent;

    EraseConfirmYesListener(EraseConfirmClickListener eraseConfirmClickListener) {
        this.parent = eraseConfirmClickListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        this.parent.stage.editController.hideControls();
        // The result comes back to the stage tagged with request code 1008.
        this.parent.stage.startActivityForResult(new Intent(this.parent.stage, Act_Erase.class), 1008);
    }
}
