/*
 * Handles the CENTER button of the gravity dialog by centring the text view, reached through the
 * dialog listener's parent link. The dialog and button index are not read.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;
import android.view.Gravity;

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
    parent.parent.textView.setGravity(Gravity.CENTER);
  }
}
