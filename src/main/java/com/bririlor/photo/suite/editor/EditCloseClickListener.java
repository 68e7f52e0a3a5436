/*
 * Forwards a click to the owning TextViews screen by calling closeEdit with false.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class EditCloseClickListener
  implements View.OnClickListener
{
  final TextViews parent;

  EditCloseClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onClick(View paramView)
  {
    parent.closeEdit(false);
  }
}
