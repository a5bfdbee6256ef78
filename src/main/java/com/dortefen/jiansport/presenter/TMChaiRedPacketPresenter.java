/*
 * Backs the red packet opening page with two requests, each run on a new Thread through OkHttp:
 * one reads the packet details with a GET, the other grabs the packet with a POST. Both build
 * their URL from the packet id and user id, log it, and parse the reply as a TMRespMsgVO wrapping
 * TMRedPacketVo. Each result goes either to the listener or to a toast. The detail reply is handed
 * to the inherited handler before any branch runs, while the grab reply is handled inside the
 * callback itself.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.redpacket.TMRedPacketVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 拆红包页面
 */
public class TMChaiRedPacketPresenter  extends TMBasePresenter {
    private final String TAG = "(拆红白提供)-";
    Context context;

    public TMChaiRedPacketPresenter(Context context) {
        super();
        this.context = context;
    }

    /** 获得拆红包信息 **/
    public void getActivityGameRedPacketDetal(final String activityGameRedPacketId, final String userId, final TMOneStateListener<TMRedPacketVo> listener) {

        new Thread() {
            @Override
            public void run() {
                final String url = TMRequestUrlUtils.getActivityGameRedPacketDetal(activityGameRedPacketId, userId);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG, "请求进入抢红包页面，错误信息：" + e.getMessage() + "\n" +
                                "错误码：" + id);
                        // A network failure shows the shared request-failed text; the listener is
                        // not called.
                        WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG, "请求进入抢红包页面：" + response);

                        final TMRespMsgVO<TMRedPacketVo> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRedPacketVo.class);
                        // Parsing happens in the callback, but choosing the branch and calling the
                        // listener or toast run as a task posted to the inherited handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // There are three outcomes: success 1 with an object calls the
                                // listener; success 0 with a message shows the server's text;
                                // anything else, such as success 1 with a null object or success 0
                                // without a message, shows the generic failure text.
                                if(tmRespMsgVO.getSuccess() == 1 && tmRespMsgVO.getObject() != null) {
                                    listener.result(tmRespMsgVO.getObject());
                                }else if(tmRespMsgVO.getSuccess() == 0 && tmRespMsgVO.getMessage() != null) {
                                    WYToast.showShortToast(context, tmRespMsgVO.getMessage());
                                }else {
                                    showToast(TMGetResouseUtils.getRequestFailStr());
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    /** 拆红包 **/
    public void postGrabActivityGameRedPacket(final String activityGameRedPacketId, final String userId, final TMOneStateListener<TMRedPacketVo> listener) {
        new Thread() {
            @Override
            public void run() {
                final String url = TMRequestUrlUtils.postGrabActivityGameRedPacket(activityGameRedPacketId, userId);
                TMLogUtils.d(TAG, url);
                // No parameters are added to the builder; both ids travel only in the URL built
                // above.
                OkHttpUtils.post().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG, "请求抢红包，错误信息：" + e.getMessage() + "\n" +
                                "错误码：" + id);
                        WYToast.showShortToast(context, TMGetResouseUtils.getRequestFailStr());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG, "请求抢红包：" + response);
                        TMRespMsgVO<TMRedPacketVo> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRedPacketVo.class);
                        // Any success value other than 1 shows the server message, while success 1
                        // hands the object to the listener even when it is null.
                        if(tmRespMsgVO.getSuccess() == 1) {
                            listener.result(tmRespMsgVO.getObject());
                        }else {
                            WYToast.showShortToast(context, tmRespMsgVO.getMessage());
                        }
                    }
                });
            }
        }.start();
    }
}
