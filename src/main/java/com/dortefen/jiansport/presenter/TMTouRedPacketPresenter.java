/*
 * Fetches and posts red-packet game data over HTTP, delivering results on the thread that built
 * the presenter. Each public method starts a short-lived thread that builds a URL through
 * TMRequestUrlUtils, logs it, and hands an OkHttpUtils request a StringCallback. That callback
 * parses the body into TMRespMsgVO and posts the listener call through the shared handler. A
 * success flag of 1 is the only success value; anything else takes a failure path, usually with a
 * toast. The context and the handler are the only shared state, so results of concurrent requests
 * can arrive in any order.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.os.Handler;

import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.redpacket.TMTouRedPacketListVo;
import com.dortefen.jiansport.vo.redpacket.TMTouRedPacketVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Keeps no per-request state, so one instance can serve several requests at once; the listener
 * passed to each call is the only link between a request and its result.
 */
public class TMTouRedPacketPresenter {

    private final String TAG = "(偷红包提供)-";
    Context context;
    /**
     * Built with the no-argument Android constructor, so it binds to the Looper of the thread
     * running the constructor; the presenter must be created on a thread that has a Looper,
     * normally the main thread, and every posted toast and listener call runs there.
     */
    Handler handler = new Handler();

    //<editor-fold desc="生命周期">
    public TMTouRedPacketPresenter(Context context) {
        // Used only to show toasts from the posted runnables, and held for the presenter's whole
        // life.
        this.context = context;
    }
    //</editor-fold>

    //<editor-fold desc="接口">
    /**
     * 查询某场活动的偷取红包人员列表
     *
     * @param activityGameRedPacketId
     * @param userId
     * @param actualPage
     * @param actualRows
     * @param listener
     */
    public void getStealActivityGameRedPacketRecordList(String activityGameRedPacketId, String userId, String actualPage, String actualRows, final TMListener<List<TMTouRedPacketVo>> listener) {
        // The thread only builds the URL and enqueues the request; execute with a callback returns
        // at once, so the thread ends soon and the response arrives later in the StringCallback.
        new Thread(){
            public void run() {
                // Page and row count travel as strings, e.g. "1" and "20", and go into the URL
                // with no check or conversion here.
                String url = TMRequestUrlUtils.getStealActivityGameRedPacketRecordList(activityGameRedPacketId,userId,actualPage,actualRows);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                //失败消息
                                final String msg = "请求获取偷红包人员列表，错误信息：" + e.getMessage() + "\n错误码：" + id;
                                TMLogUtils.d(TAG, msg);
                                // The toast and the failed call are posted together so both run on
                                // the handler's thread; failed always receives null, so the caller
                                // learns nothing about the cause.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                                        listener.failed(null);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "请求获取偷红包人员列表：" + response);
                                // A body such as {"success":1,...} takes the first branch; a
                                // success value of 0, 2 or any other number goes to the else
                                // branch and shows the server's message.
                                final TMRespMsgVO<TMTouRedPacketListVo> wyRequestVo = TMRespMsgVO.fromJson(response, TMTouRedPacketListVo.class);
                                if (wyRequestVo.getSuccess() == 1) {
                                    // The list is read on the callback's thread before posting and
                                    // is passed on as is, even when empty; the bill list methods
                                    // below turn an empty list into failed instead.
                                    final List<TMTouRedPacketVo> respRedPacketsTopList = wyRequestVo.getObject().getTmRespGameRedPacketRecordVOList();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.success(respRedPacketsTopList);
                                        }
                                    });
                                    return;
                                } else {
                                    // On a server-side failure the server message is shown and
                                    // then failed is called, so a caller waiting on success or
                                    // failed always gets a callback.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            WYToast.showShortToast(context, wyRequestVo.getMessage());
                                            listener.failed(null);
                                        }
                                    });
                                }
                            }
                        });
            }
        }.start();

    }

    /**
     * 获取某场游戏领取红包记录列表
     *
     * @param activityGameRedPacketId
     * @param actualPage
     * @param actualRows
     * @param listener
     */
    public void getActivityGameRedPacketBillList(String activityGameRedPacketId, String actualPage, String actualRows, final TMListener<List<TMTouRedPacketVo>> listener) {
        // Same request shape as the steal record list; it differs only in the URL builder
        // overload, the list it reads and the empty-list check.
        new Thread(){
            public void run() {
                String url = TMRequestUrlUtils.getActivityGameRedPacketBillList(activityGameRedPacketId, actualPage, actualRows);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                //失败消息
                                final String msg = "请求获取偷红包领取记录，错误信息：" + e.getMessage() + "\n错误码：" + id;
                                TMLogUtils.d(TAG, msg);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                                        listener.failed(null);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "请求获取偷红包领取记录：" + response);
                                final TMRespMsgVO<TMTouRedPacketListVo> wyRequestVo = TMRespMsgVO.fromJson(response, TMTouRedPacketListVo.class);
                                if (wyRequestVo.getSuccess() == 1) {
                                    // Reads the bill list from the wrapper, not the steal record
                                    // list read by the method above.
                                    final List<TMTouRedPacketVo> respRedPacketsTopList = wyRequestVo.getObject().getTmRespGameRedPacketBillVOList();
                                    // A null or empty list calls failed(null) with no toast, so a
                                    // request that worked but returned no records looks like a
                                    // failure; the caller can only tell the two apart because no
                                    // toast appears.
                                    if (respRedPacketsTopList == null || respRedPacketsTopList.size() == 0) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.failed(null);
                                            }
                                        });
                                        return;
                                    }
                                    // Reached only when the list holds at least one record.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.success(respRedPacketsTopList);
                                        }
                                    });
                                    return;
                                } else {
                                    // As in the steal record list, a server failure here also
                                    // calls failed after the toast, so the listener always gets
                                    // exactly one callback.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            WYToast.showShortToast(context, wyRequestVo.getMessage());
                                            listener.failed(null);
                                        }
                                    });
                                }
                            }
                        });
            }
        }.start();

    }

    /**
     * 获取某场游戏我领取红包记录列表
     *
     * @param activityGameRedPacketId
     * @param userId
     * @param actualPage
     * @param actualRows
     * @param listener
     */
    public void getActivityGameRedPacketBillList(String activityGameRedPacketId, String userId, String actualPage, String actualRows, final TMListener<List<TMTouRedPacketVo>> listener) {
        // Overload that adds userId; after building the URL it handles the response exactly like
        // the overload above, including the empty-list check.
        new Thread(){
            public void run() {
                // Picks the four-argument URL builder overload, which also takes the user id.
                String url = TMRequestUrlUtils.getActivityGameRedPacketBillList(activityGameRedPacketId, userId, actualPage, actualRows);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                //失败消息
                                final String msg = "请求获取偷红包领取记录，错误信息：" + e.getMessage() + "\n错误码：" + id;
                                TMLogUtils.d(TAG, msg);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                                        listener.failed(null);
                                    }
                                });

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "请求获取偷红包领取记录：" + response);
                                final TMRespMsgVO<TMTouRedPacketListVo> wyRequestVo = TMRespMsgVO.fromJson(response, TMTouRedPacketListVo.class);
                                if (wyRequestVo.getSuccess() == 1) {
                                    final List<TMTouRedPacketVo> respRedPacketsTopList = wyRequestVo.getObject().getTmRespGameRedPacketBillVOList();
                                    if (respRedPacketsTopList == null || respRedPacketsTopList.size() == 0) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.failed(null);
                                            }
                                        });
                                        return;
                                    }
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.success(respRedPacketsTopList);
                                        }
                                    });
                                    return;
                                } else {
                                    // Same as the other list methods: the server's message is
                                    // toasted and failed(null) follows.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            WYToast.showShortToast(context, wyRequestVo.getMessage());
                                            listener.failed(null);
                                        }
                                    });
                                }
                            }
                        });
            }
        }.start();

    }

    /**
     * 偷一次红包
     *
     * @param activityGameRedPacketId
     * @param beStealUserId
     * @param currentUserId
     * @param listener
     */
    public void postStealActivityGameRedPacket(String activityGameRedPacketId, String beStealUserId, String currentUserId, final TMListener<TMTouRedPacketVo> listener) {
        // Uses POST, but every value is put into the URL by TMRequestUrlUtils; no form fields or
        // body are added here.
        new Thread(){
            public void run() {
                String url = TMRequestUrlUtils.postStealActivityGameRedPacket(activityGameRedPacketId, beStealUserId, currentUserId);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.post()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                //失败消息
                                final String msg = "请求偷红包，错误信息：" + e.getMessage() + "\n错误码：" + id;
                                TMLogUtils.d(TAG, msg);
                                // A transport failure calls error, not failed, so the caller can
                                // tell a network problem from a refusal by the server.
                                handler.post(() -> {
                                    WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                                    listener.error(null);
                                });
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "请求偷红包：" + response);
                                // The object is parsed directly as a single TMTouRedPacketVo, not
                                // a list wrapper.
                                final TMRespMsgVO<TMTouRedPacketVo> wyRequestVo = TMRespMsgVO.fromJson(response, TMTouRedPacketVo.class);
                                // Three outcomes: success 1 with an object calls success; success
                                // 0 with a message toasts it and calls failed; every other case
                                // calls error after a generic toast, e.g.
                                // {"success":1,"object":null} or a success of 0 with no message.
                                if (wyRequestVo.getSuccess() == 1 && wyRequestVo.getObject() != null) {
                                    handler.post(() -> {
                                        listener.success(wyRequestVo.getObject());
                                    });
                                } else if (wyRequestVo.getSuccess() == 0 && wyRequestVo.getMessage() != null) {
                                    handler.post(() -> {
                                        WYToast.showShortToast(context, wyRequestVo.getMessage());
                                        listener.failed(null);
                                    });
                                } else {
                                    WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                                    handler.post(() -> {
                                        listener.error(null);
                                    });
                                }
                            }
                        });
            }
        }.start();


    }

    /**
     * 获取我的红包余额
     *
     * @param activityRedPacketId 红包游戏Id
     * @param userId              用户Id
     * @param listener
     */
    public void getMyActivityGameRedPacket(String activityRedPacketId, String userId, final TMOneStateListener<TMTouRedPacketVo> listener) {
        // The listener has only a result method, so failures here just show a toast and the caller
        // gets no callback.
        new Thread(){
            public void run() {
                String url = TMRequestUrlUtils.getMyActivityGameRedPacket(activityRedPacketId, userId);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                //失败消息
                                final String msg = "请求获取我的红包余额，错误信息：" + e.getMessage() + "\n错误码：" + id;
                                TMLogUtils.d(TAG, msg);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener is not called on a transport failure.
                                        WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                                    }
                                });

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "请求获取我的红包余额：" + response);
                                final TMRespMsgVO<TMTouRedPacketVo> wyRequestVo = TMRespMsgVO.fromJson(response, TMTouRedPacketVo.class);
                                if (wyRequestVo.getSuccess() == 1) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The object is read inside the runnable; when it is
                                            // null, result is never called, so a caller waiting
                                            // for the balance hears nothing.
                                            TMTouRedPacketVo respActRedPacketVO = wyRequestVo.getObject();
                                            if (respActRedPacketVO == null) {
                                                return;
                                            }
                                            listener.result(respActRedPacketVO);
                                        }
                                    });
                                    return;
                                } else {
                                    // A server-side failure toasts the server's message and does
                                    // not call the listener.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            WYToast.showShortToast(context, wyRequestVo.getMessage());
                                        }
                                    });
                                }
                            }
                        });
            }
        }.start();


    }

    //</editor-fold>
}
