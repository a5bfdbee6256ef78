/*
 * Keeps one app-wide Volley request queue behind a lazily created singleton; init must run before
 * the static getter, which returns null until then.
 */
package com.belnolix.volleylibrary;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyHelper {
    private static VolleyHelper volleyHelper = null;
    private VolleyHelper(){

    }

    public static VolleyHelper getInstance() {
        if (volleyHelper == null) {
            volleyHelper = new VolleyHelper();
        }

        return volleyHelper;

    }


    private static RequestQueue mQueues;

    public void init(Context context) {
        // Calling init again replaces the shared queue for all later callers.
        mQueues = Volley.newRequestQueue(context);

    }

    public static RequestQueue getVolleyQueue() {
        return mQueues;
    }
}
