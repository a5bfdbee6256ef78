/*
 * Stand-in for com.zhy.http.okhttp.callback.StringCallback (okhttputils, not served): the two
 * callbacks the app overrides; called on the main thread by RequestCall.execute.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Unlike okhttputils' callbacks, this stub has no onBefore, onAfter or inProgress hooks.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
