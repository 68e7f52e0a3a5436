/*
 * Draws one bitmap layer through a single Matrix built from centre, scale and angle, and changes
 * those values from touch. setImageBitmap and onSizeChanged both call place, which sets the first
 * centre and scale once a bitmap and a non-zero size both exist. update rebuilds the matrix and
 * redraws. In edit mode onDraw outlines the mapped corners, with a red delete circle at top-left
 * and a blue turn circle at bottom-right. On ACTION_DOWN, onTouchEvent tests those corners and
 * then the image to pick the mode that later events follow.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One layer: a bitmap drawn at its own position, scale and angle inside a view that fills its
 * parent. Only touches on the image (or, in edit mode, on its corners) are taken; the rest fall
 * through to the views below.
 */
public class StickerView extends View {
    /**
     * Touch modes are chosen on ACTION_DOWN, and NONE is restored on ACTION_UP.
     */
    private static final int NONE = 0, DRAG = 1, TURN = 2, DELETE = 3;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float scale;
    private float angle;
    /**
     * Stays false until place has run for the current bitmap; drawing and touches are ignored
     * while it is false.
     */
    private boolean placed;
    private boolean inEdit;
    private int touchMode = NONE;
    private float lastX;
    private float lastY;
    /**
     * Radius of the corner circles in pixels, which is 16dp. At density 2 it is 32px, and near()
     * accepts touches up to 48px away.
     */
    private final float cornerRadius = 16 * getResources().getDisplayMetrics().density;
    private StickerCallback listener;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // Clearing placed makes a new bitmap start centred again, dropping any earlier move, scale
        // or turn.
        placed = false;
        place();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // Centres the image at a third of the view's smaller side, once the view has a size.
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        // Example: a 1080x1920 view and a 400x200 bitmap give 1080/3/400 = 0.9, so the bitmap's
        // longer side spans 360px.
        scale = Math.min(getWidth(), getHeight()) / 3f
                / Math.max(bitmap.getWidth(), bitmap.getHeight());
        angle = 0;
        placed = true;
        update();
    }

    private void update() {
        matrix.reset();
        // The order matters. The bitmap's centre moves to the origin, is scaled and rotated about
        // it, and then moves to centerX, centerY. Swapping these steps would scale or turn the
        // image about its top-left corner.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(centerX, centerY);
        invalidate();
    }

    // The image's corners on the view: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || !placed) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            line.setColor(Color.WHITE);
            line.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            // Each step joins one corner to the next, and % 8 closes the outline from bottom-left
            // back to top-left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], line);
            }
            line.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], cornerRadius, line);
            line.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], cornerRadius, line);
            line.setColor(Color.WHITE);
            float d = cornerRadius / 2;
            canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, line);
            canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, line);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= cornerRadius * 1.5f;
    }

    private boolean onImage(float x, float y) {
        // Maps the touch back into bitmap pixels, so the hit test follows rotation and scale.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !placed) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Corners are tested before onImage, so a touch on a corner that also lies on the
                // image turns or deletes instead of dragging. Corners count only in edit mode.
                if (inEdit && near(x, y, c[0], c[1])) {
                    touchMode = DELETE;
                } else if (inEdit && near(x, y, c[4], c[5])) {
                    touchMode = TURN;
                } else if (onImage(x, y)) {
                    touchMode = DRAG;
                    listener.onSelect(this);
                    listener.onBringToFront(this);
                    bringToFront();
                } else {
                    // Returning false on a miss lets the event reach the views below this
                    // full-size view.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                    update();
                } else if (touchMode == TURN) {
                    // The finger becomes the bottom-right corner: its distance from the centre
                    // gives the scale and its direction the angle.
                    float dx = x - centerX, dy = y - centerY;
                    float w = bitmap.getWidth(), h = bitmap.getHeight();
                    // Example: a 300x400 bitmap has a half-diagonal of 250, so a finger 500px from
                    // the centre gives a scale of 2.
                    scale = (float) (Math.hypot(dx, dy) / (Math.hypot(w, h) / 2));
                    // Subtracting the diagonal's own angle makes angle 0 when the finger lies
                    // along the unrotated corner's direction. For 300x400 that direction is about
                    // 53 degrees below the x axis.
                    angle = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(h, w));
                    update();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Deleting also needs the finger lifted near the delete corner, so sliding away
                // before lifting cancels it.
                if (touchMode == DELETE && near(x, y, corners()[0], corners()[1])) {
                    listener.onRemove();
                }
                touchMode = NONE;
                return true;
            default:
                return true;
        }
    }
}
