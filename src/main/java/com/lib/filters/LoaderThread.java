package com.lib.filters;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.DalvaRel.RepublicDayPhotoFrame.FilterType;

import java.lang.ref.WeakReference;

/**
 * Single worker serving the request stack until interrupted or out of memory; after either it
 * exits and is never restarted.
 */
class LoaderThread extends Thread {
    final FilterCache owner;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    LoaderThread(FilterCache owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while(true) {
            try {
                // The size check is inside the lock that push and notify take, so a request
                // pushed just before the wait is not missed.
                synchronized(owner.requestQueue.requests) {
                    if(owner.requestQueue.requests.size() == 0) {
                        // No pending requests, so wait until at least one becomes
                        // available
                        owner.requestQueue.requests.wait();
                    }
                }
                // Checked again after waking, as a wakeup does not guarantee a request remains.
                if(owner.requestQueue.requests.size() != 0) {
                    LoadRequest request;
                    synchronized(owner.requestQueue.requests) {
                        request = (LoadRequest) owner.requestQueue.requests.pop();
                    }

                    Bitmap bitmap = owner.applyFilter(request.filter, request.key);
                    owner.memoryCache.put(request.filter, new WeakReference<>(bitmap));

                    // Only update the view if its tag still refers to this filter.
                    if (((FilterType) request.target.getTag()).equals(request.filter)) {
                        mainHandler.post(new ImageUpdater(owner, bitmap, request.target, request.placeholder));
                    }
                }
            } catch(OutOfMemoryError ex) {
                ex.printStackTrace();
                System.gc();
                break;
            }catch(InterruptedException ex) {
                break;
            }
            if(interrupted()) {
                break;
            }
        }
    }
}
