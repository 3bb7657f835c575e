// Small replacement for the collage views touch listener, written for this project.
package com.thuytrinh.android.collageviews;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view: one finger drags it; two fingers scale and rotate it about their
 * midpoint and carry it along as the midpoint moves. Always consumes the touch.
 */
public class MultiTouchListener implements View.OnTouchListener {

    // Finger positions are taken in screen coordinates, which do not change as the view moves.
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                start(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                start(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    pinch(view, event);
                } else {
                    view.setTranslationX(view.getTranslationX() + rawX(event, 0) - lastX);
                    view.setTranslationY(view.getTranslationY() + rawY(event, 0) - lastY);
                    start(event, -1);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Remembers where the first one or two pointers are, leaving out the one at skipIndex
     * (a finger being lifted).
     */
    private void start(MotionEvent event, int skipIndex) {
        int first = skipIndex == 0 ? 1 : 0;
        int second = skipIndex == first + 1 ? first + 2 : first + 1;
        if (second < event.getPointerCount()) {
            float x0 = rawX(event, first);
            float y0 = rawY(event, first);
            float x1 = rawX(event, second);
            float y1 = rawY(event, second);
            lastX = (x0 + x1) / 2;
            lastY = (y0 + y1) / 2;
            lastSpan = (float) Math.hypot(x1 - x0, y1 - y0);
            lastAngle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
        } else if (first < event.getPointerCount()) {
            lastX = rawX(event, first);
            lastY = rawY(event, first);
        }
    }

    /** Applies the two-finger change since the last event. */
    private void pinch(View view, MotionEvent event) {
        float x0 = rawX(event, 0);
        float y0 = rawY(event, 0);
        float x1 = rawX(event, 1);
        float y1 = rawY(event, 1);
        float span = (float) Math.hypot(x1 - x0, y1 - y0);
        float scale = lastSpan > 0 && span > 0 ? span / lastSpan : 1;
        float turn = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0)) - lastAngle;

        // Where the view's pivot is on screen, relative to the old midpoint: the first finger's
        // position less its offset from the pivot, turned and scaled as the view is.
        double angle = Math.toRadians(view.getRotation());
        float vx = (event.getX(0) - view.getPivotX()) * view.getScaleX();
        float vy = (event.getY(0) - view.getPivotY()) * view.getScaleY();
        float px = x0 - (float) (vx * Math.cos(angle) - vy * Math.sin(angle)) - lastX;
        float py = y0 - (float) (vx * Math.sin(angle) + vy * Math.cos(angle)) - lastY;

        // The pivot turns and scales about the old midpoint, then follows the midpoint.
        double delta = Math.toRadians(turn);
        float nx = scale * (float) (px * Math.cos(delta) - py * Math.sin(delta));
        float ny = scale * (float) (px * Math.sin(delta) + py * Math.cos(delta));
        float midX = (x0 + x1) / 2;
        float midY = (y0 + y1) / 2;
        view.setTranslationX(view.getTranslationX() + midX + nx - lastX - px);
        view.setTranslationY(view.getTranslationY() + midY + ny - lastY - py);
        // No scale limits here, unlike the library's listener, which clamps to its minimum and
        // maximum scale.
        view.setScaleX(view.getScaleX() * scale);
        view.setScaleY(view.getScaleY() * scale);
        view.setRotation(view.getRotation() + turn);
        start(event, -1);
    }

    private static float rawX(MotionEvent event, int index) {
        return Build.VERSION.SDK_INT >= 29 ? event.getRawX(index)
                : event.getX(index) + event.getRawX() - event.getX();
    }

    private static float rawY(MotionEvent event, int index) {
        return Build.VERSION.SDK_INT >= 29 ? event.getRawY(index)
                : event.getY(index) + event.getRawY() - event.getY();
    }
}
