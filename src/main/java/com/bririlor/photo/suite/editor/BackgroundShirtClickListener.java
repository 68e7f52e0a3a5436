/*
 * Switches Select_Background to its Shirt category, index 3, with iconSet18 thumbnails and the
 * App.bgShirtDir folder.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class BackgroundShirtClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundShirtClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        bg.selectCategory(bg.shirtButton, R.drawable.btn_abc_shirt2, 3, EditorIconIds.iconSet18, "Shirt", App.bgShirtDir);
    }
}
