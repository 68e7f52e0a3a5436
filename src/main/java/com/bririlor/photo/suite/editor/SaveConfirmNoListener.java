/*
 * Handles No on the save confirmation. The empty body means the dialog just closes and nothing is
 * saved.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class SaveConfirmNoListener implements DialogInterface.OnClickListener {
    final SaveConfirmClickListener parent;

    SaveConfirmNoListener(SaveConfirmClickListener saveConfirmClickListener) {
        this.parent = saveConfirmClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
