package com.bririlor.photo.suite.editor;

import android.view.View;
import android.widget.Toast;

class ToolModeOneClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    ToolModeOneClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // Requires a selected image, otherwise a short toast appears.
        // toolMode is set to 1 before the panel opens.
        if (this.stage.imageSelected) {
            this.stage.editController.hideControls();
            this.stage.toolMode = 1;
            this.stage.openToolPanel();
            return;
        }
        Toast.makeText(this.stage.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
