/*
 * Opens the stage's picker for a suit, but only once an image has been chosen. pickerMode is a
 * shared field on the stage and is set before openPicker runs, so a picker opened here finds 1
 * there.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;
import android.widget.Toast;

class PickSuitClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    PickSuitClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // Requires a selected image, otherwise a short toast appears.
        // pickerMode is set to 1 before the picker opens.
        if (this.stage.imageSelected) {
            this.stage.editController.hideControls();
            this.stage.pickerMode = 1;
            this.stage.openPicker();
            return;
        }
        Toast.makeText(this.stage.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
