/*
 * Switches the photo frame screen from the filter panel back to the shape list by showing
 * shapeScrollView and hiding filterView.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class FilterHideClickListener implements View.OnClickListener
{
    final Act_Photo_Frame frame;

    FilterHideClickListener(Act_Photo_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.shapeScrollView.setVisibility(View.VISIBLE);
        frame.filterView.setVisibility(View.GONE);
    }
}
