/*
 * Click handler that hides the Select_Gallery ads layout with INVISIBLE, so the layout keeps its
 * space on screen.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class GalleryHideClickListener implements View.OnClickListener {
    final Select_Gallery gallery;

    GalleryHideClickListener(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.adsLayout.setVisibility(View.INVISIBLE);
    }
}
