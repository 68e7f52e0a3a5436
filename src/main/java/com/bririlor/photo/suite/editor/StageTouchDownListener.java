/*
 * On touch-down, takes the stage's active sticker out of edit mode, if there is one.
 */
package com.bririlor.photo.suite.editor;

class StageTouchDownListener
        implements TouchDownListener
{
    final Perform_Stage stage;

    StageTouchDownListener(Perform_Stage stage1) {
        super();
        stage = stage1;
    }

    @Override
    public void onTouchDown() {
        if(stage.activeSticker != null)
        {
            stage.activeSticker.setInEdit(false);
        }
    }

    /**
     * Does exactly what onTouchDown does.
     */
    void hideControls() {
        onTouchDown();
    }
}
