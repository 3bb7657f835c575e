/*
 * Advances the frame pager by one page, wrapping from the last index of FrameApp.smallFrames back
 * to 0.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class NextFrameClickListener implements View.OnClickListener {
    final Act_Select_Frame activity;

    NextFrameClickListener(Act_Select_Frame act_select_frame) {
        this.activity = act_select_frame;
    }

    @Override
    public void onClick(View v) {
        // Example with 5 frames: item 4 goes to 0, while item 2 goes to 3.
        if (this.activity.viewPager.getCurrentItem() == FrameApp.smallFrames.length - 1) {
            this.activity.viewPager.setCurrentItem(0);
        } else {
            this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem() + 1);
        }
    }
}
