/*
 * Stand-in for com.zhy.http.okhttp (hongyangAndroid okhttputils), which no registry serves.
 * It hands every request on to okhttp3 (real requests over the network); only the members the
 * app calls are here: get(), post(), initClient(OkHttpClient), getOkHttpClient().
 * Results are delivered on the main thread, as the library does.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpClient sClient;
    private static Handler sMainHandler;

    /**
     * Returns nothing here, while the library's initClient returns its OkHttpUtils instance.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        sClient = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            synchronized (OkHttpUtils.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient();
                }
            }
        }
        return sClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Runs r on the main thread (where the callbacks land). */
    public static synchronized void runOnMain(Runnable r) {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        sMainHandler.post(r);
    }
}
