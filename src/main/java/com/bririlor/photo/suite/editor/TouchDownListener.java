/*
 * Callback that TouchTransformListener fires on a first-finger touch-down while dragging is
 * enabled.
 */
package com.bririlor.photo.suite.editor;

public interface TouchDownListener{
        void onTouchDown();
    }
