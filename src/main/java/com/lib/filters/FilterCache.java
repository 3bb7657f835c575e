/*
 * Produces filtered versions of one source bitmap for thumbnail ImageViews off the UI thread.
 * display serves a still-live result from memoryCache, which holds WeakReferences keyed by filter
 * type, or else queues a LoadRequest. A single LoaderThread pops requests, runs applyFilter,
 * stores the result and posts it to the view through the main-thread Handler. setSourceBitmap must
 * be called before any result can be produced, since applyFilter returns null without a source.
 * clearDiskCache empties the memory map and the cache directory on a background task.
 */
package com.lib.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.DalvaRel.RepublicDayPhotoFrame.FilterType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FilterCache {
    private static final String tag = FilterCache.class.getSimpleName();
    int width;
    int height;
    int loadSequence					= 1;
    final int placeholderResId;
    File cacheDir;
    /**
     * Maps FilterType to a WeakReference to the filtered bitmap, so the garbage collector can
     * reclaim results; a cleared reference reads as a miss in display.
     */
    HashMap memoryCache					= new HashMap();
    /**
     * Both the queue and the worker keep a reference back to this cache to reach requests,
     * memoryCache and applyFilter.
     */
    RequestQueue requestQueue			= new RequestQueue(this);
    LoaderThread worker 				= new LoaderThread(this);
    Bitmap sourceBitmap;

    public FilterCache(Context context, int placeholderResId, int w, int h) {
        this.width = w;
        this.height = h;
        // Priority 4 is one step below Thread.NORM_PRIORITY, which is 5.
        worker.setPriority(4);
        // Uses a folder under external storage when it is mounted, otherwise the app's internal
        // cache directory; mkdirs also creates any missing parent folders.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            this.cacheDir = new File(Environment.getExternalStorageDirectory(), "/PhotoFrame/cache");
        else
            this.cacheDir = context.getCacheDir();
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        this.placeholderResId = placeholderResId;
    }

    private void enqueueLoad(FilterType filterType, String url, Context context, ImageView target, View progress) {
        // Drops any pending request for the same view first, so a view asked for several filters
        // in a row only gets work for the latest one.
        requestQueue.removeRequestsFor(target);
        LoadRequest request = new LoadRequest(this, filterType, url, target, progress);

        // Push and notifyAll run under the lock the worker waits on, so a sleeping worker wakes
        // for the new request; because requests is a Stack, the newest request is popped first.
        synchronized(requestQueue.requests) {
            requestQueue.requests.push(request);
            requestQueue.requests.notifyAll();
        }
        // The worker is started lazily on the first request; the NEW check keeps start from being
        // called twice, which would throw IllegalThreadStateException.
        if(worker.getState() == Thread.State.NEW) {
            worker.start();
        }
    }


    /**
     * Runs on the worker thread; the url argument is not used, and the result depends only on
     * sourceBitmap and the filter type.
     */
    public Bitmap applyFilter(FilterType  filterType, String url){
        // Stays null when there is no source bitmap, when no branch matches the type, or when a
        // filter throws.
        Bitmap filtered = null;
        try{
            if(sourceBitmap != null){
                // Original returns the source bitmap object itself, not a copy, so the cache and
                // the view share it with the caller of setSourceBitmap.
                if(filterType == FilterType.Original)
                    filtered = sourceBitmap;
                else if(filterType == FilterType.Sepia)
                    filtered = FilterEffects.sepia(sourceBitmap);
                else if(filterType == FilterType.Saturate)
                    filtered = FilterEffects.saturate(sourceBitmap, -70);
                else if(filterType == FilterType.Contrast)
                    filtered = FilterEffects.contrast(sourceBitmap, 70);
                else if(filterType == FilterType.Sharpen)
                    filtered = FilterEffects.sharpen(sourceBitmap);
                else if(filterType == FilterType.Blur)
                    filtered = FilterEffects.blur(sourceBitmap, 5);
                else if(filterType == FilterType.Gama)
                    filtered = FilterEffects.gamma(sourceBitmap, 15);
                else if(filterType == FilterType.Posterize)
                    filtered = FilterEffects.posterize(sourceBitmap, 8);
                else if(filterType == FilterType.Invert)
                    filtered = FilterEffects.invert(sourceBitmap);
                else if(filterType == FilterType.Alpha)
                    filtered = FilterEffects.alpha(sourceBitmap, 10);
                else if(filterType == FilterType.Brighten)
                    filtered = FilterEffects.brighten(sourceBitmap, 30);
                else if(filterType == FilterType.BoostRed)
                    filtered = FilterEffects.boostRed(sourceBitmap);
                else if(filterType == FilterType.Adjust)
                    filtered = FilterEffects.adjust(sourceBitmap);
                else if(filterType == FilterType.Slumber)
                    filtered = FilterEffects.adjustColors(sourceBitmap, 0, 0, -30); //Slumber
                else if(filterType == FilterType.Perpeta)
                    filtered = FilterEffects.adjustColors(sourceBitmap, 28, 22, -16); //Perpeta
                else if(filterType == FilterType.Greenish)
                    filtered = FilterEffects.adjustColors(sourceBitmap, -14, 24, -15); //Greenish
                else if(filterType == FilterType.Expose)
                    filtered = FilterEffects.expose(sourceBitmap, 10); //Expose
                else if(filterType == FilterType.Lomo)
                    filtered = FilterEffects.lomo(sourceBitmap);
                else if(filterType == FilterType.EarlyBird)
                    filtered = FilterEffects.earlyBird(sourceBitmap); //EarlyBird
                else if(filterType == FilterType.EarlyBird2)
                    filtered = FilterEffects.earlyBird2(sourceBitmap);
                else if(filterType == FilterType.Anna1)
                    filtered = FilterEffects.anna1(sourceBitmap);
                else if(filterType == FilterType.Anna2)
                    filtered = FilterEffects.anna2(sourceBitmap);
                else if(filterType == FilterType.Sepia2)
                    filtered = FilterEffects.sepia2(sourceBitmap); //Sepia2
                else if(filterType == FilterType.Bluegreen)
                    filtered = FilterEffects.blueGreen(sourceBitmap);
                else if(filterType == FilterType.Pop1)
                    filtered = FilterEffects.pop1(sourceBitmap);
                else if(filterType == FilterType.Pop2)
                    filtered = FilterEffects.pop2(sourceBitmap);
                else if(filterType == FilterType.RedScale)
                    filtered = FilterEffects.redScale(sourceBitmap);
                else if(filterType == FilterType.Gray)
                    filtered = FilterEffects.gray(sourceBitmap);
                else if(filterType == FilterType.Toster)
                    filtered = FilterEffects.toaster(sourceBitmap);
                else if (filterType == FilterType.DXeffect1)
                    filtered = FilterEffects.dxEffect1(sourceBitmap);
                else if (filterType == FilterType.DXeffect2)
                    filtered = FilterEffects.dxEffect2(sourceBitmap);
                else if (filterType == FilterType.DXeffect3)
                    filtered = FilterEffects.dxEffect3(sourceBitmap);
                else if (filterType == FilterType.DXeffect4)
                    filtered = FilterEffects.dxEffect4(sourceBitmap);
                else if (filterType == FilterType.DXeffect5)
                    filtered = FilterEffects.dxEffect5(sourceBitmap);
                else if (filterType == FilterType.DXeffect6)
                    filtered = FilterEffects.dxEffect6(sourceBitmap);
                else if (filterType == FilterType.DXeffect7)
                    filtered = FilterEffects.dxEffect7(sourceBitmap);
                else if (filterType == FilterType.DXeffect8)
                    filtered = FilterEffects.dxEffect8(sourceBitmap);
                else if (filterType == FilterType.DXeffect9)
                    filtered = FilterEffects.dxEffect9(sourceBitmap);
                else if (filterType == FilterType.DXeffect10)
                    filtered = FilterEffects.dxEffect10(sourceBitmap);
                else if (filterType == FilterType.DXeffect11)
                    filtered = FilterEffects.dxEffect11(sourceBitmap);
                else if (filterType == FilterType.DXeffect12)
                    filtered = FilterEffects.dxEffect12(sourceBitmap);
                else if (filterType == FilterType.DXeffect13)
                    filtered = FilterEffects.dxEffect13(sourceBitmap);
                else if (filterType == FilterType.DXeffect14)
                    filtered = FilterEffects.dxEffect14(sourceBitmap);
                else if (filterType == FilterType.DXeffect15)
                    filtered = FilterEffects.dxEffect15(sourceBitmap);
                else if (filterType == FilterType.DXeffect16)
                    filtered = FilterEffects.dxEffect16(sourceBitmap);
                else if (filterType == FilterType.DXeffect17)
                    filtered = FilterEffects.dxEffect17(sourceBitmap);
                else if (filterType == FilterType.DXeffect18)
                    filtered = FilterEffects.dxEffect18(sourceBitmap);
                else if (filterType == FilterType.DXeffect19)
                    filtered = FilterEffects.dxEffect19(sourceBitmap);
                else if (filterType == FilterType.DXeffect20)
                    filtered = FilterEffects.dxEffect20(sourceBitmap);
                else if (filterType == FilterType.DXeffect21)
                    filtered = FilterEffects.dxEffect21(sourceBitmap);
                else if (filterType == FilterType.DXeffect22)
                    filtered = FilterEffects.dxEffect22(sourceBitmap);
                else if (filterType == FilterType.DXeffect23)
                    filtered = FilterEffects.dxEffect23(sourceBitmap);
                else if (filterType == FilterType.DXeffect24)
                    filtered = FilterEffects.dxEffect24(sourceBitmap);
                else if (filterType == FilterType.DXeffect25)
                    filtered = FilterEffects.dxEffect25(sourceBitmap);
                else if (filterType == FilterType.DXeffect26)
                    filtered = FilterEffects.dxEffect26(sourceBitmap);
                else if (filterType == FilterType.DXeffect27)
                    filtered = FilterEffects.dxEffect27(sourceBitmap);
                else if (filterType == FilterType.DXeffect28)
                    filtered = FilterEffects.dxEffect28(sourceBitmap);
                else if (filterType == FilterType.DXeffect29)
                    filtered = FilterEffects.dxEffect29(sourceBitmap);
                else if (filterType == FilterType.DXeffect30)
                    filtered = FilterEffects.dxEffect30(sourceBitmap);
                else if (filterType == FilterType.DXeffect31)
                    filtered = FilterEffects.dxEffect31(sourceBitmap);
                else if (filterType == FilterType.DXeffect32)
                    filtered = FilterEffects.dxEffect32(sourceBitmap);
                else if (filterType == FilterType.DXeffect33)
                    filtered = FilterEffects.dxEffect33(sourceBitmap);
                else if (filterType == FilterType.DXeffect34)
                    filtered = FilterEffects.dxEffect34(sourceBitmap);
                else if (filterType == FilterType.DXeffect35)
                    filtered = FilterEffects.dxEffect35(sourceBitmap);
                else if (filterType == FilterType.DXeffect36)
                    filtered = FilterEffects.dxEffect36(sourceBitmap);
                else if (filterType == FilterType.DXeffect37)
                    filtered = FilterEffects.dxEffect37(sourceBitmap);
                else if (filterType == FilterType.DXeffect38)
                    filtered = FilterEffects.dxEffect38(sourceBitmap);
                else if (filterType == FilterType.DXeffect39)
                    filtered = FilterEffects.dxEffect39(sourceBitmap);
            }
        }catch (Exception ex){
            // Exceptions are printed and swallowed; OutOfMemoryError is an Error, not an
            // Exception, so it passes through to LoaderThread.
            ex.printStackTrace();
        }

        // A null result is still cached by the worker as a WeakReference to null, and the view
        // then falls back to the placeholder resource.
        return filtered;
    }

    public void clearDiskCache() {
        // ClearCacheTask clears memoryCache and deletes each file listed directly in cacheDir on
        // an AsyncTask background thread.
        ClearCacheTask task = new ClearCacheTask(this);
        task.execute();
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        // Replacing the source does not clear memoryCache, so results filtered from an earlier
        // source can still be served until they are collected or cleared.
        this.sourceBitmap = sourceBitmap;
    }

    public void display(FilterType filterType, String url, Context context, ImageView target, View progress) {
        // A missing key and a collected bitmap both yield null here and are handled the same way,
        // by queueing a new load.
        WeakReference ref = (WeakReference) memoryCache.get(filterType);
        Bitmap bitmap = (ref != null ? (Bitmap) ref.get() : null);
        if(bitmap == null) {
            if(progress != null) {
                // An entry whose bitmap is null means the filter ran before, so the progress view
                // is hidden while it is recomputed; a first request shows it instead.
                if(ref != null && memoryCache.containsKey(filterType)) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                }
            }
            enqueueLoad(filterType, url, context, target, progress);
        } else {
            if(progress != null) {
                progress.setVisibility(View.GONE);
            }
            // On a hit the image is set directly, so display must be called on the UI thread.
            target.setImageBitmap(bitmap);
        }
    }
}
