/*
 * Handles the share button of TextViews. It captures parent.canvasLayout as a trimmed bitmap and
 * passes it to a TextSaveTask with share set, which writes the file to sharePath and opens the
 * chooser.
 */
package com.bririlor.photo.suite.editor;

import android.graphics.Bitmap;
import android.view.View;

class TextShareClickListener
  implements View.OnClickListener
{
  final TextViews parent;

  TextShareClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Both items leave edit mode before the canvas is captured, so the bitmap shows them that way.
    if (TextViews.currentSticker != null) {
      TextViews.currentSticker.setInEdit(false);
    }
    if (TextViews.currentBubble != null) {
      TextViews.currentBubble.setInEdit(false);
    }
    Bitmap localBitmap = TextViews.captureView(parent.canvasLayout);
    new TextSaveTask(parent, localBitmap, true).execute(new Void[0]);
  }
}
