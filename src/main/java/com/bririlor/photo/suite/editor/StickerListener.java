package com.bririlor.photo.suite.editor;

import com.c.a.a_2;
import com.c.a.b_2;

class StickerListener
  implements b_2
{
  final TextViews parent;
  private final a_2 sticker;
  
  StickerListener(TextViews paramTextViews, a_2 parama_2)
  {
    parent = paramTextViews;
    sticker = parama_2;
  }
  
  @Override
  public void a()
  {
    parent.stickers.remove(sticker);
    parent.canvasLayout.removeView(sticker);
  }

  @Override
  public void a(a_2 parama_2)
  {
    if (TextViews.currentBubble != null) {
      TextViews.currentBubble.setInEdit(false);
    }
    TextViews.currentSticker.setInEdit(false);
    TextViews.currentSticker = parama_2;
    TextViews.currentSticker.setInEdit(true);
  }
  
  @Override
  public void b(a_2 parama_2)
  {
    // Moves the touched sticker to the end of the list
    int i = parent.stickers.indexOf(parama_2);
    if (i != -1 + parent.stickers.size()) {
      // The index is read before remove runs, since arguments evaluate left to right: with [A,B,C]
      // and A touched, the index is 2, then [B,C], then [B,C,A].
      parent.stickers.add(-1 + parent.stickers.size(), (a_2)parent.stickers.remove(i));
    }
  }
}
