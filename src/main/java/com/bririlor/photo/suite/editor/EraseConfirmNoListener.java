/*
 * Handles the No button of the erase confirmation. Its body is empty, so the dialog's default
 * dismissal on a button click is the only effect.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class EraseConfirmNoListener implements DialogInterface.OnClickListener {
    final EraseConfirmClickListener parent;

    EraseConfirmNoListener(EraseConfirmClickListener eraseConfirmClickListener) {
        this.parent = eraseConfirmClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
