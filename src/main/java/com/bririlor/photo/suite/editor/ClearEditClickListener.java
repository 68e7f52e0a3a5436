/*
 * Ends editing on whatever sticker and bubble TextViews holds in its static fields, checking each
 * for null. A click with neither one selected does nothing, and the parent reference is never
 * read.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class ClearEditClickListener
  implements View.OnClickListener
{
  final TextViews parent;

  ClearEditClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (TextViews.currentSticker != null) {
      TextViews.currentSticker.setInEdit(false);
    }
    if (TextViews.currentBubble != null) {
      TextViews.currentBubble.setInEdit(false);
    }
  }
}
