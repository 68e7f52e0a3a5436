/*
 * Fills Perform_Stage's sticker list with the iconGroup01 icons: it builds a StageAdapter over
 * them with the item_txt cell layout and stores it in the stage's stickerAdapter field.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class ManCapClickListener
        implements View.OnClickListener {
    final Perform_Stage stage;
    ManCapClickListener(Perform_Stage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public void onClick(View view)
    {
        // Every click builds a fresh adapter over iconGroup01, so the previous adapter's state is
        // discarded.
        stage.stickerAdapter = new StageAdapter(stage, R.layout.item_txt, ToolIconIds.iconGroup01, stage);
        stage.stickerList.setAdapter(stage.stickerAdapter);
    }
}
