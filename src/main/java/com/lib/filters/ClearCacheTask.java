package com.lib.filters;

import android.os.AsyncTask;

import java.io.File;

/**
 * Clears the memory cache and deletes files in the cache directory off the UI thread.
 */
public class ClearCacheTask extends AsyncTask<Void, Void, Void> {
    final FilterCache owner;

    public ClearCacheTask(FilterCache owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        owner.memoryCache.clear();
        // listFiles returns null if the directory is missing or cannot be read: nothing to delete.
        File[] files = owner.cacheDir.listFiles();
        if (files == null) {
            return null;
        }
        for(File file: files) {
            file.delete();
        }
        return null;
    }
}
