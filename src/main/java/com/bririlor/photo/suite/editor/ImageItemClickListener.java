/*
 * Click handler for one thumbnail in ImagePathAdapter. It records the tapped file as the stage's
 * selectedImagePath and opens a dialog whose USE and DELETE buttons go to UseImageConfirmListener
 * and DeleteImageConfirmListener.
 */
package com.bririlor.photo.suite.editor;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class ImageItemClickListener implements View.OnClickListener {
    final ImagePathAdapter adapter;
    /**
     * The position is captured when the row is bound and is used to index adapter.paths at click
     * time.
     */
    final int position;

    ImageItemClickListener(ImagePathAdapter imagePathAdapter, int i) {
        this.adapter = imagePathAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        File file = new File((String) this.adapter.paths.get(this.position));
        // This must be set before the dialog appears, because both button handlers read this stage
        // field rather than the path held by this listener.
        this.adapter.stage.selectedImagePath = file.getAbsolutePath();
        this.adapter.stage.dialogBuilder = new AlertDialog.Builder(this.adapter.stage);
        this.adapter.stage.dialogBuilder.setMessage("Image option : Delete ? Use");
        this.adapter.stage.dialogBuilder.setCancelable(true);
        this.adapter.stage.dialogBuilder.setPositiveButton("USE", new UseImageConfirmListener(this));
        this.adapter.stage.dialogBuilder.setNegativeButton("DELETE", new DeleteImageConfirmListener(this));
        this.adapter.stage.dialogBuilder.create().show();
    }
}
