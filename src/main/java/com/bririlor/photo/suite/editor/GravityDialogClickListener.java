/*
 * Opens a gravity picker dialog on each click. Each of its three buttons is wired to a listener
 * that sets the text view's gravity.
 */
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
    // A new dialog is built on every click, with the TextViews screen as its context.
    AlertDialog localAlertDialog = new AlertDialog.Builder(parent).create();
    localAlertDialog.setTitle("Gravity Position");
    // The positive slot maps to RIGHT, negative to CENTER and neutral to LEFT. Each button
    // listener receives this object so it can reach the screen.
    localAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "RIGHT", new GravityRightListener(this));
    localAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CENTER", new GravityCenterListener(this));
    localAlertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "LEFT", new GravityLeftListener(this));
    localAlertDialog.show();
  }
}
