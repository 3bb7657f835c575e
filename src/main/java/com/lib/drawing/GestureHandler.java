package com.lib.drawing;

import android.view.MotionEvent;

/**
 * Turns touch events into moves of the item under the finger: one finger drags it, two fingers
 * also scale and rotate it, all relative to the item's transform and the fingers at the start.
 */
public class GestureHandler {
    private final Editable2 editable;
    private final TouchPoint current = new TouchPoint();
    private final TouchPoint start = new TouchPoint();
    private final Painter startPainter = new Painter();
    private final Painter painter = new Painter();
    private Object selected;
    private int pointerCount;

    public GestureHandler(Editable2 editable) {
        this.editable = editable;
    }

    /**
     * Handles ACTION_DOWN, ACTION_MOVE and ACTION_UP.
     *
     * @return Whether an item is being handled
     */
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is read before the switch, so every action works with this event's fingers.
        current.update(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = editable.findObjectAt(current);
                if (selected != null) {
                    editable.selectObject(selected, current);
                    anchor(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    break;
                }
                // A finger added or lifted starts the gesture afresh from where the item is now.
                if (event.getPointerCount() != pointerCount) {
                    anchor(event);
                    break;
                }
                move();
                break;
            case MotionEvent.ACTION_UP:
                if (selected == null) {
                    break;
                }
                editable.dropObject(current, selected);
                editable.selectObject(null, current);
                selected = null;
                // True even though the selection was just cleared, so the up event of a handled
                // gesture is still reported as handled.
                return true;
            default:
                break;
        }
        return selected != null;
    }

    /**
     * Every move is computed from what is stored here rather than summed step by step, so no
     * rounding builds up over a long drag.
     */
    private void anchor(MotionEvent event) {
        pointerCount = event.getPointerCount();
        editable.readTransform(selected, startPainter);
        start.set(current);
    }

    private void move() {
        // Example: the item started at x 100 and the finger went from 50 to 70, which gives x 120.
        float x = startPainter.getX() + current.getX() - start.getX();
        float y = startPainter.getY() + current.getY() - start.getY();
        float ratio = 1f;
        float turn = 0f;
        // The distance check keeps two fingers at the same point from causing a division by zero.
        // Example: fingers 80 apart, now 160 apart, give ratio 2; an angle going from 0 to 90
        // gives turn 90.
        if (current.isMultiTouch() && start.getDistance() > 0f) {
            ratio = current.getDistance() / start.getDistance();
            turn = current.getAngle() - start.getAngle();
        }
        // The uniform scale and the x and y scales are all multiplied by the same ratio.
        painter.set(x, y, true, startPainter.getScale() * ratio, true, startPainter.getScaleX() * ratio, startPainter.getScaleY() * ratio, true, startPainter.getAngle() + turn);
        editable.applyTransform(selected, painter, current);
    }
}
