/*
 * Fills the stage's sticker grid from a shared drawable group. The stage is both the adapter's
 * activity and its IntResultListener, so a tapped cell's drawable id comes straight back to it.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class WomanSunglassesClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    WomanSunglassesClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // This uses iconGroup05, the same group as ManSunglassesClickListener, so both buttons show
        // an identical list.
        this.stage.stickerAdapter = new StageAdapter(this.stage, R.layout.item_txt, ToolIconIds.iconGroup05, this.stage);
        this.stage.stickerList.setAdapter(this.stage.stickerAdapter);
    }
}
