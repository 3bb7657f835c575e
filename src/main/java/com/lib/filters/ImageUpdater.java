package com.lib.filters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Posted to the main thread's Handler so the bitmap is set on the UI thread; a null bitmap falls
 * back to the placeholder resource when one is set.
 */
class ImageUpdater implements Runnable {
    Bitmap bitmap;
    ImageView target;
    View placeholder;
    final FilterCache cache;
    public ImageUpdater(FilterCache cache, Bitmap bitmap, ImageView target, View placeholder) {
        this.cache = cache;
        this.bitmap = bitmap;
        this.target = target;
        this.placeholder = placeholder;
    }

    @Override
    public void run() {
        try {
            if(placeholder != null) {
                placeholder.setVisibility(View.GONE);
            }
            if(bitmap != null) {
                target.setImageBitmap(bitmap);
            } else if(cache.placeholderResId != 0) {
                target.setImageResource(cache.placeholderResId);
            }
        } catch (OutOfMemoryError ex) {
            // On OutOfMemoryError the bitmap is recycled, which also recycles a bitmap held in the
            // cache or the source itself.
            if(bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            System.gc();
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
