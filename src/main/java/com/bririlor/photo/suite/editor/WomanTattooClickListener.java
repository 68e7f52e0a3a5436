/*
 * Each click replaces the stage's sticker grid adapter with one over iconGroup09. The stage itself
 * receives tapped drawable ids as the IntResultListener.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class WomanTattooClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    WomanTattooClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        this.stage.stickerAdapter = new StageAdapter(this.stage, R.layout.item_txt, ToolIconIds.iconGroup09, this.stage);
        this.stage.stickerList.setAdapter(this.stage.stickerAdapter);
    }
}
