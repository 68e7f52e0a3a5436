/*
 * Backs a sticker grid with a fixed array of drawable ids. getView inflates a fresh cell for every
 * position, hides its download badge, loads the drawable with Picasso behind a placeholder, and
 * makes this adapter the image's click handler. onClick then passes the tapped view's id, which
 * getView set to the drawable id, on to the IntResultListener.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * The stage's sticker grid: one cell per drawable id; a tap hands that id to the listener.
 */
public class StageAdapter extends BaseAdapter implements View.OnClickListener {
    private final Activity activity;
    private final int layout;
    private final int[] ids;
    private final IntResultListener listener;

    public StageAdapter(Activity activity, int layout, int[] ids, IntResultListener listener) {
        this.activity = activity;
        this.layout = layout;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The grid's size is exactly the id array's length, so an empty array gives an empty grid.
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = LayoutInflater.from(activity).inflate(layout, parent, false);
        // Every cell here is a bundled drawable, so the badge that download lists use is always
        // hidden.
        cell.findViewById(R.id.img_dowenoad).setVisibility(View.GONE);
        ImageView image = (ImageView) cell.findViewById(R.id.imgStickerItem);
        // As in StickerAdapter, the image view's id is the sticker's drawable id.
        image.setId(ids[position]);
        image.setOnClickListener(this);
        Picasso.with(activity.getApplicationContext()).load(ids[position])
                .placeholder(R.drawable.preview_portrait).into(image);
        return cell;
    }

    @Override
    public void onClick(View v) {
        listener.onResult(v.getId());
    }
}
