package com.bririlor.photo.suite.editor;

import android.view.View;

/**
 * Click listener whose handler does nothing; it keeps the owning screen but never reads it.
 */
class IdleClickListener
  implements View.OnClickListener
{
  final TextViews parent;

  IdleClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onClick(View paramView) {}
}
