/*
 * Routes every touch on the bound view to the frame's gestureDetector.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final Act_Photo_Frame frame;

    GestureTouchListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned, so the view consumes the event only when a gesture is
        // recognised. gestureDetector must exist before the first touch.
        return this.frame.gestureDetector.onTouchEvent(event);
    }
}
