/*
 * Handles the Yes button of the delete prompt. It deletes the file at the static
 * Act_Share_Delete.imagePath, then closes the share-delete activity.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteYesClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteYesClickListener(DeleteClickListener deleteClickListener) {
        this.parent = deleteClickListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        // Act_Share_Delete.imagePath must be set before this runs, since the path is read from
        // that static field.
        if (new File(Act_Share_Delete.imagePath).delete()) {
            // The toast shows only on a successful delete.
            Toast.makeText(this.parent.activity, "delete", Toast.LENGTH_SHORT).show();
        }
        // The activity finishes whether or not the delete worked.
        this.parent.activity.finish();
    }
}
