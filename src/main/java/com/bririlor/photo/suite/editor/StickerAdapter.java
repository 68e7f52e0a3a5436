/*
 * Shows built-in stickers from an array of drawable resource ids, one inflated item per id. Each
 * image is loaded through Picasso, with a placeholder shown until the image is ready.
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

public class StickerAdapter extends BaseAdapter
{
  private int layoutRes = 0;
  Activity activity;
  /**
   * Drawable resource ids in display order. The array must not be null, since getCount reads its
   * length.
   */
  private int[] stickerIds;
  
  public StickerAdapter(Activity activity, int layout, int[] ids)
  {
    this.activity = activity;
    layoutRes = layout;
    stickerIds = ids;
  }
  
  @Override
  public int getCount()
  {
    return stickerIds.length;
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
  public View getView(int position, View convertView, ViewGroup parent)
  {
	// A fresh item is inflated on every call and convertView is ignored. Passing attachToRoot as
	// false lets the parent supply layout params without adding the item to it.
	convertView = LayoutInflater.from(activity).inflate(R.layout.item_txt, parent, false);

	ImageView imgStickerItem = (ImageView) convertView.findViewById(R.id.imgStickerItem);

	// The image view's id becomes the sticker's drawable id, so the tapped drawable can be read
	// back from the view's id.
	imgStickerItem.setId(stickerIds[position]);

    // Picasso loads from the resource id itself, so this call does not depend on the view id set
    // above.
    Picasso.with(activity.getApplicationContext()).load(stickerIds[position]).placeholder(R.drawable.preview_portrait).into(imgStickerItem);
   
    return convertView;
  }
}
