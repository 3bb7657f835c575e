/*
 * Hides the shape list, shows the filter panel, then builds two FilterCache objects, one at the
 * display size and one at 100 by 100, and calls applyFilter. Any exception during that setup is
 * caught, leaving the panel visible.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

import com.lib.filters.FilterCache;

class FilterStartClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    FilterStartClickListener(Act_Photo_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.shapeScrollView.setVisibility(View.GONE);
        frame.filterView.setVisibility(View.VISIBLE);
        try
        {
            frame.filterLoader = new FilterCache(frame.getApplicationContext(), 0, frame.displaySize.x, frame.displaySize.y);
            frame.filterSource = new FilterCache(frame.getApplicationContext(), 0, 100, 100);
            frame.applyFilter();
        }
        catch(Exception e)
        {
        }
    }
}
