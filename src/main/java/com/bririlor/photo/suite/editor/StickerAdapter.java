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
 * Shows bundled sticker images, one cell per drawable resource id.
 */
public class StickerAdapter extends BaseAdapter
{
  private int layoutRes = 0;
  Activity activity;
  private int[] stickerIds;
  
  public StickerAdapter(Activity paramActivity, int paramInt, int[] paramArrayOfInt)
  {
    activity = paramActivity;
    layoutRes = paramInt;
    stickerIds = paramArrayOfInt;
  }
  
  @Override
  public int getCount()
  {
    return stickerIds.length;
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
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
	// A new row is inflated on every call; the recycled view is not reused.
	paramView = LayoutInflater.from(activity).inflate(R.layout.item_txt, paramViewGroup, false);

	ImageView imgStickerItem = (ImageView) paramView.findViewById(R.id.imgStickerItem);

	// The image view's id becomes the sticker's resource id, so the view itself identifies its
	// sticker.
	imgStickerItem.setId(stickerIds[paramInt]);

    Picasso.with(activity.getApplicationContext()).load(stickerIds[paramInt]).placeholder(R.drawable.preview_portrait).into(imgStickerItem);
   
    return paramView;
  }
}
