package com.lib.filters;

/**
 * Told by FilterView16 which filter of the strip is selected: the first one when the strip is
 * populated, then each tapped one.
 */
public interface ItemLockListener {
    /** position is the filter's index in FilterConfig.effects. */
    void onItemSelected(int position);
}
