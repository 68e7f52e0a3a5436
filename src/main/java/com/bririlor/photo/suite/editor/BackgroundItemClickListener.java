/*
 * Handles a tap in Select_Background's grid by storing the full-size image id for that cell in the
 * shared App.backgroundId and closing the screen.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;
import android.widget.AdapterView;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

    final Select_Background bg;

    BackgroundItemClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // categoryIndex (0..6, set by the category listeners) picks the full images iconSet22..28.
        int[][] sets = {EditorIconIds.iconSet22, EditorIconIds.iconSet23, EditorIconIds.iconSet24,
                EditorIconIds.iconSet25, EditorIconIds.iconSet26, EditorIconIds.iconSet27, EditorIconIds.iconSet28};
        // A position at or past the chosen set's length throws ArrayIndexOutOfBoundsException.
        App.backgroundId = sets[bg.categoryIndex][position];
        bg.finish();
    }
}
