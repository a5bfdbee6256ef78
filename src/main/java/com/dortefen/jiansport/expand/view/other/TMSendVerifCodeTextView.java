/*
 * Requests an SMS verification code for a phone number, then shows a countdown before another
 * request is allowed. The countdown runs on Handler messages with what 0: each message shows the
 * remaining seconds, decrements them and posts the next one a second later. When the count reaches
 * zero, the default text and colour come back. While counting, isCanGetVerify blocks
 * sendVerifCode. A long press ends the countdown at once. A successful request stores the phone
 * number and hands the code to the listener.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;

/**
 * @description 发送验证码的View
 */
public class TMSendVerifCodeTextView extends TMTextView {
    String defContent = "获取验证码";
    String defTextColor = "#39414d";
    /**
     * Seconds left on the countdown. At 0 the next tick restores the default state.
     */
    private int time = 60;
    private boolean isCanGetVerify = true;
    private String sendPhone = "";//验证码发往的手机号


    /**
     * Created with the thread's looper, so ticks run on the thread that built the view and never
     * run at the same time as the click handlers.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (time == 0) {//时间倒计时为0时 允许重新倒计时
                    setText(defContent);
                    setTextColor(Color.parseColor(defTextColor));
                    isCanGetVerify = true;
                } else {//时间不为0时 不允许点获取验证码
                    isCanGetVerify = false;
                    setText("稍后(" + time + ")");
                    setTextColor(context.getResources().getColor(R.color.c999999));
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    public TMSendVerifCodeTextView(Context context) {
        super(context);
    }

    public TMSendVerifCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TMSendVerifCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // A long press sets the time to 0, drops pending ticks and sends one tick. That tick
        // restores the default text and allows sending again.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.viewClickBigAnim(context, TMSendVerifCodeTextView.this);
                time = 0;
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
                return true;
            }
        });
    }

    public void sendVerifCode(String phoneStr) {
        // While a countdown runs, the call does nothing, with no toast.
        if (isCanGetVerify) {//可以点击
            if (!Utils.isphone(phoneStr)) {
                showToast("请输入正确的手机号");
                return;
            }
            Utils.viewClickBigAnim(context, this);
            handler.removeMessages(0);
            // This toast appears 5 s later whatever the request's result.
            postDelayed(() -> { showToast("已发送"); }, 5000);
            new TMRequestConnectorUtil().postSMSVerificationCode(phoneStr, verCode -> {
                // After the base view's isDestory flag is set, the result is dropped: the phone is
                // not stored and the listener is not called.
                if (isDestory) {
                    return;
                }
                sendPhone = phoneStr;
                if (sendVerCodeListener != null) {
                    sendVerCodeListener.verCodeSendSuccess(verCode);
                }
            });
            // The tick is queued before time is set to 60. It runs only after this method returns,
            // so the first display reads 60, then 59 down to 1, about 61 s in all.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
            time = 60;
        }

    }


    public interface SendVerCodeListener {
        void verCodeSendSuccess(String verCode);
    }

    SendVerCodeListener sendVerCodeListener;

    /**
     * Returns this for chaining. Without a listener the received code is not passed on.
     */
    public TMSendVerifCodeTextView setSendVerCodeListener(SendVerCodeListener listener) {
        this.sendVerCodeListener = listener;
        return this;
    }

    /**
     * Holds the initial empty value until a request's callback has stored a number.
     */
    public String getSendPhone() {
        return sendPhone;
    }

    public String getDefContent() {
        return defContent;
    }

    /**
     * Changes only what is shown when a countdown ends; the current text is not updated.
     */
    public TMSendVerifCodeTextView setDefContent(String defContent) {
        this.defContent = defContent;
        return this;
    }

    public String getDefTextColor() {
        return defTextColor;
    }

    /**
     * Parsed by Color.parseColor only when a countdown ends, so a malformed string throws
     * IllegalArgumentException at that point.
     */
    public TMSendVerifCodeTextView setDefTextColor(String defTextColor) {
        this.defTextColor = defTextColor;
        return this;
    }
}
