/*
 * Forwards a click to the photo frame screen's pickImage method.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    PickImageClickListener(Act_Photo_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.pickImage();
    }
}
