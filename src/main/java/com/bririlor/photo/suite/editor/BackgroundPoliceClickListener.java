/*
 * Switches Select_Background to its Police category, index 0, with iconSet15 thumbnails and the
 * App.bgPoliceDir folder.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class BackgroundPoliceClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundPoliceClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        bg.selectCategory(bg.policeButton, R.drawable.btn_abc_police2, 0, EditorIconIds.iconSet15, "Police", App.bgPoliceDir);
    }
}
