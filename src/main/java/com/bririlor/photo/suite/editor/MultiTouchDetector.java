/*
 * Turns raw MotionEvents into a two-finger gesture for a MultiTouchListener. The owner feeds every
 * event to onTouchEvent, and the listener's callbacks read the focus, span vector and scale factor
 * back from the detector while they run.
 */
package com.bririlor.photo.suite.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two pointers of a gesture: their midpoint, the vector from pointer 0 to
 * pointer 1, and how much that vector grew since the reference span.
 */
class MultiTouchDetector {
    private final MultiTouchListener listener;
    /**
     * True from a begin the listener accepted until the next pointer-up, up or cancel.
     */
    private boolean inProgress;
    private float focusX;
    private float focusY;
    private final Vector2D spanVector = new Vector2D();
    private float previousSpan;

    MultiTouchDetector(MultiTouchListener listener) {
        this.listener = listener;
    }

    void onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting any one pointer ends the gesture, even with three down. A later event with two
        // pointers starts a new one.
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            inProgress = false;
            return;
        }
        if (event.getPointerCount() < 2) {
            return;
        }
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        spanVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        // If onScaleBegin returns false, inProgress stays false and every following two-pointer
        // event tries to begin again.
        if (!inProgress) {
            previousSpan = spanVector.length();
            inProgress = listener.onScaleBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE && listener.onScale(view, this)) {
            previousSpan = spanVector.length();
        }
    }

    float getFocusX() {
        return focusX;
    }

    float getFocusY() {
        return focusY;
    }

    Vector2D getCurrentSpanVector() {
        return spanVector;
    }

    /**
     * With a reference span of 100 px and pointers now 150 px apart, the result is 1.5. A zero
     * reference span, from both pointers on one spot, gives Infinity or NaN.
     */
    float getScaleFactor() {
        return spanVector.length() / previousSpan;
    }

    boolean isInProgress() {
        return inProgress;
    }
}
