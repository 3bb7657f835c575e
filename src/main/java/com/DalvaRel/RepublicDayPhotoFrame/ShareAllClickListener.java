/*
 * On a click, turns Act_Share's shareBitmap into a Uri through bitmapToUri and sends it as an
 * image through a system chooser; a null Uri shows a failure toast instead.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
        Uri uri = activity.bitmapToUri(activity, activity.shareBitmap);
        // Returning here starts no Intent when the bitmap could not be turned into a Uri.
        if (uri == null) {
            Toast.makeText(activity, "Sharing Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
