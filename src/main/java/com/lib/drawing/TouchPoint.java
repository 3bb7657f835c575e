package com.lib.drawing;

import android.view.MotionEvent;

/**
 * The current touch: the finger's position, or with two or more fingers down the midpoint of the
 * first two together with their distance and angle (in degrees).
 */
public class TouchPoint {
    private float x;
    private float y;
    private boolean multiTouch;
    private float distance;
    private float angle;

    public TouchPoint() {
    }

    /**
     * Takes the touch from the event's first one or two pointers.
     */
    public void update(MotionEvent event) {
        // Only the first two pointers count, so a third finger changes nothing.
        multiTouch = event.getPointerCount() > 1;
        if (multiTouch) {
            float x0 = event.getX(0);
            float y0 = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            x = (x0 + x1) / 2f;
            y = (y0 + y1) / 2f;
            // Example: fingers at (0, 0) and (80, 0) give midpoint (40, 0), distance 80 and angle
            // 0. Fingers at (0, -80) and (0, 80) give distance 160 and angle 90.
            distance = (float) Math.hypot(x1 - x0, y1 - y0);
            // atan2 gives -180..180 degrees, so a turn across ±180 differs by 360, which draws the
            // same.
            angle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
        } else {
            x = event.getX();
            y = event.getY();
            // A distance of 0 marks a single finger.
            distance = 0f;
            angle = 0f;
        }
    }

    public void set(TouchPoint other) {
        x = other.x;
        y = other.y;
        multiTouch = other.multiTouch;
        distance = other.distance;
        angle = other.angle;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isMultiTouch() {
        return multiTouch;
    }

    public float getDistance() {
        return distance;
    }

    public float getAngle() {
        return angle;
    }
}
