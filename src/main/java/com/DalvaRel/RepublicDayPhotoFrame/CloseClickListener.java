/*
 * Finishes the exit screen it was built with when its view is clicked.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final A1Exit activity;

    CloseClickListener(A1Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
