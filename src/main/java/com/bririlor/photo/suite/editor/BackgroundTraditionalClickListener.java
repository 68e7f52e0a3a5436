/*
 * Switches Select_Background to its Traditional category, index 5, with iconSet20 thumbnails and
 * the App.bgTraditionalDir folder.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class BackgroundTraditionalClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundTraditionalClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        bg.selectCategory(bg.traditionalButton, R.drawable.btn_abc_traditional2, 5, EditorIconIds.iconSet20, "Traditional", App.bgTraditionalDir);
    }
}
