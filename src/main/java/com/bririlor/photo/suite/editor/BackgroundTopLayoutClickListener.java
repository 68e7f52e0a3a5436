/*
 * Opens the system document picker for any image type, wrapped in a chooser, so the user can pick
 * their own image instead of a stock background.
 */
package com.bririlor.photo.suite.editor;

import android.content.Intent;
import android.view.View;

class BackgroundTopLayoutClickListener implements View.OnClickListener {

    final Select_Background bg;

    BackgroundTopLayoutClickListener(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        // An own image; Select_Background.onActivityResult crops the 9073 result 3:5.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        bg.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9073);
    }
}
