/*
 * When the stage reports a selected image, it hides the edit controls and opens the TextViews
 * activity. Otherwise it shows a toast asking the user to pick an image first.
 */
package com.bririlor.photo.suite.editor;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class OpenTextViewsClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    OpenTextViewsClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        if (this.stage.imageSelected) {
            this.stage.editController.hideControls();
            Intent intent = new Intent(this.stage, TextViews.class);
            this.stage.startActivity(intent);
            // Returning here keeps the toast for the unselected case only.
            return;
        }
        Toast.makeText(this.stage.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
