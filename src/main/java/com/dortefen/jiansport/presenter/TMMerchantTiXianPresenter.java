/*
 * Drives the merchant withdrawal screen: it forwards fee lookups, service-fee posts and withdrawal
 * requests to the shared connector and relays each reply to a caller-supplied listener, and it
 * binds or unbinds a WeChat account through the Umeng share SDK. The WeChat flow keeps state:
 * wxLogin stores its listener in a field, and the auth callback built in the instance initializer
 * reads that field when the SDK answers, so only the most recent wxLogin listener is notified.
 * Each network method here except the WeChat unbind does nothing, and calls no listener, when
 * connectorUtil is null.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMerchantTiXianView;
import com.dortefen.jiansport.view.activity.wallet.TMMerchantTiXianActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class TMMerchantTiXianPresenter extends TMBasePresenter {
    private final String TAG = "(商户提现)-";
    ITMMerchantTiXianView itmMerchantTiXianView;

    /**
     * Builds the Umeng config that wxLogin later applies; context must be the
     * TMMerchantTiXianActivity itself, because wxLogin casts it to that type before asking the SDK
     * for user info.
     */
    public TMMerchantTiXianPresenter(ITMMerchantTiXianView itmView, Context context) {
        super(itmView);
        itmMerchantTiXianView = itmView;
        config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        this.context = context;
    }

    /**
     * Passes bankId through and hands the returned fee detail to listener unchanged.
     */
    public void getUserFeeDetail(String bankId, TMOneStateListener<TMUserFeeDetailVo> listener){
        if(connectorUtil != null){
            connectorUtil.getUserFeeDetail(bankId, new TMOneStateListener<TMUserFeeDetailVo>() {
                @Override
                public void result(TMUserFeeDetailVo vo) {
                    listener.result(vo);
                }
            });
        }
    }

    public void getBankServiceFee(String money, TMOneStateListener<TMUserFeeDetailVo> listener){
        if(connectorUtil != null){
            connectorUtil.getBankServiceFee(money, new TMOneStateListener<TMUserFeeDetailVo>() {
                @Override
                public void result(TMUserFeeDetailVo vo) {
                    if(listener != null){
                        listener.result(vo);
                    }
                }
            });
        }
    }

    /**
     * Sends the user id stored in TMUserInfor together with money, so callers supply only the
     * amount.
     */
    public void postJDServiceFee(String money, TMOneStateListener<TMUserFeeDetailVo> listener){
        if(connectorUtil != null){
            connectorUtil.postJDServiceFee(TMUserInfor.getInstance().getUserId(), money, new TMOneStateListener<TMUserFeeDetailVo>() {
                @Override
                public void result(TMUserFeeDetailVo vo) {
                    if(listener != null){
                        listener.result(vo);
                    }
                }
            });
        }
    }

    /**
     * Both strings go to the connector in the order given; the reply string reaches listener only
     * when listener is non-null.
     */
    public void postUserWithdraw(String param1, String param2, TMOneStateListener<String> listener){
        if(connectorUtil != null){
            connectorUtil.postUserWithdraw(param1, param2, new TMOneStateListener<String>() {
                @Override
                public void result(String s) {
                    if(listener != null){
                        listener.result(s);
                    }
                }
            });
        }
    }

    public void postWithdraw(String param1, String param2, String param3, TMOneStateListener<String> listener){
        if(connectorUtil != null){
            connectorUtil.postWithdraw(param1, param2, param3, new TMOneStateListener<String>() {
                @Override
                public void result(String s) {
                    if(listener != null){
                        listener.result(s);
                    }
                }
            });
        }
    }

    ////////////////////////////////第三方登录
    UMShareConfig config;
    /**
     * Created by the instance initializer below, which runs before the constructor body, so it
     * already exists before wxLogin can be called.
     */
    private UMAuthListener umAuthListener;
    //第三方登录回调
    {
        //第三方登录
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                TMLogUtils.d(TAG, "start");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Both values start empty so a key missing from the SDK map sends an empty string,
                // not null, to the bind request; only WeChat results are handled, and for any
                // other platform nothing happens and no listener is called.
                String openId = "";
                String nickname = "";
                //成功会回调到这里
                if(share_media.equals(SHARE_MEDIA.WEIXIN)){
                    //微信登录回调
                    if(map.containsKey("openid")){
                        openId = map.get("openid");
                    }
                    if(map.containsKey("name")){
                        nickname = map.get("name");
                    }
                    // After logging the raw SDK map, the openid and name are bound to the current
                    // user id; listener.success receives an empty string once the server replies,
                    // whatever the returned TMUserVo holds.
                    TMLogUtils.d(TAG, "WXsucceed");
                    TMLogUtils.d(TAG, new Gson().toJson(map));
                    //绑定
                    connectorUtil.postUpdateUserInfo(TMUserInfor.getInstance().getUserId(), openId, nickname, new TMOneStateListener<TMUserVo>() {
                        @Override
                        public void result(TMUserVo s) {
                            if(listener != null){
                                listener.success("");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                TMLogUtils.d(TAG, "第三方登录-->失败，错误码：" + i + "错误信息：" + throwable.getMessage());
                // The failure report and the toast are skipped together when no wxLogin call has
                // stored a listener.
                if(listener != null){
                    listener.failed("异常，请重新尝试_WX登录失败");
                    showToast("请重新尝试");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                TMLogUtils.d(TAG, "第三方登录-->cancel");
                if(listener != null){
                    listener.failed("取消登录");
                    showToast("您取消了操作");
                }
            }
        };
    }

    /**
     * Holds the listener from the latest wxLogin call; the auth callbacks read it only when they
     * fire, so a later call replaces the target of a pending one.
     */
    TMListener<String> listener;
    Context context;
    /**
     * Stores listener first so the callbacks can reach it, applies the config made in the
     * constructor, then asks the SDK for WeChat user info; the outcome arrives in umAuthListener.
     */
    public void wxLogin(TMListener<String> listener){
        //微信登录
        this.listener = listener;
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        //第三方登录配置
        umShareAPI.setShareConfig(config);
        //第三方登录
        umShareAPI.getPlatformInfo((TMMerchantTiXianActivity)context, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * Unbinds WeChat for the current user and reports an empty string to listener after the reply,
     * ignoring the returned TMUserVo.
     */
    public void postUpdateUserInfo_postUpdateUserInfo_unbindWx(TMOneStateListener<String> listener){
        connectorUtil.postUpdateUserInfo_unbindWx(TMUserInfor.getInstance().getUserId(), new TMOneStateListener<TMUserVo>() {
            @Override
            public void result(TMUserVo s) {
                if(listener != null){
                    listener.result("");
                }
            }
        });
    }
}
