/*
 * Turns a WYRequestData description into a call on WYRequestManager. It checks that type, request
 * name and URL are set, flattens the key/value list into a map and dispatches on the type letter.
 * On the get and post paths it wraps the caller's listener, so every failure first shows a short
 * toast with its message and is then forwarded, while success is passed on unchanged.
 */
package com.dortefen.jiansport.tmFrame.util.request;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.util.request.impl.WYRequestManager;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.tmFrame.vo.WYRequestDateKV;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WYBaseRequestUtil<T> {
    private String TAG = "接口请求基类";

    IWYRequest<T> iwyRequest;

    {
        // Each instance gets its own manager and thus its own Handler, bound to the thread
        // constructing this object, so build it on a thread with a Looper, normally the main
        // thread.
        iwyRequest = new WYRequestManager<>();
    }

    public void request(WYRequestData wyRequestData, final WYListener<TMRespMsgVO<T>> listener) {
        String type = wyRequestData.type;
        String requestName = wyRequestData.requestName;
        String url = wyRequestData.url;
        Class moudleClass = wyRequestData.moudleClass;
        Map<String, String> params;
        List<WYRequestDateKV> list = wyRequestData.list;

        // A missing field only logs an error and returns, so the listener gets no callback at all
        // for that request.
        if (type == null || "".equals(type)) {
            TMLogUtils.e(TAG, "请配置 type");
            return;
        }
        if (requestName == null || "".equals(requestName)) {
            TMLogUtils.e(TAG, "请配置 requestName");
            return;
        }
        if (url == null || "".equals(url)) {
            TMLogUtils.e(TAG, "请配置 url");
            return;
        }
        params = new HashMap<>();
        // Later entries overwrite earlier ones with the same key; for example [(a,1),(a,2)] sends
        // a=2.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                params.put(list.get(i).k, list.get(i).v);
            }
        }

        // The letter "g" selects get and "p" selects post.
        switch (type) {
            case "g":
                iwyRequest.get(url, params, requestName, new WYListener<TMRespMsgVO<T>>() {
                    @Override
                    public void success(TMRespMsgVO<T> result) {
                        if (listener != null) {
                            listener.success(result);
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable t) {
                        // The toast appears before forwarding, so callers don't need to show the
                        // same message again.
                        WYToast.showShortToast(TMApplication.context, msg);
                        if (listener != null) {
                            listener.fail(msg, t);
                        }
                    }
                }, moudleClass);
                break;
            case "p":
                iwyRequest.post(url, params, requestName, new WYListener<TMRespMsgVO<T>>() {
                    @Override
                    public void success(TMRespMsgVO<T> result) {
                        if (listener != null) {
                            listener.success(result);
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable t) {
                        WYToast.showShortToast(TMApplication.context, msg);
                        if (listener != null) {
                            listener.fail(msg, t);
                        }
                    }
                }, moudleClass);
                break;
            case "u":

                break;

            case "d":

                break;
        }
    }
}
