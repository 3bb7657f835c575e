/*
 * Opens the share-and-delete screen for a tapped saved image and finishes the list activity.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SavedImageItemClickListener implements AdapterView.OnItemClickListener {
    final Act_Saved_Image activity;

    SavedImageItemClickListener(Act_Saved_Image act_saved_image) {
        this.activity = act_saved_image;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The entries in items must be FileItem objects, or the cast below throws.
        Intent intent = new Intent(this.activity, Act_Share_Delete.class);
        // The index must be within items; the path travels as the "imgPath" extra.
        intent.putExtra("imgPath", ((FileItem) this.activity.items.get(index)).getPath());
        this.activity.startActivity(intent);
        // The list activity finishes, so it is not left beneath the share-and-delete screen.
        this.activity.finish();
    }
}
