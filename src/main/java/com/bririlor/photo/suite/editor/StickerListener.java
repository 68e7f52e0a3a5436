/*
 * Receives callbacks from one sticker view and keeps the screen's sticker list, its canvas and the
 * static current-sticker selection in step with them.
 */
package com.bririlor.photo.suite.editor;

class StickerListener
  implements StickerCallback
{
  final TextViews parent;
  private final StickerView sticker;
  
  StickerListener(TextViews paramTextViews, StickerView stickerView)
  {
    parent = paramTextViews;
    sticker = stickerView;
  }
  
  @Override
  public void onRemove()
  {
    // The sticker is removed from both the list and the canvas so the two stay matched.
    parent.stickers.remove(sticker);
    parent.canvasLayout.removeView(sticker);
  }

  @Override
  public void onSelect(StickerView view)
  {
    if (TextViews.currentBubble != null) {
      TextViews.currentBubble.setInEdit(false);
    }
    // currentSticker must not be null here, since setInEdit is called on it without the check that
    // currentBubble gets.
    TextViews.currentSticker.setInEdit(false);
    TextViews.currentSticker = view;
    TextViews.currentSticker.setInEdit(true);
  }
  
  @Override
  public void onBringToFront(StickerView view)
  {
    // Moves the touched sticker to the end of the list
    int i = parent.stickers.indexOf(view);
    // Only the list order changes. For example, with four stickers and the touched one at index 1,
    // the index 3 is computed first; the sticker is then removed and reinserted at index 3, the
    // last slot.
    if (i != parent.stickers.size() - 1) {
      parent.stickers.add(parent.stickers.size() - 1, parent.stickers.remove(i));
    }
  }
}
