package com.lib.filters;

import android.view.View;

/**
 * Click listener of one thumbnail button: the button's id is its filter index, which becomes the
 * strip's selection and is passed to the strip's lock listener.
 */
class ItemClickListener implements View.OnClickListener {
    final FilterView16 owner;

    ItemClickListener(FilterView16 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The selection is stored before the listener is called, so it is already current there.
        owner.selected = v.getId();
        owner.lockListener.onItemSelected(owner.selected);
    }
}
