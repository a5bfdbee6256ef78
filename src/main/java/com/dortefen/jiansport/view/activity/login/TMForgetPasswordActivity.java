/*
 * Drives a password-recovery screen where the user types an account, a phone number and an SMS
 * code; once all three pass local checks, the presenter looks up the user, and a returned id hands
 * the screen over to a web page for resetting the password. Text watchers copy each field into a
 * string field and restyle the next button, and a tap on that button re-runs the same checks with
 * toasts. The send-code tap stores the target phone and starts a presenter request whose callback
 * keeps the returned code. It also starts a one-second countdown on the handler that blocks
 * further sends until it reaches zero.
 */
package com.dortefen.jiansport.view.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.presenter.TMForgetPasswordPresenter;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMForgetPasswordView;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.dortefen.jiansport.vo.TMUserVo;

/**
 * 描述：密码找回
 *
 */

public class TMForgetPasswordActivity
        extends TMBaseActivity
        implements ITMForgetPasswordView  {

    RelativeLayout backRl;
    EditText accountEdt;
    EditText phoneEdt;
    EditText verCodeEdt;
    TextView getVerCodeText;
    TextView nextText;
    TextView phoneToKeFuText;

    /**
     * Mirrors of the inputs, kept current by the text watchers; both validation methods read these
     * rather than the views, so any new input path must update them too.
     */
    String accountStr = "";
    String phoneStr = "";
    String inputVerCodeStr = "";
    /**
     * Filled by the send-code callback and compared against the MD5 encoding of the typed code, so
     * it is expected in that encoded form.
     */
    String requestVerCodeStr = "";
    /**
     * Used instead of phoneStr for the user lookup, so the lookup uses the number the code went to
     * even if the phone field is edited later.
     */
    String codePhoneStr = "";//验证码发往的手机号

    TMForgetPasswordPresenter tmForgetPasswordPresenter;
    /**
     * Seconds left in the resend countdown; isCanGetVerify stays false while the handler counts
     * this down.
     */
    private int time = 60;
    private boolean isCanGetVerify = true;

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The click listeners in initView call through this field, so it must be assigned before
        // they fire.
        tmForgetPasswordPresenter = new TMForgetPasswordPresenter(this);
        return tmForgetPasswordPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_forget_password_activity;
    }

    @Override
    public void initView() {
        backRl = bind(R.id.tm_forget_passord_back_rl);
        accountEdt = bind(R.id.tm_forget_passord_accout_edt);
        phoneEdt = bind(R.id.tm_forget_passord_phone_edt);
        verCodeEdt = bind(R.id.tm_forget_passord_vercode_edt);
        getVerCodeText = bind(R.id.tm_forget_passord_get_vercode_text);
        nextText = bind(R.id.tm_forget_passord_next_text);
        phoneToKeFuText = bind(R.id.forget_password_phone_to_kefu_text);

        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                TMPageAnimUtils.finishDefailAnim(TMForgetPasswordActivity.this);
            }
        });

        //账号输入
        accountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                accountStr = s.toString();
                nextIsOk();
            }
        });

        //手机输入
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneStr = s.toString();
                nextIsOk();
            }
        });

        //验证码输入
        verCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputVerCodeStr = s.toString();
                nextIsOk();
            }
        });

        //获取验证码
        getVerCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanGetVerify){
                    // Reads the view directly rather than the watcher copy; an invalid number only
                    // shows a toast and sends nothing.
                    phoneStr = phoneEdt.getText().toString();
                    if (Utils.isphone(phoneStr)) {
                        Utils.viewClickBigAnim(TMForgetPasswordActivity.this,getVerCodeText);
                        codePhoneStr = phoneStr;
                        //开始网络验证码
                        tmForgetPasswordPresenter.postSMSVerificationCode(phoneStr, new TMOneStateListener() {
                            @Override
                            public void result(Object data) {
                                // Arrives asynchronously and does not restyle the next button, so
                                // the button look catches up on the next edit, while
                                // nextIsCanClick always reads the latest value.
                                requestVerCodeStr = (String) data;
                            }
                        });
                        // The message is queued on this same thread, so time is reset to 60 before
                        // the handler runs and the first label shows 60.
                        handler.sendEmptyMessage(0);
                        time = 60;
                    } else {
                        showToast("请输入正确的手机号");
                    }
                }
            }
        });

        //下一步
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nextIsCanClick()){
                    Utils.viewClickBigAnim(TMForgetPasswordActivity.this,nextText);
                    tmForgetPasswordPresenter.getUserInfo(accountStr, codePhoneStr, new TMOneStateListener() {
                        @Override
                        public void result(Object data) {
                            final TMUserVo vo = (TMUserVo) data;
                            // An empty user id means no match, and then nothing happens and the
                            // screen stays open.
                            if(!"".equals(vo.getUserId())){
                                // After 300 ms, opens the web page with a reset URL built from the
                                // user id and the flag marking entry from this screen, then closes
                                // this one.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent tIntent = new Intent(TMForgetPasswordActivity.this, TMVenueManagerWebActivity.class);
                                        tIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getModifyVenueManagerPwd(vo.getUserId()));
                                        tIntent.putExtra("Para_Page_Type", "0");
                                        tIntent.putExtra("Para_Page_Title", "修改密码");
                                        tIntent.putExtra(TMVenueManagerWebActivity.Para_Is_ForgetPassword_Into, "1");
                                        startActivity(tIntent);
                                        TMPageAnimUtils.skipDefailAnim(TMForgetPasswordActivity.this);
                                        finish();
                                    }
                                },300);
                            }
                        }
                    });
                }
            }
        });

        phoneToKeFuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.tellPhone(TMForgetPasswordActivity.this, "000-00000000");
            }
        });

        // Pops the keyboard on the account field 800 ms after setup; onPause hides it again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.keyBoradPop(accountEdt, TMForgetPasswordActivity.this);
            }
        }, 800);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.keyBoradHide(accountEdt,TMForgetPasswordActivity.this);
    }

    //下一步是否可以点击
    private void nextIsOk() {
        // Only restyles the button, never toasts: it gets full opacity when the account is
        // non-empty, the phone passes Utils.isphone and the MD5 of the typed code equals the
        // stored code; otherwise the faded background and translucent text are used.
        boolean isOk = true;
        if ("".equals(accountStr)) {
            isOk = false;
        }
        if (!Utils.isphone(phoneStr)) {
            isOk = false;
        }
        if (!TMMD5Util.MD5Encode(inputVerCodeStr).equals(requestVerCodeStr)) {
            isOk = false;
        }
        if (isOk) {
            nextText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
            nextText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            nextText.setBackgroundResource(R.drawable.tm_ff8f0a_50alph_yuan_bk);
            nextText.setTextColor(Color.parseColor("#96ffffff"));
        }
    }

    //下一步是否可以点击
    private boolean nextIsCanClick() {
        // Same three checks as nextIsOk, but stops at the first failure and toasts it in the order
        // account, phone, code; for example, an empty account with a bad phone reports only the
        // account.
        boolean isOk = false;
        if ("".equals(accountStr)) {
            showToast("请输入账号");
        } else if (!Utils.isphone(phoneStr)) {
            showToast("请输入正确的手机号");
        } else if (!TMMD5Util.MD5Encode(inputVerCodeStr).equals(requestVerCodeStr)) {
            showToast("请输入正确的验证码");
        } else {
            isOk = true;
        }
        return isOk;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Countdown trace: a tap shows 60, and each message one second later shows one
                    // less, down to 1; the next message finds 0, restores the label and colour and
                    // allows sending again, about 60 seconds after the tap.
                    if (time == 0) {
                        getVerCodeText.setText("获取验证码");
                        getVerCodeText.setTextColor(getResources().getColor(R.color.c39414d));
                        isCanGetVerify = true;
                    } else {
                        isCanGetVerify = false;
                        getVerCodeText.setText("重新发送(" + time + ")");
                        getVerCodeText.setTextColor(getResources().getColor(R.color.c999999));
                        time--;
                        // Reschedules itself, so the chain stops only when time reaches zero.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };
}
