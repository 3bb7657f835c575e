package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;

/**
 * Sends the shown picture to an app the user chooses.
 */
class ShareAllClickListener implements View.OnClickListener {
    final Act_Share activity;

    ShareAllClickListener(Act_Share act_share) {
        this.activity = act_share;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, activity.bitmapToUri(activity, activity.shareBitmap));
        activity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
