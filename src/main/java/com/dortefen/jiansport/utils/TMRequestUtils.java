/*
 * Runs HTTP GET and form POST requests off the caller's thread and reports their outcome to a
 * TMRequestListener. Each request method hands a Runnable to the TMThreadManager request executor,
 * which builds and executes the builder with a StringCallback. A network error goes to
 * requestOver_Error, and a response body goes to requestOver_Success. Both end points re-post the
 * listener call through the shared Handler unless TMApplication.isUnitTest is set, in which case
 * they call it directly. The body is parsed into TMRespMsgVO before that hop, and its success
 * field chooses between listener.success and listener.failed.
 */
package com.dortefen.jiansport.utils;

import android.os.Handler;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.vender.threadManager.TMThreadManager;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 说明：
 * 接口请求工具类，请求在线程池中执行，结果回到主线程交给 listener
 *
 * @param <T>
 */
public class TMRequestUtils<T> {

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this object. That thread receives every posted listener callback, and constructing on a
     * thread with no Looper makes the Handler constructor throw.
     */
    Handler handler = new Handler();

    /**
     * Returns immediately. The builder must already carry the target address and parameters, since
     * url and requestName are used only in log lines.
     */
    public void requestGet(final GetBuilder builder, final String url, final String requestName, final Class clazz, final TMRequestListener<T> listener) {
        TMThreadManager.getRequest().execute(new Runnable() {
            @Override
            public void run() {
                TMLogUtils.d("接口请求 -- get", requestName + "url：" + url);
                builder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, final int id) {
                        TMLogUtils.d("接口请求 -- get", requestName + "接口请求失败,错误信息：" + e.getMessage() + "错误码" + id);
                        TMLogUtils.umError(TMApplication.context, "接口请求 -- get," + requestName + ",接口请求失败,错误信息：" + e.getMessage() + "错误码" + id);
                        // Transport failures never pass their exception text to the listener; each
                        // one is reported as the fixed code TMFailCode:1003.
                        requestOver_Error(listener);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d("接口请求 -- get", requestName + ",json--1:" + response);
                        // 成功
                        requestOver_Success(requestName, clazz, response, listener);
                    }
                });
            }
        });
    }

    /**
     * Same flow as requestGet, differing only in the builder type and the log tag.
     */
    public void requestPost(final PostFormBuilder builder, final String url, final String requestName, final Class clazz, final TMRequestListener<T> listener) {
        TMThreadManager.getRequest().execute(new Runnable() {
            @Override
            public void run() {
                TMLogUtils.d("接口请求 -- post", requestName + "url：" + url);
                builder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, final int id) {
                        TMLogUtils.d("接口请求 -- post", requestName + "接口请求失败,错误信息：" + e.getMessage() + "错误码" + id);
                        TMLogUtils.umError(TMApplication.context, "接口请求 -- post," + requestName + ",接口请求失败,错误信息：" + e.getMessage() + "错误码" + id);
                        requestOver_Error(listener);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d("接口请求 -- post", requestName + ",json--1:" + response);
                        // 成功
                        requestOver_Success(requestName, clazz, response, listener);
                    }
                });
            }
        });
    }

    // 请求结束 - 错误
    final void requestOver_Error(final TMRequestListener<T> listener) {
        // When the flag is set the listener runs on the callback thread itself, so a test sees the
        // result synchronously without a running Looper.
        if (TMApplication.isUnitTest) {
            requestOver_Error_Result_Deal(listener);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    requestOver_Error_Result_Deal(listener);
                }
            });
        }
    }

    private void requestOver_Error_Result_Deal(TMRequestListener<T> listener) {
        if (listener != null) {
            // 请求失败
            listener.failed("TMFailCode:1003", TMApplication.context);
        }
    }

    /**
     * 请求结束 - 成功
     * clazz 不为 null 时按带 model 解析，否则只解析 success 和 message
     *
     * @param requestName
     * @param clazz
     * @param response
     * @param listener
     */
    final void requestOver_Success(final String requestName, final Class clazz, String response, final TMRequestListener<T> listener) {
        // A non-null clazz lets TMRespMsgVO.fromJson type the payload as T; with null the body is
        // read only for its success flag and message.
        if (clazz != null) {
            // Parsing happens on the callback thread before the post, so only the finished object
            // crosses to the Handler thread.
            final TMRespMsgVO<T> tmRespMsgVO = TMRespMsgVO.fromJson(response, clazz);
            if (TMApplication.isUnitTest) {
                requestOver_Success_HaveModel(tmRespMsgVO, requestName, listener);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestOver_Success_HaveModel(tmRespMsgVO, requestName, listener);
                    }
                });
            }
        } else {
            final TMRespMsgVO tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRespMsgVO.class);
            if (TMApplication.isUnitTest) {
                requestOver_Success_NoModel(tmRespMsgVO, requestName, listener);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestOver_Success_NoModel(tmRespMsgVO, requestName, listener);
                    }
                });
            }
        }
    }

    private void requestOver_Success_NoModel(TMRespMsgVO tmRespMsgVO, String requestName, TMRequestListener<T> listener) {
        // The level check skips the extra Gson serialization of the parsed object unless debug
        // logging is enabled.
        if (TMLogUtils.LEVEL <= TMLogUtils.DEBUG) {
            TMLogUtils.d("接口请求 -- post", requestName + ",json--2:" + new Gson().toJson(tmRespMsgVO));
        }

        if (listener != null) {
            // A getSuccess() of 1 passes the whole object to success. A value of 0 fails with the
            // server message, or with TMFailCode:1002 when that message is null. Any other value,
            // such as 2, fails with TMFailCode:1004.
            if (tmRespMsgVO.getSuccess() == 1) {
                listener.success(tmRespMsgVO, TMApplication.context);
            } else if (tmRespMsgVO.getSuccess() == 0) {
                if (tmRespMsgVO.getMessage() != null) {
                    listener.failed(tmRespMsgVO.getMessage(), TMApplication.context);
                } else {
                    listener.failed("TMFailCode:1002", TMApplication.context);
                }
            } else {
                // 后台给出的数据不规范
                listener.failed("TMFailCode:1004", TMApplication.context);
            }
        }
    }

    /**
     * Applies the same success-code rules as requestOver_Success_NoModel to a response whose
     * payload is typed as T.
     */
    private void requestOver_Success_HaveModel(TMRespMsgVO<T> tmRespMsgVO, String requestName, TMRequestListener<T> listener) {
        if (TMLogUtils.LEVEL <= TMLogUtils.DEBUG) {
            TMLogUtils.d("接口请求 -- post", requestName + ",json--2:" + new Gson().toJson(tmRespMsgVO));
        }

        if (listener != null) {
            if (tmRespMsgVO.getSuccess() == 1) {
                listener.success(tmRespMsgVO, TMApplication.context);
            } else if (tmRespMsgVO.getSuccess() == 0) {
                if (tmRespMsgVO.getMessage() != null) {
                    listener.failed(tmRespMsgVO.getMessage(), TMApplication.context);
                } else {
                    listener.failed("TMFailCode:1002", TMApplication.context);
                }
            } else {
                // 后台给出的数据不规范
                listener.failed("TMFailCode:1004", TMApplication.context);
            }
        }
    }
}
