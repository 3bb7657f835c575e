/*
 * Click handler for one grid cell: it sends the cell ImageView's id, which DrawableGridAdapter set
 * to that cell's drawable resource id, to the adapter's listener.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;
import android.widget.ImageView;

class ItemClickListener implements View.OnClickListener {

    final DrawableGridAdapter adapter;
    private final ImageView iv;

    ItemClickListener(DrawableGridAdapter owner, ImageView iv) {
        adapter = owner;
        this.iv = iv;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.onSelected(iv.getId());
    }
}
