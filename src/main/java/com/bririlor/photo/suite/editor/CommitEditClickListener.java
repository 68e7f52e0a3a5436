package com.bririlor.photo.suite.editor;

import android.view.View;

class CommitEditClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    CommitEditClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // Controls are hidden before changes are applied. An exception from either step ends the
        // click with no message.
        try {
            this.stage.editController.hideControls();
            this.stage.showEraseDialog();
        } catch (Exception e) {
        }
    }
}
