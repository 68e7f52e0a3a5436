/*
 * Builds each tile by inflating the given layout and loading its preview URL. It shows a download
 * badge when the matching file is not yet under App.backgroundDir. The file path is stored as the
 * image's tag, and a click listener built around this adapter reads it back. The listener sets
 * selectedUrl and progressDialog on the adapter, so the adapter serves as their shared state.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists online stickers: urls supply the preview images and ShowUseLists.uses the files to
 * fetch, matched by position.
 */
public class StickerDownloadAdapter extends BaseAdapter
{
    Activity context;
    private int layoutRes;
    StringResultListener listener;
    ProgressDialog progressDialog;
    /**
     * Tag of the most recently tapped tile, written by the click listener before it checks for the
     * file or starts a download.
     */
    String selectedUrl;
    private ArrayList urls;
    /**
     * These two fields hold only the views of the last tile built; getView overwrites them on
     * every call.
     */
    private ImageView downloadIcon;
    private ImageView stickerView;
    
    public StickerDownloadAdapter(Activity activity, int layout, ArrayList urls, StringResultListener listener)
    {
        // The sticker folder is created before any tile is drawn; the result of mkdirs is not
        // checked.
        File localFile = new File(App.backgroundDir);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        context = activity;
        layoutRes = layout;
        this.listener = listener;
        this.urls = urls;
    }
    
    @Override
    public int getCount()
    {
        return urls.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0L;
    }
    
    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Inflated afresh on each call with convertView ignored. Passing attachToRoot as false
        // gives the item the parent's layout params.
        convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        downloadIcon = ((ImageView)convertView.findViewById(R.id.img_dowenoad));
        stickerView = ((ImageView)convertView.findViewById(R.id.imgStickerItem));
        // uses needs an entry for every position in urls, since getCount counts urls but
        // this reads uses.
        String fileName = App.fileNameFromPath(ShowUseLists.uses.get(position));
        // The download badge shows only while the sticker is not stored yet
        if (!new File(App.backgroundDir + File.separator + fileName).exists()) {
            downloadIcon.setVisibility(View.VISIBLE);
        } else {
            downloadIcon.setVisibility(View.GONE);
        }

        Picasso.with(context.getApplicationContext()).load((String)urls.get(position)).placeholder(R.drawable.preview_portrait).into(stickerView);
        // The tag holds the uses entry rather than the preview URL, so a tap acts on the file to
        // fetch, not on the preview image.
        stickerView.setTag(ShowUseLists.uses.get(position));
        // Each tile gets a new listener, but all of them share this adapter, so only the latest
        // tap's selectedUrl is kept.
        stickerView.setOnClickListener(new StickerItemClickListener(this));
        return convertView;
    }
}
