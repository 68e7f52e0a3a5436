/*
 * Applies the colour picked in the dialog to the screen's text view and stores it as the screen's
 * selected colour. Cancelling changes nothing.
 */
package com.bririlor.photo.suite.editor;

import android.graphics.Color;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener
  implements AmbilWarnaDialog.OnAmbilWarnaListener
{
  final TextViews parent;

  TextColorListener(TextViews paramTextViews)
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
    // The int goes through an eight-digit hex string, so alpha is kept. For example, 0x80ffffff
    // becomes #80ffffff, which is half-transparent white.
    localStringBuilder.append(String.format("%08x", new Object[] { Integer.valueOf(paramInt) }));
    parent.textView.setTextColor(Color.parseColor(localStringBuilder.toString()));
  }
}
