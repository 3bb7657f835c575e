package com.lib.drawing;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.io.Serializable;

/**
 * Base for items placed on a DrawingView; paint is transient, so a deserialized item has no Paint
 * until a constructor-created one is supplied again.
 */
public abstract class BaseItem implements Serializable {
    protected float centerX;
    protected float centerY;
    protected float scaleX;
    protected float scaleY;
    protected float rotation;
    protected transient Paint paint;
    protected int baseWidth;
    protected int baseHeight;
    protected int screenWidth;
    protected int screenHeight;
    protected float left;
    protected float top;
    protected float right;
    protected float bottom;
    protected boolean visible = true;
    protected float handleX;
    protected float handleY;
    protected float cornerX;
    protected float cornerY;
    protected float spareX;
    protected float spareY;
    protected boolean flipped = false;
    protected boolean selected = false;
    // Bit 1 goes with the rotation angle, bit 2 selects separate x/y scaling
    protected int flags = 1;


    public float getCenterX() {
        return centerX;
    }


    /**
     * Places the item at the given canvas position.
     */
    public abstract void initialize(Context context, float canvasX, float canvasY);

    public BaseItem() {
        paint = new Paint();
    }

    public BaseItem(Resources resources) {
        paint = new Paint();
        setScreenSize(resources);
    }

    protected void setScreenSize(Resources resources) {
        DisplayMetrics displaymetrics = resources.getDisplayMetrics();
        // Screen sides follow orientation: landscape takes the longer side as width, portrait the
        // shorter, whatever order the metrics report them in.
        screenWidth = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels) : Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels);
        screenHeight = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels) : Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels);
    }

    public abstract void draw(Canvas canvas);

    /**
     * Determine if the item occupies the specified point in canvas space
     */
    public boolean contains(float x, float y) {
        // Hit test uses the axis-aligned bounds from setTransform and ignores rotation; points
        // exactly on an edge count as inside.
        if ((x < left) || (x > right)) {
            return false;
        }
        if ((y < top) || (y > bottom)) {
            return false;
        }
        return true;
    }

    /**
     * Set the drawing transformation for this item and update drawbound parameters
     *
     * @param dx          Horizontal center of the item
     * @param dy          Vertical center of the item
     * @param scaleXValue
     * @param scaleYValue
     * @param dr          Rotation of the item
     * @return Always true
     */
    protected boolean setTransform(float dx, float dy, float scaleXValue, float scaleYValue, float dr) {
        // Half-extent is half the base size times scale, so baseWidth 50 at scale 1.5 gives 37.5
        // and left/right lie 37.5 either side of the center.
        float dsx = baseWidth / 2f * scaleXValue;
        float dsy = baseHeight / 2f * scaleYValue;
        left = dx - dsx;
        top = dy - dsy;
        right = dx + dsx;
        bottom = dy + dsy;
        // Update the rotation handle reference points
        handleX = right - 40;                                            // The handle X value
        handleY = bottom - 40;                                            // The handle Y value
        cornerX = right;                                                // The corner X value
        cornerY = bottom;                                                // The corner Y value
        centerX = dx;
        centerY = dy;
        scaleX = scaleXValue;
        scaleY = scaleYValue;
        rotation = dr;
        return true;
    }

    /**
     * Set the drawing transformation for this item from the given painter
     *
     * @return Always true
     */
    public boolean applyPainter(Painter painter) {
        // With bit 2 clear, both axes take the painter's uniform scale, so x and y scale stay
        // equal.
        float sx = (flags & 2) != 0 ? painter.getScaleX() : painter.getScale();
        float sy = (flags & 2) != 0 ? painter.getScaleY() : painter.getScale();
        return setTransform(painter.getX(), painter.getY(), sx, sy, painter.getAngle());
    }

    public float getCenterY() {
        return centerY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }
}
