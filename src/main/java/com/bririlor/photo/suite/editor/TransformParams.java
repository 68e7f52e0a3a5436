/*
 * Fields start at Java's default of zero and have no checks, so the minimum and maximum scale mean
 * nothing until the caller sets them.
 */
package com.bririlor.photo.suite.editor;

/**
 * One step of a two-finger gesture, handed to TouchTransformListener.applyTransform.
 */
class TransformParams {
    float deltaX;
    float deltaY;
    float deltaScale;
    float deltaAngle;
    float pivotX;
    float pivotY;
    float minimumScale;
    float maximumScale;

    // The caller passes its listener; the values are all set by the caller afterwards.
    TransformParams(TouchTransformListener listener) {
    }
}
