/*
 * Leaves the photo editor for the frame selection screen, then finishes the editor.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;

class OpenSelectFrameClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    OpenSelectFrameClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.frame, Act_Select_Frame.class);
        // An existing selection screen is reused rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.frame.startActivity(intent);
        // Finishing here drops the editor from the back stack, so pressing back on the selection
        // screen does not return to it.
        this.frame.finish();
    }
}
