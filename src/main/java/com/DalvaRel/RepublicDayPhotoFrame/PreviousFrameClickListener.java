/*
 * Moves the frame pager back one page, wrapping from 0 to the last index of FrameApp.smallFrames.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class PreviousFrameClickListener implements View.OnClickListener {
    final Act_Select_Frame activity;

    PreviousFrameClickListener(Act_Select_Frame act_select_frame) {
        this.activity = act_select_frame;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.viewPager.getCurrentItem() == 0) {
            // At 0 this jumps to the last index, the one NextFrameClickListener wraps from.
            this.activity.viewPager.setCurrentItem(FrameApp.smallFrames.length - 1);
        } else {
            // Example with 5 frames: item 3 goes to 2. Item 0 is taken by the branch above and
            // lands on 4.
            this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem() - 1);
        }
    }
}
