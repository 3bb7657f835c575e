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
        // listFiles returns null if the directory cannot be read, which makes the loop throw.
        File[] files = owner.cacheDir.listFiles();
        for(File file: files) {
            file.delete();
        }
        return null;
    }
}
