/*
 * Holds one pending filter job: which filter to run, the key handed to applyFilter, the ImageView
 * to update and the progress view to hide when done.
 */
package com.lib.filters;

import android.view.View;
import android.widget.ImageView;

import com.DalvaRel.RepublicDayPhotoFrame.FilterType;

class LoadRequest {
    public FilterType filter;
    public String key;
    public ImageView target;                        // Target image view
    public View placeholder;                           // Progress view shown while loading
    /**
     * Lets the worker reach the cache that created it.
     */
    final FilterCache owner;

    public LoadRequest(
            FilterCache owner,
            FilterType _filter,
            String _key,
            ImageView _target,
            View _placeholder
    ) {
        this.owner = owner;
        this.filter = _filter;
        this.key = _key;
        this.target = _target;
        this.placeholder = _placeholder;
    }
}
