/*
 * Implements the request contract on OkHttpUtils. The get and post methods each run on a
 * ThreadManager background executor: they splice an optional requestJson value into the URL, send
 * every map entry plus src=1 and any selected city as parameters, and log the request. The string
 * response is parsed into TMRespMsgVO and then posted to the Handler's thread, or handled directly
 * when TMApplication.isUnitTest is set, where its success field picks listener.success or
 * listener.fail. Network errors take the same thread hop and are reported with
 * TMCodeCon.RequestError.
 */
package com.dortefen.jiansport.tmFrame.util.request.impl;

import android.os.Handler;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.TMCodeCon;
import com.dortefen.jiansport.tmFrame.util.request.IWYRequest;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class WYRequestManager<T> implements IWYRequest<T> {
    /**
     * Bound to the looper of the constructing thread; every listener call outside unit-test mode
     * is posted here, so building the manager on the main thread makes callbacks run on the UI
     * thread.
     */
    Handler handler = new Handler();

    @Override
    public void post(final String url_todo, final Map<String, String> map, final String requestName,
                     final WYListener<TMRespMsgVO<T>> listener, final Class moduleClass) {
        // The map is read later on the executor thread, so callers should not modify it after this
        // call returns.
        ThreadManager.getRequest().execute(()->{
            String url = url_todo;// 待执行的 url

            // 重新处理 地址
            for (String k : map.keySet()) {
                // Only the first requestJson key found is merged into the URL. If the URL already
                // contains ?, the value is appended as is: "a?x=1" with "&y=2" gives "a?x=1&y=2".
                // Otherwise a leading & becomes ?: "a" with "&y=2" gives "a?y=2". A value without
                // a leading & is left out of the URL.
                if ("requestJson".equals(k)) {
                    String jsonValue = map.get(k);// 获取 json 值，注意其中已经携带着,
                    if (url.contains("?")) {
                        url = url + jsonValue;
                    } else {
                        if (jsonValue.startsWith("&")) {
                            String newValue = "?" + jsonValue.substring(1, jsonValue.length());
                            url = url + newValue;
                        }
                    }
                    break;// 目前已知只会存在 一个 json 结构参数
                }
            }

            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
            String requestInfor = "";
            for (String kvKey : map.keySet()) {
                // Every map entry, requestJson included, is also sent as a form parameter, and the
                // same text is collected for the log line.
                postFormBuilder.addParams(kvKey, map.get(kvKey));
                requestInfor = requestInfor + "    " + kvKey + ":" + map.get(kvKey) + "\n";
            }
            // src=1 is added to every post after the caller's entries.
            postFormBuilder.addParams("src", "1");
            requestInfor = requestInfor + "    src:1\n";
            // city is sent only when the stored selection is not the empty string.
            if (!"".equals(TMUserInfor.getInstance().getUserSelectCity())) {
                postFormBuilder.addParams("city", TMUserInfor.getInstance().getUserSelectCity());
                requestInfor = requestInfor + "    city:" + TMUserInfor.getInstance().getUserSelectCity() + "\n";
            }

            TMLogUtils.d("请求", " - " + "post()" + " \n" + " 名称：" + requestName + "\n" + " 链接：" + url + "\n" + " 参数：" + "\n" + requestInfor);

            postFormBuilder
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            TMLogUtils.d("请求返回 - 成功", " - " + "\n" + " 名称：" + requestName + "\n" + " 解析前response：" + response);
                            // int id 是请求的 标示 通过id 进行判断是 那个接口返回不同的解析 --- 暂时应该是不需要 这个功能了
                            requestOver_Success(requestName, moduleClass, response, listener);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            TMLogUtils.d("请求返回 - 失败", " - " + "\n" + " 名称：" + requestName + "\n" + " 错误信息：" + e.getMessage() + "\n" + "错误码：" + id);
                            // The error is reported through the same thread hop as success, so
                            // listeners see both outcomes on the same thread.
                            requestOver_Error(listener, e);
                        }
                    });
        });
    }

    @Override
    public void get(final String url_todo, final Map<String, String> map, final String requestName,
                    final WYListener<TMRespMsgVO<T>> listener, final Class moduleClass) {
        ThreadManager.getRequest().execute(()->{
            // Same URL merging, extra src and city parameters and logging as post, sent through a
            // GetBuilder instead of a form body.
            String url = url_todo;// 待执行的 url

            // 重新处理 地址
            for (String k : map.keySet()) {
                if ("requestJson".equals(k)) {
                    String jsonValue = map.get(k);// 获取 json 值，注意其中已经携带着,
                    if (url.contains("?")) {
                        url = url + jsonValue;
                    } else {
                        if (jsonValue.startsWith("&")) {
                            String newValue = "?" + jsonValue.substring(1, jsonValue.length());
                            url = url + newValue;
                        }
                    }
                    break;// 目前已知只会存在 一个 json 结构参数
                }
            }

            GetBuilder getBuilder = OkHttpUtils.get().url(url);
            String requestInfor = "";
            for (String kvKey : map.keySet()) {
                getBuilder.addParams(kvKey, map.get(kvKey));
                requestInfor = requestInfor + "    " + kvKey + ":" + map.get(kvKey) + "\n";
            }
            getBuilder.addParams("src", "1");
            requestInfor = requestInfor + "    src:1\n";
            if (!"".equals(TMUserInfor.getInstance().getUserSelectCity())) {
                getBuilder.addParams("city", TMUserInfor.getInstance().getUserSelectCity());
                requestInfor = requestInfor + "    city:" + TMUserInfor.getInstance().getUserSelectCity() + "\n";
            }

            TMLogUtils.d("请求", " - " + "get()" + " \n" + " 名称：" + requestName + "\n" + " 链接：" + url + "\n" + " 参数：" + "\n" + requestInfor);

            getBuilder
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            TMLogUtils.d("请求返回 - 成功", " - " + "\n" + " 名称：" + requestName + "\n" + " 解析前response：" + response);
                            // Same success path as post, so the status rules are identical for
                            // both verbs.
                            requestOver_Success(requestName, moduleClass, response, listener);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            TMLogUtils.d("请求返回 - 失败", " - " + "\n" + " 名称：" + requestName + "\n" + " 错误信息：" + e
                                    .getMessage() + "\n" + " 错误码：" + id);
                            requestOver_Error(listener, e);
                        }
                    });

        });
    }

    @Override
    public void update(String url, Map<String, String> map, String requstName, WYListener<TMRespMsgVO<T>> listener, Class classes) {
        ThreadManager.getRequest().execute(() -> {

        });
    }

    @Override
    public void delete(String url, Map<String, String> map, String requstName, WYListener<TMRespMsgVO<T>> listener, Class classes) {
        ThreadManager.getRequest().execute(() -> {

        });
    }

    /**
     * 接口请求回调--当有异常时
     *
     * @param listener
     * @param e
     */
    final void requestOver_Error(final WYListener<TMRespMsgVO<T>> listener, final Exception e) {
        // In unit-test mode the listener runs at once on the callback thread; otherwise the call
        // is queued on the handler's looper.
        if (TMApplication.isUnitTest) {// 单元测试
            requestOver_Error_Result_Deal(listener,e);
        } else {// 普通模式
            handler.post(() -> {
                requestOver_Error_Result_Deal(listener,e);
            });
        }
    }

    /**
     * 接口请求回调--当有异常时 - 处理对象
     *
     * @param listener
     * @param e
     */
    private void requestOver_Error_Result_Deal(final WYListener<TMRespMsgVO<T>> listener, final Exception e) {
        if (listener != null) {
            // The listener always gets the fixed network text, with the original exception passed
            // as the Throwable for detail.
            listener.fail(TMCodeCon.RequestError, e);
        }
    }

    /**
     * 处理成功的返回  -- 手动进行数据处理
     *
     * @param requestName
     * @param moduleClass
     * @param response
     * @param listener
     */
    final void requestOver_Success(final String requestName, Class moduleClass, final String response,
                                   final WYListener<TMRespMsgVO<T>> listener) {
        // With a module class, fromJson gets that class for the payload; without one the response
        // is parsed as a plain TMRespMsgVO. Parsing completes before the thread hop, so the
        // handler thread receives only the finished object.
        if (moduleClass != null) {// 是 有的
            final TMRespMsgVO<T> jsonVo = (TMRespMsgVO<T>) TMRespMsgVO.fromJson(response, moduleClass);
            if (TMApplication.isUnitTest) {// 单元测试
                requestOver_Success_HaveModel(jsonVo, requestName, listener);
            } else {// 普通模式
                handler.post(() -> {
                    requestOver_Success_HaveModel(jsonVo, requestName, listener);// 有Model 类型
                });
            }
        } else {
            final TMRespMsgVO<T> jsonVo = (TMRespMsgVO<T>) TMRespMsgVO.fromJson(response, TMRespMsgVO.class);
            if (TMApplication.isUnitTest) {// 单元测试
                requestOver_Success_NoModel(jsonVo, requestName, listener);
            } else {// 普通模式
                handler.post(() -> {
                    requestOver_Success_NoModel(jsonVo, requestName, listener);// 无Model 类型
                });
            }
        }
    }

    /**
     * 无实体数据类时 处理回调接口数据
     *
     * @param jsonVo
     * @param requestName
     * @param listener
     */
    private void requestOver_Success_NoModel(final TMRespMsgVO jsonVo, final String requestName, final WYListener<TMRespMsgVO<T>> listener) {
        // The parsed object is serialised back to JSON only when debug logging is enabled, so the
        // Gson work is skipped otherwise.
        if (TMLogUtils.LEVEL <= TMLogUtils.DEBUG) {
            Gson gson = new Gson();
            TMLogUtils.d("请求返回 - 成功 -- 无数据类型", " - " + "\n" + " 名称：" + requestName + "\n" + " 解析后Json：" + gson.toJson(jsonVo));
        }
        if (listener != null) {
            // success 1 calls listener.success. 0 calls fail with the server message, or with
            // RequestSuccess0AndMessageNull when that message is null. Any other value, for
            // example 2 or -1, calls fail with RequestFailOther. On this path fail always gets a
            // null Throwable.
            int result = jsonVo.getSuccess();
            if (result == 1) {// 请求成功
                listener.success(jsonVo);
            } else if (result == 0) {// 请求但是后台跑错
                if (jsonVo.getMessage() != null) {
                    listener.fail(jsonVo.getMessage(), null);
                } else {
                    listener.fail(TMCodeCon.RequestSuccess0AndMessageNull, null);
                }
            } else {// 后台返回的数据异常
                listener.fail(TMCodeCon.RequestFailOther, null);
            }
        }
    }

    /**
     * 有实体数据类时 处理回调接口数据
     *
     * @param jsonVo
     * @param requestName
     * @param listener
     */
    private void requestOver_Success_HaveModel(final TMRespMsgVO<T> jsonVo, final String requestName, final WYListener<TMRespMsgVO<T>> listener) {
        if (TMLogUtils.LEVEL <= TMLogUtils.DEBUG) {
            Gson gson = new Gson();
            TMLogUtils.d("请求返回 - 成功 -- 有数据类型", " - " + "\n" + " 名称：" + requestName + "\n" + " 解析后Json：" + gson.toJson(jsonVo));
        }
        if (listener != null) {
            // Same status rules as the no-model path; only the log title differs.
            int result = jsonVo.getSuccess();
            if (result == 1) {// 请求成功
                listener.success(jsonVo);
            } else if (result == 0) {// 请求但是后台跑错
                if (jsonVo.getMessage() != null) {
                    listener.fail(jsonVo.getMessage(), null);
                } else {
                    listener.fail(TMCodeCon.RequestSuccess0AndMessageNull, null);
                }
            } else {// 后台返回的数据异常
                listener.fail(TMCodeCon.RequestFailOther, null);
            }
        }
    }
}
