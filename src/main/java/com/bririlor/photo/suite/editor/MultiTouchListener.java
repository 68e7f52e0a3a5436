/*
 * Callback contract for MultiTouchDetector. onScaleBegin's return value decides whether the
 * gesture starts at all.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

/**
 * Receives the two-finger gesture of a MultiTouchDetector.
 */
abstract class MultiTouchListener {

    public abstract boolean onScaleBegin(View view, MultiTouchDetector detector);

    /**
     * Returning true makes the current span the reference for the next scale factor; false keeps
     * the earlier one.
     */
    public abstract boolean onScale(View view, MultiTouchDetector detector);
}
