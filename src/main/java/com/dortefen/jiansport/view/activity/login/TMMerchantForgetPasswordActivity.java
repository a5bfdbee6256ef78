/*
 * Runs a forgot-password screen for venue managers: the user enters an account, a phone number and
 * an SMS code, and is then sent to a password-change web page. Text watchers copy each field into
 * a string field and call nextIsOk to restyle the next button. The code button asks the presenter
 * to send an SMS, keeps the value the presenter returns, and starts a 60-second countdown driven
 * by the handler. The next button runs nextIsCanClick, then asks the presenter for the user
 * matching the account and the phone the code went to. A non-empty user id opens the web page and
 * closes this screen.
 */
package com.dortefen.jiansport.view.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMEditInputBaseActivity;
import com.dortefen.jiansport.presenter.TMMerchantForgetPasswordPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMMerchantForgetPasswordView;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.dortefen.jiansport.vo.TMUserVo;

/**
 * 场馆管理员忘记密码页面
 */

public class TMMerchantForgetPasswordActivity extends TMEditInputBaseActivity implements ITMMerchantForgetPasswordView {
    ScrollView animScroll;

    RelativeLayout backRl;
    EditText accountEdt;
    EditText phoneEdt;
    EditText verCodeEdt;
    TextView getVerCodeText;
    TextView nextText;
    TextView phoneToKeFuText;

    TMMerchantForgetPasswordPresenter tmForgetPasswordPresenter;

    String accountStr = "";
    String phoneStr = "";
    String inputVerCodeStr = "";
    /**
     * Stays empty until the presenter's callback supplies a value; nextIsOk and nextIsCanClick
     * compare it with the MD5 of the typed code.
     */
    String requestVerCodeStr = "";
    String codePhoneStr = "";//验证码发往的手机号




    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public int getBigViewBkColor() {
        return R.color.c39414d;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_merchant_forget_password_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_merchant_froget_password";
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
    public TMBasePresenter getBasePresenter() {
        // The click handlers call the presenter through this field, so it must be set here before
        // any click.
        tmForgetPasswordPresenter = new TMMerchantForgetPasswordPresenter(this);
        return tmForgetPasswordPresenter;
    }

    @Override
    public void initView() {
        super.initView();

        animScroll = (ScrollView) bind(R.id.merchant_forget_password_anim_scrollview);
        // Hands the scroll view to the inherited animView field.
        animView = animScroll;

        backRl = (RelativeLayout) bind(R.id.tm_merchant_forget_passord_back_rl);
        accountEdt = (EditText) bind(R.id.tm_merchant_forget_passord_accout_edt);
        phoneEdt = (EditText) bind(R.id.tm_merchant_forget_passord_phone_edt);
        verCodeEdt = (EditText) bind(R.id.tm_merchant_forget_passord_vercode_edt);
        getVerCodeText = (TextView) bind(R.id.tm_merchant_forget_passord_get_vercode_text);
        nextText = (TextView) bind(R.id.tm_merchant_forget_passord_next_text);
        phoneToKeFuText = (TextView) bind(R.id.merchant_forget_password_phone_to_kefu_text);

        // Closes the screen and plays the default exit animation.
        backRl.setOnClickListener((v -> {
            TMMerchantForgetPasswordActivity.this.finish();
            WYPageAnimUtils.finishDefailAnim(TMMerchantForgetPasswordActivity.this);
        }));

        //文字输入监听
        accountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher copies the whole field text after every edit, so the string fields
                // always match what is on screen.
                accountStr = s.toString();
                nextIsOk();
            }
        });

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

        getVerCodeText.setOnClickListener((v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_froget_password.get("event_getVerificationCode_click"), "page_merchant_froget_password");
            // This flag is false while the countdown runs, so clicks during those seconds do
            // nothing.
            if (isCanGetVerify) {
                // Reads the field directly rather than trusting phoneStr, then remembers it in
                // codePhoneStr for the next step.
                phoneStr = phoneEdt.getText().toString();
                if (Utils.isphone(phoneStr)) {
                    Utils.viewClickBigAnim(TMMerchantForgetPasswordActivity.this, getVerCodeText);
                    codePhoneStr = phoneStr;

                    // The callback only stores the returned value; the next button is enabled once
                    // the typed code's MD5 matches it.
                    tmForgetPasswordPresenter.postSMSVerificationCode(phoneStr, (String verCodeStr) -> {
                        this.requestVerCodeStr = verCodeStr;
                    });

                    // The message is queued and handled later on this same thread, so time is
                    // already 60 when the first tick runs.
                    handler.sendEmptyMessage(0);
                    time = 60;
                } else {
                    showToast("请输入正确的手机号");
                }
            }
        }));


        nextText.setOnClickListener((v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_froget_password.get("event_next_click"), "page_merchant_froget_password");
            // Nothing is sent to the presenter unless account, phone and code all pass.
            if (nextIsCanClick()) {
                Utils.viewClickBigAnim(TMMerchantForgetPasswordActivity.this, nextText);

                // Uses codePhoneStr, the number the code was sent to, not the current phone field
                // text.
                tmForgetPasswordPresenter.getUserInfo(accountStr, codePhoneStr, (TMUserVo vo) -> {
                    // Only an empty user id is treated as a phone that does not belong to the
                    // account.
                    if (!"".equals(vo.getUserId())) {
                       // Opens the page 300 ms after the reply, then finishes this activity so
                       // back does not return here.
                       handler.postDelayed(() -> {
                           Intent intent = new Intent(TMMerchantForgetPasswordActivity.this, TMVenueManagerWebActivity.class);
                           intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getModifyVenueManagerPwd(vo.getUserId()));
                           intent.putExtra("Para_Page_Type", "0");
                           intent.putExtra("Para_Page_Title", "修改密码");
                           intent.putExtra(TMVenueManagerWebActivity.Para_Is_ForgetPassword_Into, "1");
                           intent.putExtra("Para_Statistics_Page_Label", "page_merchant_froget_password_next");
                           startActivity(intent);
                           WYPageAnimUtils.skipDefailAnim(TMMerchantForgetPasswordActivity.this);
                           finish();
                       }, 300);

                    } else {
                        showToast("抱歉您输入的不是该账户下绑定的手机号");
                    }
                });
            }
        }));

        phoneToKeFuText.setOnClickListener((v -> {
            Utils.tellPhone2(TMMerchantForgetPasswordActivity.this, TMAppConfig.getInstance().getServicePhoneNum(), getBigView());
        }));

    }

    /**
     * Seconds left in the countdown shown on the code button.
     */
    private int time = 60;
    private boolean isCanGetVerify = true;
    /**
     * Each what == 0 message is one tick. From time = 60 the label shows (60), time drops to 59,
     * and another tick is posted 1 second later. After 60 ticks time is 0, so the label resets and
     * requests are allowed again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (time == 0) {
                    getVerCodeText.setText("获取验证码");
                    getVerCodeText.setTextColor(getResources().getColor(R.color.c39414d));
                    isCanGetVerify = true;
                } else {
                    // Set on every tick so a new request is blocked until the count reaches zero.
                    isCanGetVerify = false;
                    getVerCodeText.setText("重新发送(" + time + ")");
                    getVerCodeText.setTextColor(getResources().getColor(R.color.c999999));
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the handler stops updating the button after the activity is
        // destroyed.
        handler.removeMessages(0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen loses focus.
        Utils.keyBoradHide(accountEdt, TMMerchantForgetPasswordActivity.this);
    }

    /**
     * 输入修改颜色
     */
    private void nextIsOk() {
        // Runs the same three checks as nextIsCanClick but only restyles the button and shows no
        // message. Full orange with white text means all checks pass; otherwise the faded
        // background and text are used.
        boolean ifOk = true;
        if ("".equals(accountStr)) {
            ifOk = false;
        }
        if (! Utils.isphone(phoneStr)) {
            ifOk = false;
        }

        // The typed code is hashed with MD5 and compared with the stored value, so the check
        // depends on the presenter returning the code in that form.
        if (! TMMD5Util.MD5Encode(inputVerCodeStr).equals(requestVerCodeStr)) {
            ifOk = false;
        }

        if (ifOk) {
            nextText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
            nextText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            nextText.setBackgroundResource(R.drawable.tm_ff8f0a_50alph_yuan_bk);
            nextText.setTextColor(Color.parseColor("#96ffffff"));
        }
    }

    /**
     * 账号、手机号、验证码检测
     */
    private boolean nextIsCanClick() {
        // Checks run in order (account, then phone, then code); the first failure shows its own
        // toast and returns false, so the user sees one message at a time.
        if ("".equals(accountStr)) {
            showToast("请输入账号");
            return false;
        }
        if (! Utils.isphone(phoneStr)) {
            showToast("请输入正确的手机号");
            return false;
        }

        if (! TMMD5Util.MD5Encode(inputVerCodeStr).equals(requestVerCodeStr)) {
            showToast("请输入正确的验证码");
            return false;
        }

        return true;
    }
}
