/*
 * Backs a list of saved images whose file path strings are kept in paths. Each row inflates
 * item_img_views, loads its file into imgSaveView with Picasso, and attaches an
 * ImageItemClickListener for that position.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import java.util.ArrayList;

public class ImagePathAdapter extends BaseAdapter {
    /**
     * A raw list that receives only the Strings passed to addPath; readers cast entries back to
     * String.
     */
    ArrayList paths;
    final Perform_Stage stage;
    private LayoutInflater inflater;

    public ImagePathAdapter(Perform_Stage stage, Context context) {
        this.stage = stage;
        this.paths = new ArrayList();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only appends; the view is not refreshed here, so the new entry shows once the adapter is
     * notified or rebound.
     */
    void addPath(String imagePath) {
        this.paths.add(imagePath);
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null, so item data must be read from paths directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // convertView is not reused; a fresh row and a fresh click listener are created on every
        // call.
        convertView = this.inflater.inflate(R.layout.item_img_views, viewGroup, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgSaveView);
        imageView.setOnClickListener(new ImageItemClickListener(this, position));
        Picasso.with(this.stage.getApplicationContext()).load(new File((String) this.paths.get(position))).into(imageView);
        return convertView;
    }
}
