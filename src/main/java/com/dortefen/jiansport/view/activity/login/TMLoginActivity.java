/*
 * Login screen that offers WeChat, QQ, phone-plus-verification-code, merchant and face-scan login,
 * and closes itself once a login succeeds. Every button click goes through loginClick, which hands
 * third-party and phone logins to TMLoginPresenter; the presenter reports back through
 * loginSuccess, loginFail and loginCancle. Two pieces of state link the steps: requestVerCodeStr,
 * which the send-code view fills and the confirm step checks, and faceBase64Str, which is set
 * after a face capture and uploaded after any later successful login. Each success path ends in
 * loginSuccessResultAndSetSuccessListener, which notifies a global listener, starts the chat login
 * and finishes the activity.
 */
package com.dortefen.jiansport.view.activity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.example.page.FaceDetectActivity;
import com.baidu.example.utils.Base64RequestBody;
import com.baidu.example.utils.ImageSaveUtil;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMEditInputBaseActivity;
import com.dortefen.jiansport.expand.TMLoginSuccessListenerUtils;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.expand.view.other.TMEarnValBigPop;
import com.dortefen.jiansport.expand.view.other.TMSendVerifCodeTextView;
import com.dortefen.jiansport.expand.view.other.TMVerifCodeEdt;
import com.dortefen.jiansport.presenter.TMLoginPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.ITMLoginView;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.socialize.UMShareAPI;
import com.wy.umlibrary.TMUmengHelper;

import java.io.IOException;

/**
 * 登录界面
 */

public class TMLoginActivity extends TMEditInputBaseActivity implements ITMLoginView {

    View qqLl;
    View wxLl;
    RelativeLayout backRl;
    RelativeLayout loadRl;
    RelativeLayout bigRl;
    EditText phoneEdt;
    TMVerifCodeEdt verifCodeEdt;
    TMSendVerifCodeTextView sendVerifCodeText;
    TMShadowTextView phoneLoginText;
    TextView merchantLoginText;
    LinearLayout animBigLl;
    TextView scanFaceText;
    TMLoginPresenter loginPresenter;

    /**
     * Code string reported by the send-code view; it stays empty until a code has been requested,
     * and the confirm step checks the typed code against it.
     */
    String requestVerCodeStr = "";
    /**
     * Mirrors of the two inputs, updated by the text watchers in initView and read only by
     * phoneLoginAffirmStateChange.
     */
    String inputVerifCodeStr = "";
    String inputPhoneStr = "";

    /**
     * Set to the current instance in initView and not cleared anywhere in this class.
     */
    public static TMLoginActivity activity;

    @Override
    public TMBasePresenter getBasePresenter() {
        // initView registers a listener on loginPresenter and the click handlers call it, so they
        // rely on this method having created it first.
        loginPresenter = new TMLoginPresenter(this, this, getBigView());
        return loginPresenter;
    }

    /**
     * Central click dispatcher: the listeners in initView pass their own view, and the branch is
     * chosen by that view's layout id.
     */
    public void loginClick(View view) {
        switch (view.getId()) {
            case R.id.login_wx_view:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_login.get("event_wx_login_click"), "page_login");
                // The loading overlay stays up until loginSuccess, loginFail, loginCancle or the
                // phone-verification cancel listener hides it again.
                loadRl.setVisibility(View.VISIBLE);
                loginPresenter.wxLogin();
                break;
            case R.id.login_qq_view:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_login.get("event_QQ_login_click"), "page_login");
                loadRl.setVisibility(View.VISIBLE);
                loginPresenter.qqLogin();
                break;
            case R.id.login_back_rl:
                finish();
                WYPageAnimUtils.closeToBottom(this);
                break;
            case R.id.login_merchant_login_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_login.get("event_merchant_login_click"), "page_login");
                startActivity(new Intent(this, TMMerchantAccountLoginActivity.class));
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.login_send_verif_code_btn_text:
                sendVerifCodeText.sendVerifCode(phoneEdt.getText().toString());
                // The listener is re-registered on every click and copies whatever code string the
                // view reports into requestVerCodeStr.
                sendVerifCodeText.setSendVerCodeListener(requestVerCodeStr -> TMLoginActivity.this.requestVerCodeStr = requestVerCodeStr);
                break;
            case R.id.login_phone_login_affirm_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_login.get("event_phoneLogin_click"), "page_login");
                // Login is posted only when verifCodeEdt accepts the typed code against
                // requestVerCodeStr. The number sent is getSendPhone, the one the code went to, so
                // editing the phone field afterwards does not change which account logs in.
                if (verifCodeEdt.getVerCodeMd5(requestVerCodeStr)) {
                    loginPresenter.postUserAccountsLogin(sendVerifCodeText.getSendPhone());
                }
                break;
        }
    }


    @Override
    public void initView() {
        super.initView();
        qqLl = bind(R.id.login_qq_view);
        wxLl = bind(R.id.login_wx_view);
        backRl = (RelativeLayout) bind(R.id.login_back_rl);
        loadRl = (RelativeLayout) bind(R.id.login_load_rl);
        bigRl = (RelativeLayout) bind(R.id.tm_login_activity);
        phoneEdt = (EditText) bind(R.id.login_phone_edt);
        verifCodeEdt = (TMVerifCodeEdt) bind(R.id.login_verif_code_edt);
        sendVerifCodeText = (TMSendVerifCodeTextView) bind(R.id.login_send_verif_code_btn_text);
        phoneLoginText = (TMShadowTextView) bind(R.id.login_phone_login_affirm_text);
        merchantLoginText = (TextView) bind(R.id.login_merchant_login_text);
        animBigLl = (LinearLayout) bind(R.id.login_anim_big_ll);
        scanFaceText = (TextView) bind(R.id.login_scan_face_text);
        qqLl.setOnClickListener(view -> loginClick(qqLl));
        wxLl.setOnClickListener(view -> loginClick(wxLl));
        backRl.setOnClickListener(view -> loginClick(backRl));
        merchantLoginText.setOnClickListener(view -> loginClick(merchantLoginText));
        sendVerifCodeText.setOnClickListener(view -> loginClick(sendVerifCodeText));
        phoneLoginText.setOnClickListener(view -> loginClick(phoneLoginText));
        // Face scan goes through getPermissions rather than loginClick; cameraOk below opens the
        // face detector.
        scanFaceText.setOnClickListener(view -> getPermissions());
        activity=this;
        animView=animBigLl;
        sendVerifCodeText.setDefContent("请输入验证码").setDefTextColor("#ffffff");
        // The confirm button starts in the tint style; phoneLoginAffirmStateChange switches it as
        // the inputs change.
        phoneLoginText.setTintType("立即登录");

        // Runs when the user backs out of the phone-number verification that follows a third-party
        // login; it hides the overlay so the screen is usable again.
        loginPresenter.setLoginVerifPhoneListener(() -> {
            loadRl.setVisibility(View.GONE);
            showToast("您取消了手机号验证，请重新登录");
        });

        phoneEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                inputPhoneStr = editable.toString();
                phoneLoginAffirmStateChange();
            }
        });
        verifCodeEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                inputVerifCodeStr = editable.toString();
                phoneLoginAffirmStateChange();
            }
        });
    }

    String facePath = "";
    Bitmap faceBit = null;

    @Override
    public void cameraOk() {
        // Request code 1000 is the value onActivityResult matches to recognise the face capture.
        startActivityForResult(new Intent(this, FaceDetectActivity.class), 1000);
        WYPageAnimUtils.skipDefailAnim(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng social SDK finish its QQ and WeChat authorisation
        // callbacks, which also arrive here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            facePath = ImageSaveUtil.loadCameraBitmapPath(this, FaceDetectActivity.FACE_FILE_NAME);
            if (this.faceBit != null) {
                this.faceBit.recycle();
            }
            try {
                // The loading view appears 600 ms later via the handler, while the file read and
                // the request below start right away.
                handler.postDelayed(() -> {
                    showLoading(bigRl);
                },600);
                byte[] bytes = Base64RequestBody.readFile(facePath);
                // NO_WRAP produces one Base64 line with no line breaks. Keeping the result in a
                // field lets loginSuccessResult bind this face to an account after a different
                // login.
                this.faceBase64Str = new String(Base64.encode(bytes, Base64.NO_WRAP));
                loginPresenter.postTMUserInfoByFace(faceBase64Str, tmUserVo -> {
                    // "1" means the face matched an account: the user id is resolved to full user
                    // data, saved, and the activity finishes. This path skips postAddFaceInfo.
                    if("1".equals(tmUserVo.getIsFaceExist())){
                        String userId = tmUserVo.getUserId();
                        loginPresenter.getUserInfo(userId,tmUserVo1 -> {
                            hideLoad();
                            Utils.saveUserDataToSP(tmUserVo1);
                            showToast("登录成功");
                            loginSuccessResultAndSetSuccessListener();
                        });
                    }else{
                        // No match: faceBase64Str stays set, so if the user then logs in by
                        // WeChat, QQ or phone, loginSuccessResult uploads this image for that
                        // account.
                        hideLoad();
                        showToast("很抱歉，您的面部信息没有绑定账号，请先选择其他登录方式");
                    }

                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    String faceBase64Str = "";

    @Override
    public void loginSuccess(String firstLogin, TMUserVo infoVO) {
        loadRl.setVisibility(View.GONE);
        // Each user login resets the stored identity flag to "0".
        TMShareSqlUtils.getIntance(this).setString("User_Indentity_S", "0");
        WYToast.showShortToast(getApplicationContext(), "登录成功");
        // A first login shows the earned-value popup only when a non-empty value is present;
        // otherwise it finishes straight away, as later logins do.
        if ("1".equals(firstLogin)) {
            //首次登录
            if (infoVO.getTmRespValVO() == null || "".equals(infoVO.getTmRespValVO().getVal())) {
                loginSuccessResult();
            } else {
                // The confirm click only hides the popup; finishing waits for the dismiss
                // listener, so the user sees the reward before the screen closes.
                new TMEarnValBigPop(this).fristLogin(infoVO.getTmRespValVO().getVal()).setTMBasePopAffrimClickListener((extraTag, view, maxFloat, minRoundInt, isSPortMen, serverCode, msg, pop) -> pop.hidePop()).setPopDissmissAfterListener(() -> {
                    loginSuccessResult();
                }).showPop(getBigView());
            }
        } else {
            loginSuccessResult();
        }

    }

    private void loginSuccessResult() {
        // Uploads the pending face image, if one was captured earlier, before the shared finishing
        // steps.
        if(this.faceBase64Str!=null && !"".equals(this.faceBase64Str)){
            loginPresenter.postAddFaceInfo(this.faceBase64Str);
        }
        loginSuccessResultAndSetSuccessListener();
    }

    private void loginSuccessResultAndSetSuccessListener(){
        // The global success listener runs before the chat login and finish, so callers learn of
        // the login before this screen closes.
        if (TMLoginSuccessListenerUtils.loginSuccessListener != null) {
            TMLoginSuccessListenerUtils.loginSuccessListener.success();
        }
        loginPresenter.tencentChatLogin(TMLoginActivity.this);
        finish();
        WYPageAnimUtils.closeToBottom(this);
    }

    @Override
    public void loginFail() {
        // Both failure and cancel clear the overlay that loginClick showed, leaving the form
        // usable.
        loadRl.setVisibility(View.GONE);
        WYToast.showShortToast(getApplicationContext(), "登录失败,请重新尝试");
    }

    @Override
    public void loginCancle() {
        loadRl.setVisibility(View.GONE);
        showToast("您取消了登录");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_login_activity;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public String getPageLabel() {
        // The same label tags the statistics events in loginClick and the Umeng page tracking in
        // onResume and onPause.
        return "page_login";
    }


    private void phoneLoginAffirmStateChange() {
        // With a valid phone and code "1234" the button turns dark; clearing the code turns it
        // back to tint. Only the style changes, because the confirm click is always active and
        // does its own code check.
        if (Utils.isphone(inputPhoneStr) && inputVerifCodeStr != null && !"".equals(inputVerifCodeStr)) {
            phoneLoginText.setDarkType("立即登录");
        } else {
            phoneLoginText.setTintType("立即登录");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: each resume call here matches the pause call in onPause.
        TMUmengHelper.onlyActivityResume(this, "page_login");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_login");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen with the same slide-down animation as the back button and
        // returns false without passing the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            WYPageAnimUtils.closeToBottom(this);
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public boolean isImersive() {
        // Flags read by the base activity to choose immersive mode and a light status-bar style.
        return true;
    }
    @Override
    public boolean isImersiveDark() {
        return false;
    }
}
