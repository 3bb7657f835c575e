package com.lib.drawing;

/**
 * Surface whose items a GestureHandler finds, selects, moves, scales and rotates.
 */
public interface Editable2 {
    /**
     * Returns the item under the touch point, or null if there is none.
     */
    Object findObjectAt(TouchPoint touchPoint);

    /**
     * Selects the item at the start of a gesture; null clears the selection at its end.
     */
    void selectObject(Object item, TouchPoint touchPoint);

    /**
     * Fills the painter with the item's current position, scale and angle.
     */
    void readTransform(Object item, Painter painter);

    /**
     * Called when the gesture on the item ends.
     */
    boolean dropObject(TouchPoint touchPoint, Object item);

    /**
     * Gives the item the painter's position, scale and angle.
     */
    boolean applyTransform(Object item, Painter painter, TouchPoint touchPoint);
}
