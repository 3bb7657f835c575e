/*
 * Opens an AmbilWarna color picker seeded with the frame's current shadowColor, with alpha editing
 * on. ShadowColorListener receives the result.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    ShadowColorPickerClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        new AmbilWarnaDialog(this.frame, this.frame.shadowColor, true, new ShadowColorListener(this)).show();
    }
}
