/*
 * Turns seek bar progress into the shadow's vertical offset and reapplies the shadow with the
 * stored radius, horizontal offset and colour.
 */
package com.bririlor.photo.suite.editor;

import android.widget.SeekBar;

class ShadowYSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  final TextViews parent;

  ShadowYSeekListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    // Progress is centred so that the offset runs from -15 upwards
    parent.shadowDy = paramInt - 15;
    // Progress 15 gives no offset and progress 0 gives -15. The fromUser flag is ignored, so
    // progress set in code also moves the shadow.
    parent.textView.setShadowLayer(parent.shadowRadius, parent.shadowDx, parent.shadowDy, parent.shadowColor);
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
