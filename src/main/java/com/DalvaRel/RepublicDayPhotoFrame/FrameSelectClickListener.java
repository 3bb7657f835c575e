package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;

/**
 * Opens the editor for the frame currently shown in the pager.
 */
class FrameSelectClickListener implements View.OnClickListener {
    final Act_Select_Frame activity;

    FrameSelectClickListener(Act_Select_Frame act_select_frame) {
        this.activity = act_select_frame;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, Act_Photo_Frame.class);
        // The choice goes through the static FrameApp.selectedIndex, not the intent, and is set
        // before the start.
        FrameApp.selectedIndex = this.activity.viewPager.getCurrentItem();
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
