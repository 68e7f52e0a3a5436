/*
 * Extends PointF with one static helper. atan2 of the cross and dot products gives the signed
 * turn; for example, (1,0) to (0,1) is 90 degrees.
 */
package com.bririlor.photo.suite.editor;

import android.graphics.PointF;

public class Vector2D extends PointF {

    /**
     * Signed angle in degrees that turns a onto b, in [-180, 180].
     */
    public static float getAngle(Vector2D a, Vector2D b) {
        return (float) Math.toDegrees(Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y));
    }
}
