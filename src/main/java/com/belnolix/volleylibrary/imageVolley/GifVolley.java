/*
 * A process-wide singleton that owns one GifImageLoader. On first use it takes the queue that
 * VolleyHelper holds. If that queue is null, it builds a new volley queue from the application
 * context. Later calls return the same instance whatever context they pass.
 */
package com.belnolix.volleylibrary.imageVolley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belnolix.volleylibrary.VolleyHelper;

/**
 * Entry for image loading that also plays GIFs: GifVolley.with(context).getImageLoader().load(url).into(imageView).
 * Uses the queue from VolleyHelper.init, or its own queue when that was never called.
 */
public class GifVolley {

    private static GifVolley gifVolley;
    private final GifImageLoader imageLoader;

    private GifVolley(Context context) {
        // Read only when the singleton is created. A VolleyHelper queue that appears after the
        // first with() call is never picked up.
        RequestQueue queue = VolleyHelper.getVolleyQueue();
        if (queue == null) {
            // The application context is preferred, so the queue does not keep a short-lived
            // Activity context alive.
            queue = Volley.newRequestQueue(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        imageLoader = new GifImageLoader(queue);
    }

    /**
     * Synchronized, so two threads calling first at the same time still create only one instance
     * and one queue.
     */
    public static synchronized GifVolley with(Context context) {
        if (gifVolley == null) {
            gifVolley = new GifVolley(context);
        }
        return gifVolley;
    }

    public GifImageLoader getImageLoader() {
        return imageLoader;
    }
}
