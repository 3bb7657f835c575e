// Small replacement for the MaskableFrameLayout library, written for this project.
package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps its children only where its mask drawable, stretched over the
 * layout's bounds, is opaque (PorterDuff DST_IN). Without a mask it draws like a FrameLayout.
 */
public class MaskableFrameLayout extends FrameLayout {

    private final Paint maskPaint = new Paint();
    private Drawable mask;

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library's mask and porterduffxfermode XML attributes are ignored here; the mode is
        // always DST_IN.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Sets the mask from a drawable resource. */
    @SuppressWarnings("deprecation")
    public void setMask(int drawableResId) {
        setMask(getResources().getDrawable(drawableResId));
    }

    /** Sets the mask; null clears it. */
    public void setMask(Drawable drawable) {
        mask = drawable;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The children go into a layer; the mask, drawn in a second layer, is composited onto
        // it with DST_IN, so only the children's pixels under the mask's opaque parts remain.
        int saveCount = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        canvas.saveLayer(0, 0, width, height, maskPaint);
        mask.setBounds(0, 0, width, height);
        mask.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
