package com.bririlor.photo.suite.editor;

import android.graphics.Bitmap;
import android.view.View;

class SaveClickListener
  implements View.OnClickListener
{
  final TextViews parent;

  SaveClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // As for sharing, the edit frame must not be captured into the new layer
    if (TextViews.currentSticker != null) {
      TextViews.currentSticker.setInEdit(false);
    }
    Bitmap localBitmap = TextViews.captureView(parent.canvasLayout);
    // false makes the task finish the screen instead of sharing. pendingLayer is set before the
    // task completes.
    new TextSaveTask(parent, localBitmap, false).execute(new Void[0]);
    Perform_Stage.pendingLayer = true;
  }
}
