/*
 * Backs Save_Bitmap's grid straight from the album's imagePaths list, which it reads on every call
 * and never copies. Each cell's image is loaded from its file by Picasso.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Save_Bitmap's grid: one item_img_views cell per saved image path.
 */
public class SavedImageAdapter extends BaseAdapter {
    final Save_Bitmap album;

    SavedImageAdapter(Save_Bitmap album) {
        this.album = album;
    }

    @Override
    public int getCount() {
        return album.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return album.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, because the paths carry no stable key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and Picasso replaces any earlier request still bound to its
        // ImageView.
        if (convertView == null) {
            convertView = album.getLayoutInflater().inflate(R.layout.item_img_views, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgSaveView);
        Picasso.with(album).load(new File(album.imagePaths.get(position))).into(imageView);
        return convertView;
    }
}
