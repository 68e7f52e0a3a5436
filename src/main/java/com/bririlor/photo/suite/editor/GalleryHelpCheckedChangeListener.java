/*
 * Saves the help preference through App.setHelpShown each time the checkbox on Select_Gallery
 * changes state.
 */
package com.bririlor.photo.suite.editor;

import android.widget.CompoundButton;

class GalleryHelpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Select_Gallery gallery;

    GalleryHelpCheckedChangeListener(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Stores the inverse of the checkbox state: checked passes false, and unchecked passes
        // true.
        App.setHelpShown(gallery, !v.isChecked());
    }
}
