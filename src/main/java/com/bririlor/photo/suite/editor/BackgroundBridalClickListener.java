/*
 * Switches Select_Background to its Bridal category, index 1, with iconSet16 thumbnails and the
 * App.bgBridalDir folder.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class BackgroundBridalClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundBridalClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        bg.selectCategory(bg.bridalButton, R.drawable.btn_abc_bridal2, 1, EditorIconIds.iconSet16, "Bridal", App.bgBridalDir);
    }
}
