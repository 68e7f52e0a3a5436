/*
 * Switches Select_Background to its Soldier category, index 4, with iconSet19 thumbnails and the
 * App.bgSoldierDir folder.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class BackgroundSoldierClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundSoldierClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        bg.selectCategory(bg.soldierButton, R.drawable.btn_abc_soldier2, 4, EditorIconIds.iconSet19, "Soldier", App.bgSoldierDir);
    }
}
