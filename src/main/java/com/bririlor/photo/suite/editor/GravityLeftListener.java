package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class GravityLeftListener
  implements DialogInterface.OnClickListener
{
  final GravityDialogClickListener parent;

  GravityLeftListener(GravityDialogClickListener paramGravityDialogClickListener)
  {
    parent = paramGravityDialogClickListener;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // 3 is Gravity.LEFT, aligning the text to the view's left edge.
    parent.parent.textView.setGravity(3);
  }
}
