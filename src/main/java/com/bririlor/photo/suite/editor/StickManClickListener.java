/*
 * Opens the man-sticker dialog only when the stage's imageSelected flag is set. Every field read
 * and every method called belongs to the Perform_Stage given to the constructor, so the listener
 * keeps no state of its own.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;
import android.widget.Toast;

class StickManClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    StickManClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // Without a selected image only a short toast appears. Otherwise controls hide before the
        // man stickers dialog opens.
        if (this.stage.imageSelected) {
            this.stage.editController.hideControls();
            this.stage.showManDialog();
            return;
        }
        Toast.makeText(this.stage.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
