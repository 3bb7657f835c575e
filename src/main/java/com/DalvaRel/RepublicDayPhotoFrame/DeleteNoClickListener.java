/*
 * Handles the No button of the delete prompt by cancelling that dialog, leaving the image file and
 * the activity as they are.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.DialogInterface;

class DeleteNoClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteNoClickListener(DeleteClickListener deleteClickListener) {
        this.parent = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
