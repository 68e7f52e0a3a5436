/*
 * Supplies a list of font previews, one per position. Each is a freshly inflated row whose text
 * view is drawn in the font file for that position, loaded from the owning screen's assets.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FontAdapter
  extends BaseAdapter
{
  final TextViews parent;

  FontAdapter(TextViews textViews)
  {
    parent = textViews;
  }
  
  @Override
  public int getCount()
  {
    // The count is fixed at nine, so asset files must exist for indexes 0 to 8. getItem and
    // getItemId carry no data.
    return 9;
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
  @SuppressLint({"ViewHolder", "InflateParams"})
  public View getView(int position, View convertView, ViewGroup viewGroup)
  {
    // A new row is inflated on every call and convertView is not reused, so each scroll loads the
    // Typeface from assets again.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_txt_abcd, null);
    TextView textView = (TextView) view.findViewById(R.id.txtGallery);
    // Fonts 0 to 6 are TrueType files, the others OpenType
    textView.setTypeface(position != 0 && position != 1 && position != 2 && position != 3 && position != 4 && position != 5 && position != 6
        ? Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + position + ".otf")
        : Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + position + ".ttf"));

    textView.setBackgroundColor(Color.parseColor("#ffffff"));
    // The view's id is set to its position. For example, the row at position 7 gets id 7 and shows
    // suit_font_7.otf.
    textView.setId(position);
    return view;
  }
}
