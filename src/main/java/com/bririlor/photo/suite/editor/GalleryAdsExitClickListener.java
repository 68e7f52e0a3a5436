/*
 * Closes the Select_Gallery activity and does nothing else.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class GalleryAdsExitClickListener implements View.OnClickListener {
    final Select_Gallery gallery;

    GalleryAdsExitClickListener(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.finish();
    }
}
