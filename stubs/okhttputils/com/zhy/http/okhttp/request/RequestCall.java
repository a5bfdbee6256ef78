/*
 * Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils, not served): execute(callback)
 * enqueues the request on the okhttp3 client and reports to the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private final Exception buildError;
    private final int id;

    public RequestCall(Request request, Exception buildError) {
        this.request = request;
        this.buildError = buildError;
        // The id is always 0 here, because these stub builders have no id(); in okhttputils the
        // builder passes its id through.
        this.id = 0;
    }

    /**
     * Unlike okhttputils, no onBefore runs before the request is enqueued and no onAfter runs
     * after the result is delivered.
     */
    public void execute(final StringCallback callback) {
        if (request == null) {
            if (callback != null) {
                OkHttpUtils.runOnMain(() -> callback.onError(null, buildError, id));
            }
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, id));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                Exception error = null;
                try {
                    if (call.isCanceled()) {
                        error = new IOException("Canceled!");
                    } else if (!response.isSuccessful()) {
                        error = new IOException("request failed , reponse's code is : " + response.code());
                    } else {
                        body = response.body() == null ? "" : response.body().string();
                    }
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                if (callback == null) {
                    return;
                }
                final String result = body;
                final Exception failure = error;
                OkHttpUtils.runOnMain(() -> {
                    if (failure != null) {
                        callback.onError(call, failure, id);
                    } else {
                        callback.onResponse(result, id);
                    }
                });
            }
        });
    }
}
