/*
 * Handles sign-in: QQ or WeChat authorization through the Umeng share SDK, account login, face
 * lookup and the chat login that follows. A third-party sign-in runs from qqLogin or wxLogin to
 * umAuthListener, which gathers profile fields, merges in the saved location and calls postTMUser.
 * That method posts to the login URL on a worker thread and sends the outcome back through
 * handler. A user without a phone number is shown a bind-phone pop-up, and closing it unbound
 * triggers verifPhoneListener. All outcomes reach the screen through ITMLoginView.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMLoginSuccessBindPhonePop;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.im.TMIMManager;
import com.dortefen.jiansport.moudle.im.vo.TMIMLoginVo;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.view.ITMLoginView;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wy.umlibrary.TMUmengHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class TMLoginPresenter extends TMBasePresenter {
    /**
     * Log tag passed to the debug log calls in this class.
     */
    private final String TAG = "TMLoginPre(登录提供)";
    ITMLoginView itmLoginView;
    Context context;
    TMShareSqlUtils tmsp;
    UMShareConfig config;
    RelativeLayout bigRl;
    LoginVerifPhoneListener verifPhoneListener;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the presenter. postTMUser uses it to carry login results from its worker thread back to that
     * thread.
     */
    Handler handler = new Handler();

    /**
     * Declares its own connector, which hides the connectorUtil the other presenters use from
     * TMBasePresenter. Every method here uses this instance, and the constructor always assigns
     * it, so the null checks on it always pass.
     */
    TMRequestConnectorUtil connectorUtil;

    /**
     * context must be the TMLoginActivity itself, because qqLogin and wxLogin cast it to that
     * type. bigRl is the layout the bind-phone pop-up is shown over.
     */
    public TMLoginPresenter(Context context, ITMLoginView itmLoginView, RelativeLayout bigRl) {
        super(itmLoginView);
        this.context = context;
        this.bigRl = bigRl;
        this.itmLoginView = itmLoginView;
        tmsp = TMShareSqlUtils.getIntance(context);
        config = new UMShareConfig();
        // Sets the share config to require authorization on getUserInfo. qqLogin and wxLogin apply
        // this config before each request.
        config.isNeedAuthOnGetUserInfo(true);
        connectorUtil = new TMRequestConnectorUtil();
    }

    /**
     * qq三方授权登录
     */
    public void qqLogin() {
        // Applies the shared config and requests QQ profile data. The result or the failure
        // arrives in umAuthListener.
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo((TMLoginActivity) context, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * Same flow as qqLogin but for WeChat. Both report to the same umAuthListener, which tells the
     * platforms apart by the platform argument.
     */
    public void wxLogin() {
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo((TMLoginActivity) context, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * Receives the outcome of getPlatformInfo for both platforms. onError and onCancel go straight
     * to the view, while onComplete builds the login request.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            TMLogUtils.d(TAG, "start");
        }

        /**
         * 授权回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // These defaults stand when a key is missing from data: empty strings, and "男" for
            // gender. sourceId is "1" for QQ and "2" for any other platform, per getSourceId.
            String unionId = "";
            String sourceId = getSourceId(platform);
            String nickName = "";
            String headImg = "";
            String openId = "";
            String gender = "男";
            String province = "";
            String city = "";
            //获取QQ的信息
            if (platform.equals(SHARE_MEDIA.QQ)) {
                TMLogUtils.d(TAG, "QQsucceed");
                TMLogUtils.d(TAG, new Gson().toJson(data));
// name	用户昵称
// iconurl	用户头像路径
// province	用户所在省份
// city		用户所在城市
// gender	用户性别
                if (data.containsKey("province")) {
                    province = data.get("province");
                }
                if (data.containsKey("city")) {
                    city = data.get("city");
                }
                if (data.containsKey("openid")) {
                    openId = data.get("openid");
                    // For QQ, "openid" fills both openId and unionId; the WeChat branch reads a
                    // separate "unionid" key instead.
                    unionId = data.get("openid");
                }
                if (data.containsKey("name")) {
                    nickName = data.get("name");
                }
                if (data.containsKey("iconurl")) {
                    headImg = data.get("iconurl");
                }
                if (data.containsKey("gender")) {
                    gender = data.get("gender");
                    // A gender key that is present but null or empty falls back to "男"; for
                    // example, data {"gender": ""} yields "男".
                    if (gender == null || "".equals(gender) || gender.length() == 0) {
                        gender = "男";
                    }
                }
                //优先使用本地保存的定位城市数据
                String myCity = tmsp.getString(tmsp.myCity);
                if (myCity != null && !"".equals(myCity)) {
                    city = myCity;
                }
                String myProvince = tmsp.getString(tmsp.myProvince);
                if (myProvince != null && !"".equals(myProvince)) {
                    province = myProvince;
                }
                // Coordinates come only from saved preferences, never from the platform data. They
                // go to postTMUser as longitude then latitude, matching its parameter order.
                String latitude = tmsp.getString(tmsp.myLocationLatitude);
                String longitude = tmsp.getString(tmsp.myLocationLongitude);

                // The push token from TMApplication.umToken is passed as deviceToken.
                postTMUser(unionId, sourceId, nickName, headImg, gender, openId, province, city, longitude, latitude, TMApplication.umToken);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                TMLogUtils.d(TAG, "WXsucceed");
                TMLogUtils.d(TAG, new Gson().toJson(data));
// name	用户昵称
// iconurl	用户头像路径
// province	用户所在省份
// city		用户所在城市
// gender	用户性别
                if (data.containsKey("province")) {
                    province = data.get("province");
                }
                if (data.containsKey("city")) {
                    city = data.get("city");
                }
                // If WeChat returns no "unionid", unionId stays "" while openId may still be set.
                if (data.containsKey("unionid")) {
                    unionId = data.get("unionid");
                }
                if (data.containsKey("openid")) {
                    openId = data.get("openid");
                }
                if (data.containsKey("name")) {
                    nickName = data.get("name");
                }
                if (data.containsKey("iconurl")) {
                    headImg = data.get("iconurl");
                }
                if (data.containsKey("gender")) {
                    gender = data.get("gender");
                    if (gender == null || "".equals(gender) || gender.length() == 0) {
                        gender = "男";
                    }
                }
                //优先使用本地保存的定位城市数据
                String myCity = tmsp.getString(tmsp.myCity);
                if (myCity != null && !"".equals(myCity)) {
                    city = myCity;
                }
                String myProvince = tmsp.getString(tmsp.myProvince);
                if (myProvince != null && !"".equals(myProvince)) {
                    province = myProvince;
                }
                String latitude = tmsp.getString(tmsp.myLocationLatitude);
                String longitude = tmsp.getString(tmsp.myLocationLongitude);

                postTMUser(unionId, sourceId, nickName, headImg, gender, openId, province, city, longitude, latitude, TMApplication.umToken);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Logs the failure, then tells the view the login failed; no login request is sent.
            TMLogUtils.d(TAG, "第三方登录-->失败，错误码：" + action + "错误信息：" + t.getMessage());
            TMLogUtils.umError(t, "第三方登录-->失败，" + platform + "，fail" + action);
            itmLoginView.loginFail();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancellation is reported separately from failure, through loginCancle.
            TMLogUtils.d(TAG, "第三方登录-->cancel");
            itmLoginView.loginCancle();

        }
    };

    /**
     * Records that the bind-phone update succeeded. The pop-up's dismiss handler reads it to tell
     * a bound dismissal from an abandoned one.
     */
    boolean isVerPhoneSuccess = false;

    /**
     * Called only when the bind-phone pop-up closes without a successful phone update. It is set
     * through setLoginVerifPhoneListener.
     */
    public interface LoginVerifPhoneListener {
        void fail();
    }
    /**
     * 请求登陆接口
     * @param unionId
     * @param sourceId
     * @param nickName
     * @param headImg
     * @param gender
     * @param openId
     * @param province
     * @param city
     */
    public void postTMUser(String unionId, String sourceId, String nickName, String headImg,
                           String gender, String openId, String province, String city, String longitude, String latitude, String deviceToken) {
        // Builds the URL and starts the request off the calling thread. The request is posted with
        // no body parameters, so every field, including the device info from Utils.getPhoneInfor,
        // travels in the URL built by TMRequestUrlUtils.
        new Thread() {
            @Override
            public void run() {
                String url = TMRequestUrlUtils.Login.postLogin(unionId, sourceId, nickName,
                        headImg, gender, openId, province, city, longitude, latitude, deviceToken,Utils.getPhoneInfor(context));
                TMLogUtils.d(TAG, url);
                OkHttpUtils.post()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                TMLogUtils.d(TAG, "请求登录接口失败，错误信息：" + e.getMessage() + "\n错误码：" + id);
                                // Notifies the view directly from the HTTP callback, not through
                                // handler as the success path does.
                                itmLoginView.loginFail();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "请求登录接口成功：" + response);
                                // Parses the envelope with TMUserVo as the payload type; the cast
                                // on the next line relies on that.
                                TMRespMsgVO respMsg = TMRespMsgVO.fromJson(response, TMUserVo.class);
                                TMUserVo tmUserVo = (TMUserVo) respMsg.getObject();
                                TMLogUtils.d(TAG, "请求登录接口成功" + new Gson().toJson(tmUserVo));

                                // The UI work, including showing the pop-up, runs on the handler's
                                // thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (respMsg.getSuccess() == 1) {
                                            //三方绑定
                                            switch (sourceId) {
                                                case "1"://qq
                                                    TMUmengHelper.thirdLogin("QQ", tmUserVo.getUserId());
                                                    break;
                                                case "2"://wx
                                                    TMUmengHelper.thirdLogin("WX", tmUserVo.getUserId());
                                                    break;
                                            }

                                            // Only a non-null, non-empty phone number completes
                                            // the login at once. For null, equals returns false
                                            // and the null check decides, so both null and "" open
                                            // the bind-phone pop-up.
                                            if (!"".equals(tmUserVo.getPhoneNum()) && tmUserVo.getPhoneNum() != null) {
                                                //save the current user's data
                                                Utils.saveUserDataToSP(tmUserVo);
                                                //update the ui
                                                itmLoginView.loginSuccess(tmUserVo.getIsNew(),tmUserVo);
                                            }else {
                                                // The confirm callback's first argument is taken as
                                                // the phone number and sent as the one changed field
                                                // of postUpdateUserInfo. The login completes only in
                                                // that request's result callback, which sets the
                                                // flag, stores the number, hides the pop-up, saves
                                                // the user and reports success.
                                                new TMLoginSuccessBindPhonePop(context)
                                                        .setTMBasePopAffrimClickListener((content1, pop, content3, content4, content5, content6, content7, pop1) -> {
                                                            if (connectorUtil!=null){
                                                                connectorUtil.postUpdateUserInfo(tmUserVo.getUserId(),null,null,null,null,content1,null,null,null,null,null,null,null,null,null,null,null,uvo -> {
                                                                    isVerPhoneSuccess = true;
                                                                    tmUserVo.setPhoneNum(content1);
                                                                    pop1.hidePop();
                                                                    //save the current user's data
                                                                    Utils.saveUserDataToSP(tmUserVo);
                                                                    //update the ui
                                                                    itmLoginView.loginSuccess(tmUserVo.getIsNew(),tmUserVo);
                                                                });
                                                            }
                                                        })
                                                        .setPopDissmissAfterListener(() -> {
                                                            // Runs after the pop-up closes. If the update never
                                                            // returned, the caller's listener is told the
                                                            // binding failed; with no listener set, nothing
                                                            // happens.
                                                            if(!isVerPhoneSuccess ){
                                                                if (verifPhoneListener != null){
                                                                    verifPhoneListener.fail();
                                                                }
                                                            }
                                                        })
                                                        .showPop(bigRl);
                                            }
                                        } else {
                                            //update the ui
                                            itmLoginView.loginFail();
                                        }
                                    }
                                });

                            }
                        });
            }
        }.start();
    }

    /** 账号登录
     * @param accounts  用户
     */
    public void postUserAccountsLogin(String accounts){
        // Sends "Android-app" as a fixed client label along with the device info. On a result, the
        // user is saved before the view is notified.
        if (connectorUtil!=null){
            connectorUtil.postUserAccountsLogin(accounts, "Android-app", Utils.getPhoneInfor(context), new TMOneStateListener<TMUserVo>() {
                @Override
                public void result(TMUserVo data) {
                    //save the current user's data
                    Utils.saveUserDataToSP(data);
                    itmLoginView.loginSuccess(data.getIsNew(),data);
                }
            });
        }
    }

    /** 登录成功，请求腾讯聊天用户信息进行登录
     * @param context
     */
    public void tencentChatLogin(Context context){
        if (connectorUtil!=null){
            // Reads the user id from TMUserInfor at call time, so it depends on the stored current
            // user. The returned chat credentials go to TMIMManager to finish its login.
            connectorUtil.getTencentChatUserInfo(TMUserInfor.getInstance().getUserId(), new TMOneStateListener<TMIMLoginVo>() {
                @Override
                public void result(TMIMLoginVo data) {
                    TMIMManager.getInstance(context).userLoginAfterInit(data);
                }
            });
        }
    }

    /**
     * Can be set at any time before the pop-up closes, because the dismiss handler reads the field
     * only at that moment.
     */
    public void setLoginVerifPhoneListener(LoginVerifPhoneListener verifPhoneListener) {
        this.verifPhoneListener = verifPhoneListener;
    }

    /**
     * QQ maps to "1"; every other platform, WeChat included, maps to "2", matching the cases in
     * postTMUser.
     */
    private String getSourceId(SHARE_MEDIA sourceId) {
        if (sourceId.equals(SHARE_MEDIA.QQ)) {
            return "1";
        } else {
            return "2";
        }
    }

    /**
     * Reverses getSourceId: "1" gives "QQ" and any other id gives "微信". A null id throws
     * NullPointerException on the equals call.
     */
    private String getSourceStr(String sourceId) {
        if (sourceId.equals("1")) {
            return "QQ";
        } else {
            return "微信";
        }
    }

    /** 获取用户信息
     * @param userId 用户id
     * @param listener result:用户信息
     */
    public void getUserInfo(String userId, TMOneStateListener<TMUserVo> listener) {
        // Forwards the result unchanged; a null listener drops it.
        if (connectorUtil != null) {
            connectorUtil.getUserInfo(userId, new TMOneStateListener<TMUserVo>() {
                @Override
                public void result(TMUserVo data) {
                    if (listener != null) {
                        listener.result(data);
                    }
                }
            });
        }
    }

    /** 通过人脸图像获取用户信息
     * @param imgUrl 人脸图像地址
     * @param listener
     */
    public void postTMUserInfoByFace(String imgUrl, TMOneStateListener<TMUserVo> listener) {
        // On failure the loading view is hidden; the listener is called only on success.
        new TMRequestUtil().postTMUserInfoByFace(new WYRequestData().setKV("userImg", imgUrl), new WYListener<TMUserVo>() {
            @Override
            public void success(TMUserVo data) {
                if (listener != null){
                    listener.result(data);
                }
            }

            @Override
            public void fail(String failMsg, Throwable ex) {
                TMLogUtils.d(TAG, "人脸获取用户信息失败：" + failMsg);
                itmLoginView.hideLoad();
            }
        });
    }

    /** 为当前用户添加人脸信息
     * @param imgUrl 人脸图像地址
     */
    public void postAddFaceInfo(String imgUrl) {
        // Sends the image URL as "userImg" together with the current user id from TMUserInfor. On
        // success the returned user is shown as JSON in a toast, and a failure shows nothing.
        new TMRequestUtil().postAddFaceInfo(new WYRequestData().setKV("userImg", imgUrl).setKV("userId", TMUserInfor.getInstance().getUserId()), new WYListener<TMUserVo>() {
            @Override
            public void success(TMUserVo data) {
                showToast(new Gson().toJson(data));
            }

            @Override
            public void fail(String failMsg, Throwable ex) {

            }
        });
    }
}
