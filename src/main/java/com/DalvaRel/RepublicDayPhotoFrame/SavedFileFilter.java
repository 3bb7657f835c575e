package com.DalvaRel.RepublicDayPhotoFrame;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the saved pictures, the files ending in FrameApp.imageExtension.
 */
class SavedFileFilter implements FileFilter {
    final Act_Saved_Image activity;

    SavedFileFilter(Act_Saved_Image act_saved_image) {
        this.activity = act_saved_image;
    }

    @Override
    public boolean accept(File file) {
        // The match is case-sensitive and looks only at the name, so a directory with that ending
        // passes too.
        return file.getName().endsWith(FrameApp.imageExtension);
    }
}
