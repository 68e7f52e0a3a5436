/*
 * Mirrors each edit of the input field into the screen's preview text view. It copies the field's
 * whole current text on every change rather than only the changed range.
 */
package com.bririlor.photo.suite.editor;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

class TextChangeWatcher
  implements TextWatcher
{
  final TextViews parent;
  private final EditText editText;
  
  TextChangeWatcher(TextViews paramTextViews, EditText paramEditText)
  {
    parent = paramTextViews;
    editText = paramEditText;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable) {}
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Set again on every change.
    editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    editText.setBackgroundColor(Color.TRANSPARENT);
    editText.clearComposingText();
    // Copying the whole field each time keeps the preview matching the input, including after
    // deletions.
    parent.textView.setText(editText.getText());
  }
}
