/*
 * Popup that collects a phone number and an SMS verification code, then reports the number to the
 * listener once the code matches. Text watchers copy both fields into strings. The send button
 * stores the number, requests a code over the network and starts a handler countdown that blocks
 * resending. Confirming compares the MD5 of the typed code with the stored response. Hiding the
 * popup removes pending countdown messages.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;

public class TMPhoneVerifPop extends TMBasePopWindow {

    RelativeLayout affirmRl, backRl;
    EditText phoneEdt, verifCodeEdt;
    TextView sendVerifCodeBtnText;

    String inputPhoneNum = "";
    String inputVerifCode = "";
    /**
     * Holds the value returned by the SMS request. It stays empty until a response arrives, and
     * while empty the confirm check always fails.
     */
    String requestVerifCode = "";
    String codePhoneNum = "";//验证码发往的手机号

    /**
     * Seconds left before another code may be requested; the handler decrements it.
     */
    private int time = 60;
    private boolean isCanGetVerify = true;

    public TMPhoneVerifPop(Context context) {
        super(context);
    }

    public TMPhoneVerifPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPhoneVerifPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * phoneEdt is only assigned in initView, so calling this before the views are bound would
     * dereference null.
     */
    public TMPhoneVerifPop setPhone(String phone) {
        inputPhoneNum = phone;
        phoneEdt.setText(phone);
        return this;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_phone_verif_pop;
    }

    @Override
    protected void initView() {
        affirmRl = (RelativeLayout) bind(R.id.phone_verif_affirm_rl);
        sendVerifCodeBtnText = (TextView) bind(R.id.phone_verif_send_verif_code_btn_text);
        phoneEdt = (EditText) bind(R.id.phone_verif_phone_edt);
        verifCodeEdt = (EditText) bind(R.id.phone_verif_verif_code_edt);
        backRl = (RelativeLayout) bind(R.id.phone_verif_back_rl);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void setClickListener() {
        affirmRl.setOnClickListener(view -> {
            if (!Utils.isphone(inputPhoneNum)) {
                showToast("请输入正确的手机号");
            } else if ("".equals(inputVerifCode)) {
                showToast("请输入验证码");
            } else if ("".equals(requestVerifCode) || !TMMD5Util.MD5Encode(inputVerifCode).equals(requestVerifCode)) {
                showToast("请输入正确的验证码");
            } else {
                if (listener != null) {
                    // Reports codePhoneNum, the number the code was sent to, so editing the phone
                    // field after sending does not change what is reported.
                    listener.affirm(codePhoneNum, null, null,
                            null, null, null, null, TMPhoneVerifPop.this);
                }
                // Cancels any queued countdown tick before the popup hides.
                handler.removeMessages(0);
                TMPhoneVerifPop.this.hidePop();
            }
        });
        phoneEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                inputPhoneNum = editable.toString();
            }
        });
        verifCodeEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                inputVerifCode = editable.toString();
            }
        });
        sendVerifCodeBtnText.setOnClickListener(view -> {
            if (isCanGetVerify) {
                Utils.viewClickBigAnim(context, sendVerifCodeBtnText);
                if (!Utils.isphone(inputPhoneNum)) {
                    showToast("请输入正确的手机号");
                } else {
                    // Captured at send time so confirmation is tied to the number that actually
                    // received the code.
                    codePhoneNum = inputPhoneNum;
                    new TMRequestConnectorUtil().postSMSVerificationCode(inputPhoneNum, new TMOneStateListener() {
                        @Override
                        public void result(Object object) {
                            // Responses that arrive after the popup is hidden are dropped.
                            if (popIsShow) {
                                requestVerifCode = (String) object;
                            }
                        }
                    });
                    // The message is only handled after this click callback returns, so resetting
                    // time to 60 on the next line still happens before the first tick reads it.
                    handler.sendEmptyMessage(0);
                    time = 60;
                }
            }
        });
        // Dismissing stops the countdown chain; time and isCanGetVerify keep whatever values they
        // had.
        setPopDissmissAfterListener(() -> {
            handler.removeMessages(0);
        });
        backRl.setOnClickListener(view -> {
            TMPhoneVerifPop.this.hidePop();
        });
    }

    // Counts down once per second until the verification code can be requested again
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Reaching zero restores the label and colour and allows a new request.
                    if (time == 0) {
                        sendVerifCodeBtnText.setText("获取验证码");
                        sendVerifCodeBtnText.setTextColor(context.getResources().getColor(R.color.c39414d));
                        isCanGetVerify = true;
                    } else {
                        isCanGetVerify = false;
                        sendVerifCodeBtnText.setText("重新发送(" + time + ")");
                        sendVerifCodeBtnText.setTextColor(context.getResources().getColor(R.color.c999999));
                        // Each tick shows the current count, decrements it and posts the next tick
                        // one second later. Starting from 60, the label runs from 60 down to 1,
                        // and the 61st tick re-enables sending about 60 seconds after the click.
                        time--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };
}
