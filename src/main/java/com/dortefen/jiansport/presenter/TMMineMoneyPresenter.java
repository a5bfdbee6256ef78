/*
 * Runs wallet operations: withdrawals, releasing a red packet, creating a recharge order, signing
 * a payment, fee and user lookups, a service-fee request, and binding or unbinding WeChat. Unlike
 * the sibling presenters it is built from a Context, keeps its own request helper and checks no
 * view, so results go straight to the caller's listener. Binding WeChat takes two steps. wxLogin
 * first stores the listener and starts authorization. umAuthListener then posts the returned
 * openid and name and reports back through that stored listener.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.view.activity.wallet.TMUserTiXianActivity;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class TMMineMoneyPresenter extends TMBasePresenter {

    Context context;
    /**
     * This class's own helper, set to a new instance in the constructor. It hides the base class
     * field of the same name, so the null checks below test this one.
     */
    TMRequestConnectorUtil connectorUtil;
    /**
     * Created together with the presenter, so it posts to that thread's Looper. The presenter must
     * therefore be built on a thread that has one, such as the UI thread.
     */
    Handler handler = new Handler();
    UMShareConfig config;
    /**
     * Set by wxLogin and read by umAuthListener's callbacks. A second wxLogin replaces it, so only
     * the latest caller hears the outcome.
     */
    TMListener<String> listener;//微信登录监听器
    private final String TAG = "(我的钱包提供)-";

    public TMMineMoneyPresenter(Context context) {
        this.context = context;
        connectorUtil = new TMRequestConnectorUtil();
        config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
    }

    //提现
    public void postUserWithdraw(String amount, String type, final TMOneStateListener<String> listener) {
        // With a null helper the request is skipped silently and the listener never hears back.
        if (connectorUtil != null) {
            connectorUtil.postUserWithdraw(amount, type, s -> {
                if (listener != null) {
                    listener.result(s);
                }
            });
        }
    }

    //提现
    public void postWithdraw(String withdrawId, String amount, String result, final TMOneStateListener<String> listener) {
        if (connectorUtil != null) {
            connectorUtil.postWithdraw(withdrawId, amount, result, s -> {
                if (listener != null) {
                    listener.result(s);
                }
            });
        }
    }

    //发红包
    public void postReleaseActivityGameRedPacket(String fromId, String userId, String totalFee, String totalCount, final TMOneStateListener listener) {
        // Only building the URL and dispatching the request run on this new thread. The callbacks
        // below run wherever OkHttpUtils delivers them.
        new Thread() {
            public void run() {
                final String url = TMRequestUrlUtils.postReleaseActivityGameRedPacket(fromId, userId, totalFee, totalCount);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.post().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The log line and the failure toast are posted through the Handler, so
                        // they run on the thread that created the presenter.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                TMLogUtils.d(TAG, "请求发红包接口失败，错误信息：" + e.getMessage() + "\n错误码：" + id);
                                showToast("发送失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        TMLogUtils.d(TAG, "请求发红包接口成功" + response);
                        TMRespMsgVO tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRespMsgVO.class);
                        // A success flag of 1 shows a toast and calls the listener with null, so
                        // only the fact of success is reported. Any other value shows the server's
                        // message instead.
                        if (tmRespMsgVO.getSuccess() == 1) {
                            //成功
                            showToast("发送成功");
                            if (listener != null) {
                                listener.result(null);
                            }
                        } else {
                            showToast(tmRespMsgVO.getMessage());
                        }
                    }
                });
            }
        }.start();
    }

    //充值提交
    public void postUserRechargeOutTradeNo(String userId, String type, String money, final TMListener<TMOutTradeNoVo> listener) {
        if (connectorUtil != null) {
            // Success passes the order-number object through. Both failed and error reach the
            // caller as failed with an empty string, so the server's error text is not passed on.
            connectorUtil.postUserRechargeOutTradeNo(userId, type, money, new TMListener<TMOutTradeNoVo>() {
                @Override
                public void success(TMOutTradeNoVo tmOutTradeNoVo) {
                    if (listener != null) {
                        listener.success(tmOutTradeNoVo);
                    }
                }

                @Override
                public void failed(String error) {
                    if (listener != null) {
                        listener.failed("");
                    }
                }

                @Override
                public void error(String error) {
                    if (listener != null) {
                        listener.failed("");
                    }
                }
            });
        }
    }

    public void getAppUnifiedOrderAndSign(String outTradeNo, String type, String money, final TMListener listener, final TMPayManager.TMPayCallback tmPayCallback) {
        if (connectorUtil != null) {
            // This uses the same mapping as the recharge call: success forwards the signed result,
            // and both failure kinds become failed with an empty string. tmPayCallback goes to the
            // helper unchanged and may be null.
            connectorUtil.getAppUnifiedOrderAndSign(outTradeNo, type, money, new TMListener() {
                @Override
                public void success(Object o) {
                    if (listener != null) {
                        listener.success(o);
                    }
                }

                @Override
                public void failed(String error) {
                    if (listener != null) {
                        listener.failed("");
                    }
                }

                @Override
                public void error(String error) {
                    if (listener != null) {
                        listener.failed("");
                    }
                }
            }, tmPayCallback);
        }
    }

    /**
     * 旧页面多传一个 payType（支付来源）；不注册支付结果回调
     */
    public void getAppUnifiedOrderAndSign(String body, String outTradeNo, String money, String payType, final TMListener listener) {
        getAppUnifiedOrderAndSign(body, outTradeNo, money, listener, null);
    }

    public void getUserFeeDetail(String feeType, final TMOneStateListener<TMUserFeeDetailVo> listener) {
        if (connectorUtil != null) {
            // The listener is called without a null check, so callers must pass one. A
            // TMMineCallBackListener fits here.
            connectorUtil.getUserFeeDetail(feeType, tmUserFeeDetailVo -> listener.result(tmUserFeeDetailVo));
        }
    }

    public void getUserInfo(String userId, final TMOneStateListener<TMUserVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.getUserInfo(userId, tmUserVo -> listener.result(tmUserVo));
        }
    }

    public void postJDServiceFee(String money, TMOneStateListener<TMUserFeeDetailVo> listener) {
        if (connectorUtil != null) {
            // Sends the current user's id from TMUserInfor with the given amount. The listener is
            // guarded, unlike in the two lookups above.
            connectorUtil.postJDServiceFee(TMUserInfor.getInstance().getUserId(), money, tmUserFeeDetailVo -> {
                if (listener != null) {
                    listener.result(tmUserFeeDetailVo);
                }
            });
        }
    }

    public void wxLogin(TMListener<String> listener) {
        // The listener is stored before authorization starts, because umAuthListener reports
        // through this field rather than through an argument.
        this.listener = listener;
        UMShareAPI.get(context).setShareConfig(config);
        // The Context is cast to TMUserTiXianActivity, so this works only when the presenter was
        // built with that activity; any other Context throws ClassCastException. The config is
        // applied first so that the info fetch requires authorization.
        UMShareAPI.get(context).getPlatformInfo((TMUserTiXianActivity) context, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * authListener 三方登录用
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            TMLogUtils.d(TAG, "start");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Both values default to empty strings, so a missing openid or name is still sent, as
            // an empty value.
            String id = "";
            String name = "";
            // Only WeChat results are handled. For any other platform the stored listener is never
            // called.
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                if (map.containsKey("openid")) {
                    id = map.get("openid");
                }
                if (map.containsKey("name")) {
                    name = map.get("name");
                }
                TMLogUtils.d(TAG, "WXsucceed");
                TMLogUtils.d(TAG, new Gson().toJson(map.keySet()));
                // Binds the openid and nickname to the current user. When the server replies, the
                // stored listener gets success with an empty string, whatever the reply holds.
                connectorUtil.postUpdateUserInfo(TMUserInfor.getInstance().getUserId(), id, name, o -> {
                    if (listener != null) {
                        listener.success("");
                    }
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            TMLogUtils.d(TAG, "第三方登录-->失败，错误码：" + i + "错误信息：" + throwable.getMessage());
            TMLogUtils.umError(throwable, "第三方登录-->失败，" + share_media + "，fail" + i + throwable.getMessage());
            // The failure goes to failed with a fixed message. The toast is shown only when a
            // listener was stored.
            if (listener != null) {
                listener.failed("异常，请重新尝试_WX登录失败");
                showToast("请重新尝试");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            TMLogUtils.d(TAG, "第三方登录-->cancel");
            // Cancelling is also reported as failed, with its own message, so callers can tell
            // cancel from error only by the text.
            if (listener != null) {
                listener.failed("取消登录");
                showToast("您取消了操作");
            }
        }
    };

    public void postUpdateUserInfo_postUpdateUserInfo_unbindWx(TMOneStateListener<String> levelOneStateListener) {
        if (connectorUtil != null) {
            // The server's reply is discarded, and the listener only receives an empty string to
            // signal completion.
            connectorUtil.postUpdateUserInfo_unbindWx(TMUserInfor.getInstance().getUserId(), data -> {
                if (levelOneStateListener != null) {
                    levelOneStateListener.result("");
                }
            });
        }
    }
    /**
     * 用户资金查询回调，可直接传给 getUserFeeDetail
     */
    public interface TMMineCallBackListener extends TMOneStateListener<TMUserFeeDetailVo> {
        void queryFee(TMUserFeeDetailVo moneyVo);

        /**
         * An implementer writes only queryFee: code holding the object as a TMOneStateListener
         * calls result, which forwards the value unchanged.
         */
        @Override
        default void result(TMUserFeeDetailVo moneyVo) {
            queryFee(moneyVo);
        }
    }
}
