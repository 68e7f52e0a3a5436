/*
 * Sets the screen's shadow radius directly from seek bar progress and reapplies the full shadow,
 * keeping the stored offsets and colour.
 */
package com.bririlor.photo.suite.editor;

import android.widget.SeekBar;

class ShadowRadiusSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  final TextViews parent;

  ShadowRadiusSeekListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    parent.shadowRadius = paramInt;
    // The fromUser flag is ignored, so progress set in code also redraws the shadow.
    parent.textView.setShadowLayer(parent.shadowRadius, parent.shadowDx, parent.shadowDy, parent.shadowColor);
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
