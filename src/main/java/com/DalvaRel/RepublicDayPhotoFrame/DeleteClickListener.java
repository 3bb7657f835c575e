/*
 * Asks for confirmation before deleting. A click builds a yes/no alert on the share-delete
 * activity; DeleteYesClickListener does the delete and DeleteNoClickListener only cancels.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final Act_Share_Delete activity;

    DeleteClickListener(Act_Share_Delete act_share_delete) {
        this.activity = act_share_delete;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Are you sure want to Delete ?");
        // Being cancelable lets the back key close the prompt without deleting anything.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DeleteYesClickListener(this));
        builder.setNegativeButton("No", new DeleteNoClickListener(this));
        builder.create().show();
    }
}
