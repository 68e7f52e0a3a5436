/*
 * Touch listener that hides the stage's edit controls on every touch and returns false. The event
 * is therefore not consumed, and the view's normal touch handling still runs.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class StageTouchListener implements View.OnTouchListener {
    final Perform_Stage stage;

    StageTouchListener(Perform_Stage stage) {
        this.stage = stage;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.stage.editController.hideControls();
        return false;
    }
}
