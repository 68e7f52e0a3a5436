/*
 * Handles the RIGHT button of the gravity dialog by right-aligning the text view, reached through
 * the dialog listener's parent link.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;
import android.view.Gravity;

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
    parent.parent.textView.setGravity(Gravity.RIGHT);
  }
}
