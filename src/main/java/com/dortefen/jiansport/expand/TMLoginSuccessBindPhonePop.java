/*
 * Runs a popup that binds a phone number. The send button checks the typed number, requests an SMS
 * code and starts a 60-second countdown on the handler. The confirm button checks the typed code
 * against the value the request returned, then passes the number to the listener. Text watchers
 * keep inputPhoneNum and inputVerifCode in step with the two fields. The click listeners, the
 * handler and the dismiss listener share time and isCanGetVerify, which lock the send button while
 * the countdown runs.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;

public class TMLoginSuccessBindPhonePop extends TMBasePopWindow2 {

    TextView affirmText, sendVerifCodeBtnText;
    EditText phoneEdt, verifCodeEdt;

    /**
     * requestVerifCode stays empty until the SMS request answers, so confirming before a code has
     * been requested always fails.
     */
    String inputPhoneNum = "", inputVerifCode = "",requestVerifCode = "";
    /**
     * The listener receives this value rather than the current field text, so the bound number is
     * the one the code went to even if the field is edited afterwards.
     */
    String codePhoneNum = "";//验证码发往的手机号
    /**
     * Seconds left on the resend countdown.
     */
    private int time = 60;
    /**
     * False while the countdown runs, which blocks repeat sends.
     */
    private boolean isCanGetVerify = true;

    public TMLoginSuccessBindPhonePop(Context context) {
        super(context);
    }

    public TMLoginSuccessBindPhonePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMLoginSuccessBindPhonePop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        affirmText = bind(R.id.phone_verif_affirm_text);
        sendVerifCodeBtnText = bind(R.id.phone_verif_send_verif_code_btn_text);
        phoneEdt = bind(R.id.phone_verif_phone_edt);
        verifCodeEdt = bind(R.id.phone_verif_verif_code_edt);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_login_success_bind_phone_pop;
    }

    @Override
    protected void setClickListener() {
        affirmText.setOnClickListener((View v) -> {
            if (!Utils.isphone(inputPhoneNum)) {
                showToast("请输入正确的手机号");
                return;
            }
            if ("".equals(inputVerifCode)) {
                showToast("请输入验证码");
                return;
            }
            // The typed code is MD5-hashed before comparing, so requestVerifCode is expected to
            // hold the digest, not the plain code.
            if ("".equals(requestVerifCode) || !TMMD5Util.MD5Encode(inputVerifCode).equals(requestVerifCode)) {
                showToast("请输入正确的验证码");
                return;
            }

            if (listener != null){
                listener.affirm(codePhoneNum,null,null,null,null, null,null,this);
            }

            // Stops any pending countdown tick once the binding is confirmed.
            handler.removeMessages(0);
        });
        phoneEdt.addTextChangedListener(new popTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inputPhoneNum = s.toString();
            }
        });
        verifCodeEdt.addTextChangedListener(new popTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inputVerifCode = s.toString();
            }
        });
        sendVerifCodeBtnText.setOnClickListener((View v) -> {
            // Taps during the countdown are ignored.
            if (isCanGetVerify) {
                Utils.viewClickBigAnim(context, sendVerifCodeBtnText);
                if (!Utils.isphone(inputPhoneNum)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                codePhoneNum = inputPhoneNum;
                new TMRequestConnectorUtil().postSMSVerificationCode(inputPhoneNum, requestVerifCode -> {
                    // The reply may arrive after the popup has closed, so it is stored only while
                    // popIsCurrent holds.
                    if (popIsCurrent) {
                        TMLoginSuccessBindPhonePop.this.requestVerifCode = requestVerifCode;
                    }

                });

                // The message is queued on the same looper and runs after this click returns, so
                // time is already reset to 60 when the first tick reads it.
                handler.sendEmptyMessage(0);
                time = 60;
            }
        });
        setPopDissmissAfterListener(() -> {
            // Drops queued ticks so the countdown does not keep updating a dismissed popup.
            handler.removeMessages(0);
        });
    }

    @Override
    protected int getPopHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 倒计时的方法
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Starting from 60, ticks one second apart show 60 down to 1 and decrement each
                // time. The tick that finds 0 restores the label and colour and unlocks sending
                // without scheduling another.
                if (time == 0) {
                    sendVerifCodeBtnText.setText("获取验证码");
                    sendVerifCodeBtnText.setTextColor(context.getResources().getColor(R.color.c39414d));
                    isCanGetVerify = true;
                } else {
                    isCanGetVerify = false;
                    sendVerifCodeBtnText.setText("重新获取(" + time + ")");
                    sendVerifCodeBtnText.setTextColor(context.getResources().getColor(R.color.c999999));
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                }

            }
        }

    };
}
