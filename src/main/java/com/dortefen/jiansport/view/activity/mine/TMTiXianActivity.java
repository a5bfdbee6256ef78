/*
 * Withdrawal form. It reads the balance, frozen amount, withdrawable amount and fee from the
 * launching Intent and shows the withdrawable maximum. After a short delay it fetches the user's
 * WeChat binding state to set up the bind row. Confirming requires a binding, then isCanTiXian
 * validates the typed yuan amount against balance minus fee and frozen amount. After confirmation
 * in a dialog, the presenter posts the amount in hundredths and the success page opens. A press
 * outside the focused EditText hides the keyboard.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TMTiXianActivity extends TMBaseActivity {

    @BindView(R.id.tixian_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tixian_money_edt)
    EditText moneyEdt;
    @BindView(R.id.tixian_can_tixian_text)
    TextView canTiXianText;
    @BindView(R.id.tixian_problem_text)
    TextView problemText;
    @BindView(R.id.tixian_affirm_text)
    TextView affirmText;
    @BindView(R.id.tixian_wxicon_text)
    TextView wxBindIconText;
    @BindView(R.id.tixian_wx_bangding_text)
    TextView bindText;
    @BindView(R.id.tixian_bind_wx_big_rl)
    RelativeLayout bindWxBigRl;
    @BindView(R.id.tixian_money_edt_big_ll)
    LinearLayout moneyEdtBigLl;

    /**
     * Balance as passed in, kept as text and parsed at each check; the frozen amount, fee and
     * withdrawable amount below use the same hundredths units.
     */
    private String yuE = "0.0";
    private double dongJieFee = 0;
    private double shouxufei = 0;
    private double canTiXIanFee = 0;

    /**
     * Intent extra keys the launching page must use; all four values are read as strings.
     */
    public static final String YuEMoney = "YuEMoney";
    public static final String DongJieMoney = "DongJieMoney";
    public static final String CanTiXianMoney = "CanTiXianMoney";
    public static final String ShouXuFeiMoney = "ShouXuFeiMoney";

    /**
     * Binding state from the server: "0" and "1" show the unbound icon and "2" the bound one. It
     * starts as "0", so confirming is refused until user info arrives.
     */
    String wxBindType = "0";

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
    public int getLayoutResId() {
        return R.layout.tm_ti_xian_activity;
    }

    @Override
    public void initView() {
        // After 800 ms the amount field takes focus and the soft keyboard is requested for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moneyEdt.setFocusable(true);
                moneyEdt.setFocusableInTouchMode(true);
                moneyEdt.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(moneyEdt, 2);
            }
        }, 800);

        // A balance wrapped in quotes keeps only the text between the first and last quote, e.g.
        // "\"1250\"" becomes "1250". Without this, Double.parseDouble in isCanTiXian would throw.
        yuE = getIntent().getStringExtra(YuEMoney);
        // Strip the surrounding quotes from the balance
        if (yuE.contains("\"")){
            yuE = yuE.substring(yuE.indexOf("\"") + 1, yuE.lastIndexOf("\""));
        }
        String dongJieFeeStr = getIntent().getStringExtra(DongJieMoney);
        // Missing or empty extras default to "0" so parsing does not throw; the withdrawable
        // amount and fee below get the same treatment.
        if (dongJieFeeStr == null || "".equals(dongJieFeeStr)){
            dongJieFeeStr = "0";
        }
        dongJieFee = Double.parseDouble(dongJieFeeStr);


        String canTiXianFeeStr = getIntent().getStringExtra(CanTiXianMoney);

        if (canTiXianFeeStr == null || "".equals(canTiXianFeeStr)){
            canTiXianFeeStr = "0";
        }
        canTiXIanFee = Double.parseDouble(canTiXianFeeStr);

        // Divides by 100 to show yuan, e.g. an extra of "1000" is shown as 10 yuan, formatted by
        // Utils.feeFromate.
        canTiXianText.setText("(最多可提现" + Utils.feeFromate(Double.parseDouble(canTiXianFeeStr)/100) + "元)");

        String shouxufeiStr = getIntent().getStringExtra(ShouXuFeiMoney);
        if (shouxufeiStr == null || "".equals(shouxufeiStr)){
            shouxufeiStr = "0";
        }
        shouxufei = Double.parseDouble(shouxufeiStr);

    }

    @Override
    protected void onResume() {
        super.onResume();
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));

        // User info is fetched 300 ms after each resume, so returning from the binding page
        // refreshes the bind row.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moneyPresenter.getUserInfo(getUserId_2(), new TMOneStateListener<TMUserVo>() {
                    @Override
                    public void result(TMUserVo vo) {
                        bindText.setVisibility(View.VISIBLE);
                        wxBindType = vo.getIsBindWX();
                        // Codes other than "0", "1" and "2" leave the icon and text as they were,
                        // although the text is still made visible.
                        switch (vo.getIsBindWX()) {
                            case "0":
                                wxBindIconText.setBackgroundResource(R.mipmap.tixian_wx_unbind_icon);
                                bindText.setText("绑定");
                                bindText.setTextColor(getResources().getColor(R.color.cff8f0a));
                                break;
                            case "1":
                                wxBindIconText.setBackgroundResource(R.mipmap.tixian_wx_unbind_icon);
                                bindText.setText("绑定");
                                bindText.setTextColor(getResources().getColor(R.color.cff8f0a));
                                break;
                            case "2":
                                wxBindIconText.setBackgroundResource(R.mipmap.tixian_wx_bind_icon);
                                bindText.setText("已绑定");
                                bindText.setTextColor(getResources().getColor(R.color.c39414d));
                                break;
                        }
                    }
                });
            }
        }, 300);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @OnClick({R.id.tixian_back_rl, R.id.tixian_money_edt_big_ll, R.id.tixian_problem_text, R.id.tixian_affirm_text, R.id.tixian_bind_wx_big_rl})
    public void tiXianClick(View v) {
        switch (v.getId()) {
            case R.id.tixian_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.tixian_money_edt_big_ll:
                Utils.keyBoradPop(moneyEdt, this);
                break;
            case R.id.tixian_bind_wx_big_rl: {
                // "0" runs the WeChat login first and opens the info page only on success, showing
                // the failure message otherwise. "1" opens the info page directly, and "2" does
                // nothing.
                if ("0".equals(wxBindType)) {
                    moneyPresenter.wxLogin(new TMListener<String>() {
                        @Override
                        public void success(String vo) {
                            Intent intent = new Intent(TMTiXianActivity.this, TMWxBindPerfectInforActivity.class);
                            startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim(TMTiXianActivity.this);
                        }

                        @Override
                        public void failed(String failMessage) {
                            showToast(failMessage);
                        }

                        @Override
                        public void error(String errorMessage) {

                        }
                    });


                } else if ("1".equals(wxBindType)) {
                    Intent intent = new Intent(this, TMWxBindPerfectInforActivity.class);
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(TMTiXianActivity.this);
                }
            }
            break;
            case R.id.tixian_problem_text: {
                Intent webIntent = new Intent(this, TMOtherX5WebActivity.class);
                webIntent.putExtra("Para_Page_Type", "0");
                webIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getWithdrawVenuePage());
                webIntent.putExtra("Para_Page_Title", "常见问题");
                startActivity(webIntent);
                TMPageAnimUtils.skipDefailAnim(this);
            }
            break;
            case R.id.tixian_affirm_text: {
                if ("0".equals(wxBindType)) {
                    showToast("请先绑定微信后提现");
                } else {
                    // Whitespace is trimmed before validation, and the trimmed text is what the
                    // dialog shows.
                    final String moneyStr = moneyEdt.getText().toString().trim();
                    if (isCanTiXian(moneyStr)) {
                        MobclickAgent.onEvent(this,"Wallet_Withdrawals_Submit");
                        // The withdrawal is posted only from the dialog's confirm callback.
                        TMSystemDialog tmSystemDialog = new TMSystemDialog(this, getResources().getString(R.string.system_dialog_title),
                                "提现金额:" + moneyStr + "元", "确认");
                        tmSystemDialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Amount in fen, rounded to avoid floating point truncation
                                String totalFee = Long.toString(Math.round(Double.parseDouble(moneyStr) * 100));
                                // Example: "1.15" times 100 is 114.99999999999999 as a double,
                                // which Math.round turns into 115. On result the success page
                                // opens and this page finishes, so back does not return to the
                                // form.
                                moneyPresenter.postUserWithdraw(getUserId_2(), totalFee, new TMOneStateListener() {
                                    @Override
                                    public void result(Object vo) {
                                        startActivity(new Intent(TMTiXianActivity.this, TMTiXianSuccessActivity.class));
                                        TMPageAnimUtils.skipDefailAnim(TMTiXianActivity.this);
                                        finish();
                                    }
                                });
                            }
                        }).show();
                    }
                }
            }
            break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private boolean isCanTiXian(String moneyStr) {
        boolean canTiXian = false;
        if (moneyStr == null || "".equals(moneyStr)) {
            showToast("请输入提现金额");
        } else if (!isMoney(moneyStr)) {
            // Red text, a 500 ms blink and a reset to black after 510 ms mark the field invalid;
            // the reset comes just after the blink ends.
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);
            showToast("您输入的格式不正确");
        } else if (moneyStr.contains(".") && moneyStr.substring(moneyStr.indexOf(".") + 1, moneyStr.length()).length() > 2) {
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);
            showToast("您输入的格式不正确");
        } else if (Double.parseDouble(moneyStr) * 100 > Double.parseDouble(yuE) -shouxufei - dongJieFee) {
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);
            // A positive remainder is reported as the maximum in yuan; zero or less means nothing
            // can be withdrawn.
            if (Double.parseDouble(yuE) - shouxufei -  dongJieFee > 0) {
                showToast("您可提现余额最大为" + Utils.feeFromate((Double.parseDouble(yuE) - shouxufei - dongJieFee)/100) + "元");
            } else {
                showToast("您当前可提现金额不足，不能提现");
            }
        } else if (Double.parseDouble(moneyStr) * 100 < 100) {
            showToast("提现金额不可小于1元");
        } else if (Double.parseDouble(moneyStr) > 10000000) {
            showToast("金额过大,请分多次提现");
        } else if (moneyStr.contains("-") || moneyStringToDouble(moneyStr) <= 0) {
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);
            showToast("您输入的格式不正确");
        } else {
            canTiXian = true;
        }
        return canTiXian;
    }


    /**
     * Sets the text back to black 510 ms later, just after the 500 ms blink of startAnima.
     */
    private void restoreText(final TextView textView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }, 510);
    }

    private void restoreEdt(final EditText editText) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setTextColor(getResources().getColor(R.color.black));
            }
        }, 510);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void startAnima(View view) {
        // Alpha goes 1, 0, 1, 0, 1, so the view blinks twice within 500 ms and ends fully visible.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0, 1, 0, 1);
        animator.setDuration(500);
        animator.start();
    }

    private boolean isNumeric(String str) {
        // Matches digits only; the * also lets an empty string match.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Accepts anything Double.parseDouble accepts, which includes a sign and exponent forms such
     * as "1e3".
     */
    private boolean isMoney(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Returns 0 when the text does not parse, and the caller's <= 0 check treats that as invalid.
     */
    private double moneyStringToDouble(String s) {
        double d = 0;
        try {
            d = Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden if the focused view is an EditText and the press lies
        // outside it; the press is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window and then to onTouchEvent, the same order Activity uses
        // for them by default.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {

        // Compares the touch point with the field's rectangle in the window. The bounds are
        // exclusive, so a field at left 40 and width 600 keeps the keyboard only for x from 41 to
        // 639.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // A null or non-EditText focus returns false, so the keyboard is left as it is.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page stats use the same extra as onResume; the keyboard is hidden on every pause.
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
        hideSoftKeyBoard();
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * Assigned only in getBasePresenter; the resume and click handlers call it.
     */
    TMMineMoneyPresenter moneyPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // Each call creates a new presenter and stores it for the resume and click handlers.
        moneyPresenter = new TMMineMoneyPresenter(this);
        return moneyPresenter;
    }

}
