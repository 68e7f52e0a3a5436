/*
 * Switches Select_Background to its WomanFashion category, index 6, with iconSet21 thumbnails and
 * the App.bgWomanFashionDir folder.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class BackgroundWomanFashionClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundWomanFashionClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        bg.selectCategory(bg.womanFashionButton, R.drawable.btn_abc_woman_fashion2, 6, EditorIconIds.iconSet21, "WomanFashion", App.bgWomanFashionDir);
    }
}
