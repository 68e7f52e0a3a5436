/*
 * Forwards a click to the owning TextViews screen by calling applyText with true, and keeps no
 * state of its own.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class ApplyClickListener
  implements android.view.View.OnClickListener
{
  final TextViews parent;

  ApplyClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onClick(View paramView)
  {
    parent.applyText(true);
  }
}
