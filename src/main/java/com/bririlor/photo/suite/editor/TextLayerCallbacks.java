/*
 * Carries the same logic as StickerLayerCallbacks for a text layer: it reorders stickerViews,
 * moves edit mode to the selected view, and removes this layer from the list and from
 * layerContainer.
 */
package com.bririlor.photo.suite.editor;

class TextLayerCallbacks implements StickerCallback {
    private final StickerView layer;
    final Perform_Stage stage;

    TextLayerCallbacks(Perform_Stage stage, StickerView layerView) {
        this.stage = stage;
        this.layer = layerView;
    }

    // Moves the given layer to the end of the list unless it is already last
    @Override
    public void onBringToFront(StickerView view) {
        int layerIndex = this.stage.stickerViews.indexOf(view);
        if (layerIndex != this.stage.stickerViews.size() - 1) {
            // For example, with [A, B, C] and A at index 0, remove(0) returns A and add appends
            // it, giving [B, C, A]. An empty list yields -1 on both sides and is left alone.
            this.stage.stickerViews.add(this.stage.stickerViews.remove(layerIndex));
        }
    }

    @Override
    public void onSelect(StickerView view) {
        // The old selection is cleared before the field is reassigned, so reselecting the current
        // view leaves it in edit mode.
        this.stage.activeSticker.setInEdit(false);
        this.stage.activeSticker = view;
        this.stage.activeSticker.setInEdit(true);
    }

    @Override
    public void onRemove() {
        this.stage.stickerViews.remove(this.layer);
        this.stage.layerContainer.removeView(this.layer);
    }
}
