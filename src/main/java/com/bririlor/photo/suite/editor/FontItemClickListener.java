/*
 * Applies the tapped font to the owning screen's text view. It loads the asset file chosen by list
 * position, using the same naming rule the font list uses for its previews.
 */
package com.bririlor.photo.suite.editor;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{
  final TextViews parent;

  FontItemClickListener(TextViews textViews)
  {
    parent = textViews;
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // Fonts 0 to 6 are TrueType files, the others OpenType
    Typeface typeface = position != 0 && position != 1 && position != 2 && position != 3 && position != 4 && position != 5 && position != 6
        ? Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + position + ".otf")
        : Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + position + ".ttf");
    // The Typeface is created anew on each tap and not cached. For example, tapping position 3
    // loads suit_font_3.ttf.
    parent.textView.setTypeface(typeface);
  }
}
