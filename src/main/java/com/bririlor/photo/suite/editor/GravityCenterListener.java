package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;

class GravityCenterListener
  implements DialogInterface.OnClickListener
{
  final GravityDialogClickListener parent;

  GravityCenterListener(GravityDialogClickListener paramGravityDialogClickListener)
  {
    parent = paramGravityDialogClickListener;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // 17 is Gravity.CENTER, centring the text both horizontally and vertically.
    parent.parent.textView.setGravity(17);
  }
}
