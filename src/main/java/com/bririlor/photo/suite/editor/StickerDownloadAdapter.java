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
    String selectedUrl;
    private ArrayList urls;
    private ImageView downloadIcon;
    private ImageView stickerView;
    
    public StickerDownloadAdapter(Activity paramActivity, int paramInt, ArrayList paramArrayList, StringResultListener paramStringResultListener)
    {
        File localFile = new File(App.backgroundDir);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        context = paramActivity;
        layoutRes = paramInt;
        listener = paramStringResultListener;
        urls = paramArrayList;
    }
    
    @Override
    public int getCount()
    {
        return urls.size();
    }
    
    @Override
    public Object getItem(int paramInt)
    {
        return null;
    }
    
    @Override
    public long getItemId(int paramInt)
    {
        return 0L;
    }
    
    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        paramView = LayoutInflater.from(context).inflate(layoutRes, paramViewGroup, false);
        // These fields are replaced on every call and refer only to the row built last.
        downloadIcon = ((ImageView)paramView.findViewById(R.id.img_dowenoad));
        stickerView = ((ImageView)paramView.findViewById(R.id.imgStickerItem));
        // uses needs an entry for every position in urls, since getCount counts urls but
        // this reads uses.
        String fileName = App.fileNameFromPath(ShowUseLists.uses.get(paramInt));
        // The download badge shows only while the sticker is not stored yet
        if (!new File(App.backgroundDir + File.separator + fileName).exists()) {
            downloadIcon.setVisibility(View.VISIBLE);
        } else {
            downloadIcon.setVisibility(View.GONE);
        }

        Picasso.with(context.getApplicationContext()).load((String)urls.get(paramInt)).placeholder(R.drawable.preview_portrait).into(stickerView);
        // The tag carries the download URL; StickerItemClickListener reads it back on tap.
        stickerView.setTag(ShowUseLists.uses.get(paramInt));
        stickerView.setOnClickListener(new StickerItemClickListener(this));
        return paramView;
    }
}
