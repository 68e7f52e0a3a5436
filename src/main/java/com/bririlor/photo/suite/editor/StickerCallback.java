/*
 * StickerView calls onSelect and then onBringToFront when a drag starts, and onRemove after a
 * delete-corner tap.
 */
package com.bririlor.photo.suite.editor;

/**
 * Told by a StickerView when its image is touched or its delete corner is tapped.
 */
public interface StickerCallback {
    void onBringToFront(StickerView v);

    void onSelect(StickerView v);

    void onRemove();
}
