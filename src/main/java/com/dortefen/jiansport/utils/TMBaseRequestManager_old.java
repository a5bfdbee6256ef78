/*
 * Runs GET and POST requests built with an OkHttp form builder, parses the JSON reply into
 * TMRespMsgVO and reports the outcome to a TMRequestListener. Each request starts on a pool thread
 * from ThreadManager, gets the src and optional city parameters, and executes asynchronously; its
 * callbacks go through requestOver_Error or requestOver_Success. Those post the listener call to
 * the Handler created with the instance, so listeners run on the thread that built the manager,
 * except in unit-test mode. The reply's success code chooses between listener.success and
 * listener.failed.
 */
package com.dortefen.jiansport.utils;

import android.os.Handler;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.tmFrame.util.TMCodeCon;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TMBaseRequestManager_old<T> {

    /**
     * new Handler() binds to the Looper of the constructing thread, so the manager must be created
     * on a thread that has a Looper, such as the main thread, or construction throws.
     */
    Handler handler = new Handler();

    public TMBaseRequestManager_old(){
    }

    public void requestGet(final GetBuilder builder, String url, String requestName, final Class clazz, final TMRequestListener<T> listener) {
        ThreadManager.getRequest().execute(() -> {
            TMLogUtils.d("接口请求 -- get",requestName + "url："+url);
            // The builder is changed in place, so passing the same builder twice adds these
            // parameters twice.
            builder.addParams("src", "1");
            // Only an empty city is skipped; a null city still passes this check.
            if (!"".equals(TMUserInfor.getInstance().getUserSelectCity())) {
                builder.addParams("city", TMUserInfor.getInstance().getUserSelectCity());
            }
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    TMLogUtils.d("接口请求 -- get",requestName + "接口请求失败,错误信息：" + e.getMessage() + "错误码" + id);
                    // Failures go to umError only when the network is available, so offline errors
                    // get only the debug line above.
                    if (NetworkUtils.isAvailable(TMApplication.context)) {
                        TMLogUtils.umError(e, "接口请求 -- get,"+requestName + ",接口请求失败,错误信息：" + e.getMessage() + "错误码" + id+"\n,url:"+url);
                    }
                    requestOver_Error(listener);
                }

                @Override
                public void onResponse(String s, int id) {
                    TMLogUtils.d("接口请求 -- get",requestName + ",json--1:" + s);
                    requestOver_Success(requestName,clazz,s,listener);
                }
            });
        });
    }

    public void requestPost(final PostFormBuilder builder, String url, String requestName, final Class clazz, final TMRequestListener<T> listener) {
        ThreadManager.getRequest().execute(() -> {
            TMLogUtils.d("接口请求 -- post",requestName + "url："+url);
            builder.addParams("src", "1");
            if (!"".equals(TMUserInfor.getInstance().getUserSelectCity())) {
                builder.addParams("city", TMUserInfor.getInstance().getUserSelectCity());
            }
            builder.build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    TMLogUtils.d("接口请求 -- post",requestName + "接口请求失败,错误信息：" + e.getMessage() + "错误码" + id);
                    // Besides the network check, failures of the request named 错误日志接口 are never
                    // passed to umError.
                    if (NetworkUtils.isAvailable(TMApplication.context)  && !"错误日志接口".equals(requestName)) {
                        TMLogUtils.umError(e, "接口请求 -- post,"+requestName + ",接口请求失败,错误信息：" + e.getMessage() + "错误码" + id+"\n,url:"+url);
                    }
                    requestOver_Error(listener);

                }

                @Override
                public void onResponse(String s, int id) {
                    TMLogUtils.d("接口请求 -- post",requestName + ",json--1:" + s);
                    requestOver_Success(requestName,clazz,s,listener);
                }
            });
        });
    }

    /**
     * In unit-test mode the listener runs at once on the current thread; otherwise it is posted to
     * the handler's thread.
     */
    final void requestOver_Error(final TMRequestListener<T> listener) {
        if (TMApplication.isUnitTest) {
            requestOver_Error_Result_Deal(listener);
        } else {
            handler.post(() -> requestOver_Error_Result_Deal(listener));
        }
    }

    private void requestOver_Error_Result_Deal(final TMRequestListener<T> listener) {
        if (listener != null) {
            listener.failed("网络君正在忙,请稍后试试哦...", TMApplication.context);
        }
    }

    final void requestOver_Success(String requestName, Class clazz, String s, final TMRequestListener<T> listener) {
        // With a class, the JSON is parsed into a typed response; without one, it becomes a plain
        // TMRespMsgVO. Parsing happens on the callback thread before the post, and only the
        // listener call moves.
        if (clazz != null) {
            TMRespMsgVO<T> repVo = TMRespMsgVO.fromJson(s, clazz);
            if (TMApplication.isUnitTest) {
                requestOver_Success_HaveModel(repVo,requestName,listener);
            } else {
                handler.post(() -> requestOver_Success_HaveModel(repVo,requestName,listener));
            }
        } else {
            TMRespMsgVO repVo = TMRespMsgVO.fromJson(s, TMRespMsgVO.class);
            if (TMApplication.isUnitTest) {
                requestOver_Success_NoModel(repVo,requestName,listener);
            } else {
                handler.post(() -> requestOver_Success_NoModel(repVo,requestName,listener));
            }
        }
    }

    private void requestOver_Success_NoModel(TMRespMsgVO repVo, String requestName, TMRequestListener<T> listener) {
        // The Gson re-serialization runs only when the log level is DEBUG or lower.
        if (TMLogUtils.LEVEL <= TMLogUtils.DEBUG) {
            TMLogUtils.d("接口请求 -- 无数据类型",requestName + ",json--2:" + new Gson().toJson(repVo));
        }
        if (listener != null) {
            // A success value of 1 calls success. A value of 0 calls failed with the server
            // message, or with TMCodeCon.RequestSuccess0AndMessageNull when that message is null.
            // Any other value, such as 2, gets the generic busy message.
            if (repVo.getSuccess() == 1) {
                listener.success(repVo, TMApplication.context);
            } else if (repVo.getSuccess() == 0) {
                if (repVo.getMessage() != null) {
                    listener.failed(repVo.getMessage(), TMApplication.context);
                } else {
                    listener.failed(TMCodeCon.RequestSuccess0AndMessageNull, TMApplication.context);
                }
            } else {
                listener.failed("网络君正在忙,请稍后试试哦....", TMApplication.context);
            }
        }
    }


    /**
     * Applies the same outcome rules as the untyped variant, with the typed response passed to
     * success.
     */
    private void requestOver_Success_HaveModel(TMRespMsgVO<T> repVo, String requestName, TMRequestListener<T> listener) {
        if (TMLogUtils.LEVEL <= TMLogUtils.DEBUG) {
            TMLogUtils.d("接口请求 -- 有数据类型",requestName + ",json--2:" + new Gson().toJson(repVo));
        }
        if (listener != null) {
            if (repVo.getSuccess() == 1) {
                listener.success(repVo, TMApplication.context);
            } else if (repVo.getSuccess() == 0) {
                if (repVo.getMessage() != null) {
                    listener.failed(repVo.getMessage(), TMApplication.context);
                } else {
                    listener.failed(TMCodeCon.RequestSuccess0AndMessageNull, TMApplication.context);
                }
            } else {
                listener.failed("网络君正在忙,请稍后试试哦....", TMApplication.context);
            }
        }
    }
}
