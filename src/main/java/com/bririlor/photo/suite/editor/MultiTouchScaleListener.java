/*
 * Turns two-finger gestures from MultiTouchDetector into scale, rotation and move steps that
 * TouchTransformListener applies to the view. The focus point and span vector are captured when
 * the gesture begins, and each onScale measures from them.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

class MultiTouchScaleListener
        extends MultiTouchListener {
    private float startX;
    private float startY;
    private Vector2D startVector = new Vector2D();

    final TouchTransformListener toucher;
    MultiTouchScaleListener(TouchTransformListener ttl) {
       super();
        toucher = ttl;
    }

    @Override
    public boolean onScaleBegin(View view, MultiTouchDetector detector) {
        startX = detector.getFocusX();
        startY = detector.getFocusY();
        startVector.set(detector.getCurrentSpanVector());
        return true;
    }

    /**
     * A switched-off feature gets its identity value, 1.0 for scale and 0 for angle and offsets,
     * so it has no effect. The pivot stays at the starting focus, so the view turns and grows
     * about where the fingers first landed.
     */
    @Override
    public boolean onScale(View view, MultiTouchDetector detector) {
        TransformParams trf = new TransformParams(toucher);
        trf.deltaScale = toucher.scaleEnabled ? detector.getScaleFactor() : 1.0f;
        trf.deltaAngle = toucher.rotateEnabled ? Vector2D.getAngle(startVector, detector.getCurrentSpanVector()) : 0.0f;
        trf.deltaX = toucher.translateEnabled ? detector.getFocusX() - startX : 0.0f;
        trf.deltaY = toucher.translateEnabled ? detector.getFocusY() - startY : 0.0f;
        trf.pivotX = startX;
        trf.pivotY = startY;
        trf.minimumScale = toucher.minScale;
        trf.maximumScale = toucher.maxScale;
        toucher.applyTransform(view, trf);
        return false;
    }
}
