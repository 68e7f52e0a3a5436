/*
 * Handles Perform_Stage's crop-images button by hiding the editing controls through editController
 * and then opening the stage's erase dialog.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class CropImagesClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    CropImagesClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // Controls are hidden before the cut images are listed. An exception from either step ends
        // the click with no message.
        try {
            this.stage.editController.hideControls();
            this.stage.showEraseDialog();
        } catch (Exception e) {
        }
    }
}
