package com.bririlor.photo.suite.editor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class GravityDialogClickListener
  implements View.OnClickListener
{
  final TextViews parent;

  GravityDialogClickListener(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void onClick(View paramView)
  {
    AlertDialog localAlertDialog = new AlertDialog.Builder(parent).create();
    localAlertDialog.setTitle("Gravity Position");
    // -1, -2 and -3 are the positive, negative and neutral button slots, so the dialog gets three
    // distinct buttons.
    localAlertDialog.setButton(-1, "RIGHT", new GravityRightListener(this));
    localAlertDialog.setButton(-2, "CENTER", new GravityCenterListener(this));
    localAlertDialog.setButton(-3, "LEFT", new GravityLeftListener(this));
    localAlertDialog.show();
  }
}
