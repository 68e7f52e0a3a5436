/*
 * Fills a grid of online suits. getView inflates a new cell per position and shows the download
 * badge only when the suit's file is missing from App.suitDir. It loads the preview from shows
 * with Picasso, tags the image with the matching ShowUseLists.uses URL, and attaches a
 * SuitStoreItemClickListener. That listener writes selectedUrl and progressDialog back into this
 * adapter and uses its context and resultListener.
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
 * Lists online suits: shows supplies the preview images and ShowUseLists.uses the files to fetch
 * into App.suitDir, matched by position. The suit twin of StickerDownloadAdapter.
 */
public class SuitDownloadAdapter extends BaseAdapter
{
    Activity context;
    private int layoutRes;
    StringResultListener resultListener;
    ProgressDialog progressDialog;
    String selectedUrl;
    private ArrayList shows;

    public SuitDownloadAdapter(Activity activity, int layout, ArrayList shows, StringResultListener listener)
    {
        context = activity;
        layoutRes = layout;
        resultListener = listener;
        this.shows = shows;
    }

    @Override
    public int getCount()
    {
        // The count comes from shows alone, so ShowUseLists.uses must hold at least as many
        // entries, or getView fails at get(position).
        return shows.size();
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
    public View getView(int position, View view, ViewGroup parent)
    {
        view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ImageView downloadIcon = (ImageView) view.findViewById(R.id.img_dowenoad);
        ImageView suitView = (ImageView) view.findViewById(R.id.imgStickerItem);
        String use = ShowUseLists.uses.get(position);
        // The download badge shows only while the suit is not stored yet
        if (new File(App.suitDir + File.separator + App.fileNameFromPath(use)).exists()) {
            downloadIcon.setVisibility(View.GONE);
        } else {
            downloadIcon.setVisibility(View.VISIBLE);
        }

        Picasso.with(context.getApplicationContext()).load((String) shows.get(position)).placeholder(R.drawable.preview_portrait).into(suitView);
        // The tag carries the download URL; SuitStoreItemClickListener reads it back on tap.
        suitView.setTag(use);
        suitView.setOnClickListener(new SuitStoreItemClickListener(this));
        return view;
    }
}
