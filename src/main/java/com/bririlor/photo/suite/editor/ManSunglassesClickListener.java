/*
 * Fills Perform_Stage's sticker list with the iconGroup05 icons: it builds a StageAdapter over
 * them using the item_txt cell layout and keeps it in the stage's stickerAdapter field.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class ManSunglassesClickListener implements View.OnClickListener {
    final Perform_Stage stage;

    ManSunglassesClickListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new adapter over iconGroup05 and replaces whatever adapter the
        // sticker list held before.
        this.stage.stickerAdapter = new StageAdapter(this.stage, R.layout.item_txt, ToolIconIds.iconGroup05, this.stage);
        this.stage.stickerList.setAdapter(this.stage.stickerAdapter);
    }
}
