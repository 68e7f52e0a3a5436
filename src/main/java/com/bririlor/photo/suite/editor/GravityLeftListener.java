/*
 * Handles the LEFT button of the gravity dialog by left-aligning the text view, reached through
 * the dialog listener's parent link.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;
import android.view.Gravity;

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
    parent.parent.textView.setGravity(Gravity.LEFT);
  }
}
