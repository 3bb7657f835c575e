/*
 * Wraps the Stack of pending LoadRequests that FilterCache pushes and LoaderThread pops.
 */
package com.lib.filters;

import android.widget.ImageView;

import java.util.Stack;

class RequestQueue {
    final FilterCache owner;
    Stack requests;
    RequestQueue(FilterCache owner) {
        this.owner = owner;
        requests = new Stack();
    }

    public void removeRequestsFor(ImageView target) {
        // Views are compared by identity, and the index only advances when nothing is removed,
        // because removal shifts the next request into slot i.
        for(int i = 0; i < requests.size();) {
            try {
                LoadRequest request = (LoadRequest) requests.get(i);
                if (request.target == target) {
                    requests.remove(i);
                } else {
                    i++;
                }
            }
            catch(Exception ex){
                ex.printStackTrace();
                break;
            }
        }
    }
}
