/*
 * Implements j by casting the given view to c and passing the string to its setText. A view of any
 * other type throws ClassCastException.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

import com.c.a.c;
import com.c.a.j;

class TextBinder
  implements j
{
  final TextViews parent;

  TextBinder(TextViews paramTextViews)
  {
    parent = paramTextViews;
  }
  
  @Override
  public void a(View paramView, String paramString)
  {
    ((c)paramView).setText(paramString);
  }
}
