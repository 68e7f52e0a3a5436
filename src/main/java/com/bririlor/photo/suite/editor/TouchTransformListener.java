/*
 * Moves, scales and rotates the touched view from touch input. Each event goes first to a
 * MultiTouchDetector, whose MultiTouchScaleListener calls applyTransform for two-finger gestures.
 * The switch in onTouch drags the view with one finger only while no such gesture runs. The flags
 * and scale limits are read on each event, so they can be changed at any time.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that moves, scales and rotates the touched view
 */

public class TouchTransformListener implements View.OnTouchListener {
    public boolean rotateEnabled = true;
    public boolean translateEnabled = true;
    public boolean scaleEnabled = true;
    public float minScale = 0.1f;
    public float maxScale = 10.0f;
    private float lastX;
    private float lastY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private MultiTouchDetector gestureDetector
            = new MultiTouchDetector(new MultiTouchScaleListener(this));

    TouchDownListener touchDownListener;

    public TouchTransformListener()
    {
        rotateEnabled = true;
        translateEnabled = true;
        scaleEnabled = true;
        // Replaces the 0.1 initializer. The constructor taking a listener keeps 0.1.
        minScale = 0.5f;
        maxScale = 10.0f;
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        gestureDetector = new MultiTouchDetector(new MultiTouchScaleListener(this));
    }

    public TouchTransformListener(TouchDownListener listener) {
        touchDownListener = listener;
    }

    /**
     * Wraps once by 360 degrees: 170 plus 30 gives 200, which becomes -160.
     */
    private static float normalizeAngle(float angle) {
        if (angle > 180.0f) {
            angle -= 360.0f;
        } else if (angle < -180) {
            angle += 360.0f;
        }
        return angle;
    }

    @SuppressLint("NewApi")
    private static void translateView(View v, float dx, float dy) {
        final float[] pts = new float[]{dx, dy};
        v.getMatrix().mapVectors(pts);
        v.setTranslationX(v.getTranslationX() + pts[0]);
        v.setTranslationY(v.getTranslationY() + pts[1]);
    }

    /**
     * The pivot is set first so that scaling and rotation happen about the gesture's starting
     * focus. Scale is clamped after multiplying: 8 times 1.5 is 12, cut to the maximum of 10.
     */
    @SuppressLint("NewApi")
    final void applyTransform(View v, TransformParams tp) {
        setPivot(v, tp.pivotX, tp.pivotY);

        translateView(v, tp.deltaX, tp.deltaY);

        float scale = v.getScaleX() * tp.deltaScale;
        scale = Math.max(tp.minimumScale, Math.min(tp.maximumScale, scale));
        v.setScaleX(scale);
        v.setScaleY(scale);

        float rotation = normalizeAngle(v.getRotation() + tp.deltaAngle);
        v.setRotation(rotation);
    }

    /**
     * Moving the pivot of a scaled or rotated view shifts where it is drawn. The local origin is
     * mapped before and after the change, and the difference is taken off the translation so the
     * view stays put on screen.
     */
    @SuppressLint("NewApi")
    private static void setPivot(View v, float x, float y) {
        if (v.getPivotX() == x && v.getPivotY() == y) {
            return;
        }

        final float[] mPrevPoint = new float[]{0.0f, 0.0f};
        v.getMatrix().mapPoints(mPrevPoint);

        v.setPivotX(x);
        v.setPivotY(y);

        final float[] mCurrPoint = new float[]{0.0f, 0.0f};
        v.getMatrix().mapPoints(mCurrPoint);

        float mMoveDX = (mCurrPoint[0] - mPrevPoint[0]);
        float mMoveDY = (mCurrPoint[1] - mPrevPoint[1]);

        v.setTranslationX(v.getTranslationX() - mMoveDX);
        v.setTranslationY(v.getTranslationY() - mMoveDY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event, so two-finger gestures still work with dragging turned
        // off.
        gestureDetector.onTouchEvent(view, event);
        if (translateEnabled) {
            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    activePointerId = event.getPointerId(0);

                    if (touchDownListener != null) {
                        touchDownListener.onTouchDown();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float currX = event.getX(pointerIndex);
                        float currY = event.getY(pointerIndex);
                        // lastX and lastY stay unchanged: the view moves by the same delta, so the
                        // finger returns to the grab point in local terms. Dragging pauses during
                        // a two-finger gesture.
                        if (!gestureDetector.isInProgress()) {
                            translateView(view, currX - lastX, currY - lastY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndex1 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex1);
                    if (pointerId == activePointerId) {
                        // When the tracked finger lifts, tracking passes to the other of the first
                        // two pointers, and the reference point is reset to that pointer so the
                        // view does not jump.
                        final int newPointerIndex = (pointerIndex1 == 0) ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
            }
        }
        // Always consumes the event, so the view keeps getting the rest of the gesture.
        return true;
    }
}
