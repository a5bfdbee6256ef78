/*
 * Lets a user confirm a phone number by SMS code before the account's phone is updated on the
 * server. Requesting a code validates the typed number, posts the SMS request and starts a Handler
 * countdown that blocks new requests for 60 seconds. The request's success callback stores an MD5
 * string. On submit, the typed code is hashed and compared against that string; on a match, the
 * phone captured at request time is posted to the user profile and a verified flag is saved
 * locally.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Registers itself as the SMS request listener, so success and fail below receive the outcome of
 * postSMSVerificationCode.
 */
public class TMActivityVerifyActivity extends TMBaseActivity implements TMRequestConnectorUtil.PostSMSVerificationCodeListener {
    public static final String Para_UmPage_Stat_Str = "Para_UmPage_Stat_Str";

    @BindView(R.id.verfy_submit_rl)
    RelativeLayout submitRl;
    @BindView(R.id.verifty_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.verify_verity_code_edt)
    EditText verityCodeEdt;
    @BindView(R.id.verify_get_verify_code_text)
    TextView getVerfyCodeText;
    @BindView(R.id.verifty_phone_tishi_text)
    TextView tishiText;
    @BindView(R.id.verify_back_rl)
    RelativeLayout backRl;
    /**
     * Seconds left before another code may be requested; each accepted request resets it to 60.
     */
    private int time = 60;
    /**
     * False while the countdown runs, which makes clicks on the get-code text do nothing.
     */
    private boolean isCanGetVerify = true;
    // Counts the resend button down once per second until it can be pressed again
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // When the countdown reaches zero, the label, colour and background are
                    // restored and requests are allowed again; no further message is posted, so
                    // the loop stops.
                    if (time == 0) {
                        getVerfyCodeText.setText("获取验证码");
                        getVerfyCodeText.setTextColor(getResources().getColor(R.color.cff8f0a));
                        getVerfyCodeText.setBackgroundResource(R.drawable.tm_write_pressed_bk);
                        isCanGetVerify = true;
                    } else {
                        isCanGetVerify = false;
                        getVerfyCodeText.setText("重新发送(" + time + ")");
                        getVerfyCodeText.setTextColor(getResources().getColor(R.color.cb2b2b2));
                        getVerfyCodeText.setBackgroundColor(getResources().getColor(R.color.white));
                        // The label shows the value before decrementing, so it displays 60 down to
                        // 1 over sixty one-second ticks, and the tick that finds 0 re-enables the
                        // button.
                        time--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    TMShareSqlUtils tmsp;
    /**
     * Stays empty until a code request succeeds, so submitting before any code arrives can only
     * match an empty hash.
     */
    String verifyCodeMd5 = "";
    @Override
    public int getLayoutResId() {
        return R.layout.tm_verify_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        tmsp = TMShareSqlUtils.getIntance(this);
        // The flag is written as "1" after a successful submit, so a returning user sees the
        // already-verified hint.
        if (tmsp.getString(tmsp.User_Is_FaBu_Verfy).equals("1")) {
            tishiText.setText("您已验证过手机号,如需更改请重新输入验证");
        }
        if (!"".equals(tmsp.getString(tmsp.phoneNum))) {
            phoneEdt.setText(tmsp.getString(tmsp.phoneNum));
        }
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }
    /**
     * Set only when a code is requested, so submit saves the number the code was sent to, not
     * whatever is in the field at that moment.
     */
    String phoneStr;
    @OnClick({R.id.verify_back_rl, R.id.verfy_submit_rl, R.id.verify_get_verify_code_text})
    public void activityVerifyClick(View view) {
        switch (view.getId()) {
            case R.id.verify_back_rl:
                this.finish();
                TMPageAnimUtils.closeToBottom(this);
                break;
            case R.id.verfy_submit_rl:
                MobclickAgent.onEvent(this, "ReleaseAuthentication_Data_Submit");
                String verify = verityCodeEdt.getText().toString();
                if (verify != null && !"".equals(verify)) {
                    // The server returns the code as an MD5 hash, so the input is hashed before comparing
                    String md5VerifyCode = TMMD5Util.MD5Encode(verify);
                    if (md5VerifyCode.equals(verifyCodeMd5)) {
                        // Only the phone argument is filled; the callback marks the user as
                        // verified in local storage and closes the page.
                        connectorUtil.postUpdateUserInfo(getUserId_2(), null, null,
                                null, null, phoneStr, null, null, null, null, null, null, null, null, null, null, null, o -> {
                            showToast("验证成功");
                            tmsp.setString(tmsp.User_Is_FaBu_Verfy, "1");
                            this.finish();
                            TMPageAnimUtils.closeToBottom(this);
                        });
                    } else {
                        showToast("请输入正确验证码");
                    }
                } else {
                    showToast("请输入验证码");
                }
                break;
            case R.id.verify_get_verify_code_text:
                if (isCanGetVerify) {
                    phoneStr = phoneEdt.getText().toString();
                    if (Utils.isphone(phoneStr)) {
                        connectorUtil.postSMSVerificationCode(phoneStr);
                        connectorUtil.setpostSMSVerificationCodeListener(this);
                        // The message is queued on the main looper and handled after this click
                        // returns, so time is already reset to 60 when the first tick runs.
                        handler.sendEmptyMessage(0);
                        time = 60;

                    } else {
                        showToast("请输入正确的手机号");
                        // Leaves the countdown untouched, so the user can correct the number and
                        // try again at once.
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void success(String verifyCodeMd5) {
        // Each later successful request overwrites this, so only the most recently sent code is
        // accepted.
        this.verifyCodeMd5 = verifyCodeMd5;
    }

    @Override
    public void fail(String failStr) {
        showToast(failStr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key closes the page with the same bottom animation as the back button.
        if (keyCode == event.KEYCODE_BACK) {
            this.finish();
            TMPageAnimUtils.closeToBottom(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name comes from the launching intent under Para_UmPage_Stat_Str, and
        // onPause reads the same key.
        umPageResume(getIntent().getStringExtra(Para_UmPage_Stat_Str));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra(Para_UmPage_Stat_Str));
    }
}
