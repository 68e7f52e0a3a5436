package com.bririlor.photo.suite.editor;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the tapped font to the edited text.
 */
class FontItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{
  final TextViews parent;

  FontItemClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Fonts 0 to 6 are TrueType files, the others OpenType
    Typeface localTypeface = paramInt != 0 && paramInt != 1 && paramInt != 2 && paramInt != 3 && paramInt != 4 && paramInt != 5 && paramInt != 6
        ? Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + paramInt + ".otf")
        : Typeface.createFromAsset(parent.getAssets(), "fonts/suit_font_" + paramInt + ".ttf");
    // Same index-to-file rule as FontAdapter, so list position and applied font match.
    parent.textView.setTypeface(localTypeface);
  }
}
