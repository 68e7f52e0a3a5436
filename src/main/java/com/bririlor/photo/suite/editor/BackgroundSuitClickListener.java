/*
 * Switches Select_Background to category index 2, labelled "Proffesional", with iconSet17
 * thumbnails and the App.bgProfessionalDir folder.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class BackgroundSuitClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundSuitClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        bg.selectCategory(bg.suitButton, R.drawable.btn_abc_blazer2, 2, EditorIconIds.iconSet17, "Proffesional", App.bgProfessionalDir);
    }
}
