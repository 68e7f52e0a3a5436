package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class GravityRightListener
  implements DialogInterface.OnClickListener
{
  final GravityDialogClickListener parent;

  GravityRightListener(GravityDialogClickListener paramGravityDialogClickListener)
  {
    parent = paramGravityDialogClickListener;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // 5 is Gravity.RIGHT, aligning the text to the view's right edge.
    parent.parent.textView.setGravity(5);
  }
}
