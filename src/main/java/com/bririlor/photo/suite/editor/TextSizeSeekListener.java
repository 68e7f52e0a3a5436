/*
 * Sets the text view's size directly from seek bar progress on every change, whether or not the
 * user made it.
 */
package com.bririlor.photo.suite.editor;

import android.widget.SeekBar;

class TextSizeSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  final TextViews parent;

  TextSizeSeekListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    // The one-argument setTextSize uses scaled pixels, so progress 24 gives 24sp.
    parent.textView.setTextSize(paramInt);
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
