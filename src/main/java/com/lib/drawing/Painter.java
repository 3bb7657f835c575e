package com.lib.drawing;

/**
 * An item's position (its centre), scale and angle in degrees.
 */
public class Painter {
    private float x;
    private float y;
    /**
     * The scales start at 1, so a Painter that was never set means unscaled.
     */
    private float scale = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float angle;

    /**
     * Stores every value given; the has-flags say which of them the item uses (BaseItem.applyPainter
     * picks the uniform or the x/y scale by its own flags).
     */
    public void set(float x, float y, boolean hasScale, float scale, boolean hasScaleXY, float scaleX, float scaleY, boolean hasAngle, float angle) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAngle() {
        return angle;
    }
}
