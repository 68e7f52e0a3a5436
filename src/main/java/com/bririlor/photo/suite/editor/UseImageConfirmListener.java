/*
 * Handles USE in the image-option dialog. It shows the image at selectedImagePath in the stage's
 * faceView, decoded through BitmapUtils.decodeScaled, and attaches a new TouchTransformListener
 * bound to editController. It then closes both dialogs.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class UseImageConfirmListener implements DialogInterface.OnClickListener {
    final ImageItemClickListener parent;

    UseImageConfirmListener(ImageItemClickListener imageItemClickListener) {
        this.parent = imageItemClickListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        // Clearing first detaches the previous bitmap from the view before the new decode runs.
        this.parent.adapter.stage.faceView.setImageBitmap(null);
        this.parent.adapter.stage.faceView.setImageBitmap(BitmapUtils.decodeScaled(this.parent.adapter.stage.selectedImagePath, 720, false));
        this.parent.adapter.stage.faceView.setOnTouchListener(new TouchTransformListener(this.parent.adapter.stage.editController));
        dialog.cancel();
        this.parent.adapter.stage.eraseDialog.cancel();
    }
}
