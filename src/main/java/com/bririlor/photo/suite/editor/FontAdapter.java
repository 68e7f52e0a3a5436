package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists nine font samples, each drawn in its own asset font.
 */
class FontAdapter
  extends BaseAdapter
{
  final TextViews parent;

  FontAdapter(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public int getCount()
  {
    // Fixed at nine, so assets suit_font_0 to suit_font_8 must exist, with indices 7 and 8 as
    // .otf.
    return 9;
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
  @SuppressLint({"ViewHolder", "InflateParams"})
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_txt_abcd, null);
    TextView localTextView = (TextView) localView.findViewById(R.id.txtGallery);
    // Fonts 0 to 6 are TrueType files, the others OpenType
    localTextView.setTypeface(paramInt != 0 && paramInt != 1 && paramInt != 2 && paramInt != 3 && paramInt != 4 && paramInt != 5 && paramInt != 6
        ? Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + paramInt + ".otf")
        : Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + paramInt + ".ttf"));

    localTextView.setBackgroundColor(Color.parseColor("#ffffff"));
    // The view id is set to the font index, so position 7 gets id 7.
    localTextView.setId(paramInt);
    return localView;
  }
}
