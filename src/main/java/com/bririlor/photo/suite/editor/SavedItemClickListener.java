/*
 * Opens Share_Bitmap for the tapped saved image, carrying its path as the intent data.
 */
package com.bririlor.photo.suite.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class SavedItemClickListener implements AdapterView.OnItemClickListener {
    final Save_Bitmap album;

    SavedItemClickListener(Save_Bitmap album) {
        this.album = album;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The plain path as data, as SaveImageTask hands it over.
        Intent intent = new Intent(album, Share_Bitmap.class);
        // Parsing a plain path gives a Uri with no scheme whose getPath returns that path, which
        // is what Share_Bitmap reads.
        intent.setData(Uri.parse(album.imagePaths.get(position)));
        album.startActivity(intent);
    }
}
