/*
 * Sorts files newest first by their last-modified time.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved pictures newest first, by last-modified time.
 */
class SavedFileComparator implements Comparator<File> {
    final Act_Saved_Image activity;

    SavedFileComparator(Act_Saved_Image act_saved_image) {
        this.activity = act_saved_image;
    }

    @Override
    public int compare(File first, File second) {
        // The swapped operands give descending order: with first at 1000 and second at 2000 this
        // returns 1, so the newer file comes first.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
