package com.lib.drawing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An item that shows a drawable, sized by the drawable's intrinsic size times its scale and
 * rotated by its angle (degrees) about its centre.
 */
public class DrawableItem extends BaseItem {
    /**
     * Marked transient, so Java serialization of the item leaves the drawable out.
     */
    private transient Drawable drawable;

    public DrawableItem(Drawable drawable, Resources resources) {
        super(resources);
        this.drawable = drawable;
    }

    @Override
    public void initialize(Context context, float x, float y) {
        // The intrinsic size is -1 for drawables that have none, which gives this item a negative
        // base size.
        baseWidth = drawable.getIntrinsicWidth();
        baseHeight = drawable.getIntrinsicHeight();
        setTransform(x, y, 1f, 1f, 0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore limit the rotation to this item, so items drawn afterwards are
        // unrotated.
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);
        // The bounds are the unrotated box rounded to whole pixels. The canvas rotation turns
        // them.
        drawable.setBounds(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        drawable.draw(canvas);
        canvas.restore();
    }
}
