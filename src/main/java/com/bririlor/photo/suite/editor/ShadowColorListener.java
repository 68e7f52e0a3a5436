/*
 * Takes the colour picked in the dialog and stores it on the screen as both the selected and the
 * shadow colour. It then redraws the text view's shadow using the stored radius and offsets.
 * Cancelling changes nothing.
 */
package com.bririlor.photo.suite.editor;

import android.graphics.Color;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorListener
  implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  final TextViews parent;

  ShadowColorListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onCancel(AmbilWarnaDialog paramDialog) {}
  
  @Override
  public void onOk(AmbilWarnaDialog paramDialog, int paramInt)
  {
    parent.selectedColor = paramInt;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("#");
    // %08x writes all four bytes, alpha first, so parseColor always gets eight digits. For
    // example, opaque red (-65536) becomes #ffff0000.
    localStringBuilder.append(String.format("%08x", new Object[] { Integer.valueOf(paramInt) }));
    parent.shadowColor = Color.parseColor(localStringBuilder.toString());

    parent.textView.setShadowLayer(parent.shadowRadius, parent.shadowDx, parent.shadowDy, parent.shadowColor);
  }
}
