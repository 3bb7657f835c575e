/*
 * Applies the selected filter off the UI thread while a loading dialog shows. onPreExecute opens
 * the dialog, doInBackground stores the result in filterBitmap, and onPostExecute closes the
 * dialog and shows the bitmap in maskImageView.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.os.AsyncTask;

class ImageLoadTask extends AsyncTask<Void, Void, Void> {
    final Act_Photo_Frame frame;

    ImageLoadTask(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // This runs on a worker thread. filterBitmap is read back in onPostExecute on the UI
        // thread.
        this.frame.filterBitmap = this.frame.filterLoader.applyFilter(this.frame.selectedFilter, "0");
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        this.frame.photoDialogHelper.dismiss();
        this.frame.maskImageView.setImageBitmap(this.frame.filterBitmap);
        this.frame.maskImageView.invalidate();
    }

    @Override
    protected void onPreExecute() {
        // A new LoadingDialog replaces any earlier one, so onPostExecute closes this one.
        this.frame.photoDialogHelper = new LoadingDialog(this.frame);
        this.frame.photoDialogHelper.showMessage("Loading...");
        this.frame.photoDialogHelper.show();
    }
}
